/*
 * Hosts the feedback form as its whole content and forwards activity results to it, because the
 * form's gallery picker is started through this activity.
 */
package com.dallelor.main.modules.feedback.mvp.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallelor.main.modules.feedback.mvp.widght.LyFeedBackView

/** 意见反馈 (route /main/feedBack): the feedback form. */
@Route(path = "/main/feedBack")
class LyFeedBackActivity : FragmentActivity() {
    private var feedBackView: LyFeedBackView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedBackView = LyFeedBackView(this)
        setContentView(feedBackView)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on; onPickResult itself ignores any request code other than its
        // own.
        feedBackView?.onPickResult(requestCode, resultCode, data)
    }
}
