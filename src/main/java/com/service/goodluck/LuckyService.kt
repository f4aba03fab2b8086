package com.service.goodluck

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The good-luck module's service: hands a JS callback to the good-luck page.
 */
interface LuckyService : IProvider {
    fun jsCallback(activity: ComponentActivity, funcName: String, data: String)
}
