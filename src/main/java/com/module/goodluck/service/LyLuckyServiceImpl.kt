/*
 * Forwards a JavaScript callback to the activity only when it is an LyBaseLuckyActivity, passing
 * funcName and data unchanged; other activities ignore the call, and init does nothing.
 */
package com.module.goodluck.service

import android.content.Context
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.goodluck.activity.LyBaseLuckyActivity
import com.service.goodluck.LuckyService

@Route(path = "/goodLuck/server")
class LyLuckyServiceImpl : LuckyService {
    override fun jsCallback(activity: ComponentActivity, funcName: String, data: String) {
        if (activity is LyBaseLuckyActivity) {
            activity.jsCallback(funcName, data)
        }
    }

    override fun init(context: Context) {
    }
}
