/*
 * Declares web page hooks for ad views, script callbacks and the user agent, as an ARouter
 * IProvider. All three ad view arguments to showAdGroup may be null.
 */
package com.common.webviewservice

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

interface OsWebPageService: IProvider {
    fun showAd(adView: View?)
    fun hideAd(adView: View?)
    fun showAdGroup(positions: Array<Int?>?, ad1: View?, ad2: View?, ad3: View?)
    fun jsCallback(callback: String?, toString: String?)
    fun setActivity(activity: Activity)
    fun getUserAgent(context: Context): String
    fun handleJsParams(params: String?)
}
