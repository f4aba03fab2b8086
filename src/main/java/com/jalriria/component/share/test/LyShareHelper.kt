/*
 * Static entry point to the share service. The service delegate is looked up lazily through
 * ServiceLocator, and each public method forwards to it. A call does nothing when no delegate is
 * registered. A caller initialises first with init or initUmengShare, then shares, forwards
 * activity results, and pauses or resumes the share channel around its own lifecycle.
 */
package com.jalriria.component.share.test

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.zalrilor.share.entity.OsShareEntity
import com.zalrilor.share.service.OsShareServerDelegate
import unnamed.ServiceLocator
import unnamed.ShareInitConfig
import unnamed.ShareParamModel

/*
 *
 * @describe  test
 */
class LyShareHelper {
    companion object {

        /**
         * A single ShareResultListener is created on first use and reused for every share that
         * lacks its own listener.
         */
        private val shareResultListenerLazy = lazy { ShareResultListener() }

        private val shareResultListener: ShareResultListener
            get() {
                return shareResultListenerLazy.value
            }

        /**
         * The delegate is resolved once, on first access, and the result is cached even when it is
         * null. If nothing is registered at that first moment, every later call stays a no-op.
         */
        private val shareServerDelegateLazy: Lazy<OsShareServerDelegate?> =
            lazy { ServiceLocator.getInstance().navigation(OsShareServerDelegate::class.java) }

        private val shareServerDelegate: OsShareServerDelegate?
            get() {
                return shareServerDelegateLazy.value
            }

        /**
         * 初始化基础配置
         */
        @JvmStatic
        fun init(application: Application,channel:String) {
                // The channel argument is passed as wxSdkAnalyticalAppId. The file provider
                // authority is derived from the package name, so "com.example.app" becomes
                // "com.example.app.fileprovider".
                shareServerDelegate?.initShareSdk(
                    ShareInitConfig(
                        application = application,
                        debug = false,
                        umengAppKey = "YOUR_UMENG_APP_KEY",
                        umengAppSecret = "YOUR_UMENG_APP_SECRET",
                        wxSdkAnalyticalAppId = channel,
                        wxSdkAnalyticalKey = "YOUR_WX_APP_ID",
                        wxSdkAnalyticalScrect = "YOUR_WX_APP_SECRET",
                        fileProviderAuthority = "${application.packageName}.fileprovider",
                        tencentAppId = "YOUR_TENCENT_APP_ID",
                        tencentAppKey = "YOUR_TENCENT_APP_KEY",
                        tencentPackage = application.packageName
                    )
                )
        }

        /**
         * 需要在activity或者fragment的onActivityResult调用这个方法
         */
        @JvmStatic
        fun handleActivityResult(context: Activity,requestCode: Int, resultCode: Int, data: Intent?) {
                // This forwards the result unchanged so the share SDK can complete flows that
                // return through onActivityResult.
                shareServerDelegate?.onActivityResult(
                    context,requestCode, resultCode, data
                )
        }

        @JvmStatic
        fun share(shareParamModel: ShareParamModel) {
            // This mutates the caller's model. The shared default listener is filled in only when
            // the caller set none.
            if (shareParamModel.shareListener == null) {
                shareParamModel.shareListener = shareResultListener
            }

                shareServerDelegate?.share(shareParamModel)

        }

        @JvmStatic
        fun showShareDialog(context: Context) {
                // This matches shareWithEntity except that no entity is passed.
                shareServerDelegate?.shareToShareActivity(context)

        }

        /**
         * 打开分享弹窗
         */
        @JvmStatic
        fun shareWithEntity(context:Context,shareEntity:OsShareEntity?) {
                shareServerDelegate?.shareToShareActivity(context,shareEntity)
        }


        /**
         * 恢复分享通道
         * 建议如果有弹窗存在，恢复弹窗展示
         */
        @JvmStatic
        fun resumeShare(activity: Activity) {
            // This is the same delegate call that LyBaseBusinessActivity makes in onResume.
            shareServerDelegate?.openShareDialog(activity)
        }

        /**
         * 暂停分享通道
         * 建议暂停各个入口通道，收起各个弹窗、浮层等
         */
        @JvmStatic
        fun pauseShare(activity: Activity) {
            // This is the same delegate call that LyBaseBusinessActivity makes in onPause.
            shareServerDelegate?.jumpToShareActivity(activity)
        }


        /**
         * 初始化友盟分享
         */
        @JvmStatic
        fun initUmengShare(context:Context,umengAppKey:String,channel:String){
            shareServerDelegate?.initUmeng(context,umengAppKey,channel)
        }
    }
}
