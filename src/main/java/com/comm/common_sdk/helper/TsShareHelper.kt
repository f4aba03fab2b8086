/*
 * A static facade that forwards share and analytics calls to an OsShareServerDelegate looked up
 * from ServiceLocator. The lookup happens on the first call. Every method uses the safe-call
 * operator, so each call does nothing when no delegate is registered. Because the methods are
 * @JvmStatic, Java callers can write TsShareHelper.init(...).
 */
package com.comm.common_sdk.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zalrilor.share.service.OsShareServerDelegate
import unnamed.ServiceLocator
import unnamed.ShareInitParamModel

class TsShareHelper {
    companion object {

        /**
         * The lookup runs once. A null result is cached as well, so a delegate registered after
         * the first call is not picked up.
         */
        private val shareServerDelegate : Lazy<OsShareServerDelegate?> = lazy {
            ServiceLocator.getInstance().getService(OsShareServerDelegate::class.java)
        }


        private fun getDelegate() : OsShareServerDelegate? {
            return shareServerDelegate.value
        }

        @JvmStatic
        fun init(application: Application, channel: String) {
            // umeng
            val data = ShareInitParamModel(
                application = application, isDebug = false,
                umAppkey = "YOUR_UMENG_APP_KEY", umPushKey = "YOUR_UMENG_PUSH_SECRET", umChannel = channel,
                wxappkey = "YOUR_WECHAT_APP_ID", wxkey = "YOUR_WECHAT_APP_SECRET",
                authority = "${application.packageName}.fileprovider",
                qqid = "YOUR_QQ_APP_ID", qqkey = "YOUR_QQ_APP_KEY",
                businessPackageName = application.packageName
            )
            getDelegate()?.initShareSdk(data)
        }

        @JvmStatic
        fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            getDelegate()?.onActivityResult(context, requestCode, resultCode, data)
        }

        /**
         * A resume is forwarded to openShareDialog and a pause to jumpToShareActivity, and
         * TsBaseBusinessActivity calls both.
         */
        @JvmStatic
        fun onResume(activity: Context) {
            getDelegate()?.openShareDialog(activity)
        }

        @JvmStatic
        fun onPause(activity: Context) {
            getDelegate()?.jumpToShareActivity(activity)
        }


        @JvmStatic
        fun initUmeng(
            context: Context, umengAppKey: String, channel: String
        ) {
            getDelegate()?.initUmeng(context, umengAppKey, channel)
        }
    }
}
