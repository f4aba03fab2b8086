/*
 * Runs OsWebpageActivity unchanged under its own route path, since onCreate only calls the parent.
 */
package com.jalriria.webview.web.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/webPage/webpagenew/WebpageInnerActivity")
class OsWebpageInnerActivity : OsWebpageActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
