/*
 * Loads an ad for an activity and ad position, then shows its view in a portrait dialog or, for
 * full-screen video, a landscape one. Both dialog references live in companion fields shared by
 * every call, so a later load or dismissDialogs can close whatever is still showing. The caller's
 * callback gets onFinish when the ad has no view, is clicked, is closed or fails; exposure is only
 * logged.
 */
package unnamed

import android.app.Activity
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsInteractionDialog
import com.comm.widget.dialog.TsInteractionLanscapeDialog
import com.module.video.widget.LyVideoAdTipForLandscapeView
import com.module.video.widget.LyVideoAdTipView
import kotlin.jvm.JvmStatic

class VideoAdDialogManager {
    companion object {
        // 单例持有弹窗引用
        private var interactionDialog: TsInteractionDialog? = null
        private var landscapeDialog: TsInteractionLanscapeDialog? = null

        /** 加载广告并管理弹窗 */
        @JvmStatic
        fun showAd(activity: Activity?, adPosition: String?, title: String, content: String?, videoIsFull: Boolean, callback: VideoAdCallback?) {
            val requestParams = OsAdRequestParams().apply {
                setActivity(activity)
                setAdPosition(adPosition)
            }

            // If AdManager.getInstance() returns null, no listener is registered and the callback
            // is never called.
            AdManager.getInstance()?.load(requestParams, object : AdListener {
                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                    val adView = adCommModel?.adView

                    // 先关闭已有弹窗
                    try{
                        // Any dialog still showing is closed before the new ad is handled;
                        // a failing dismiss is only logged, so loading continues.
                        interactionDialog?.takeIf { it.isShowing }?.dismiss()
                        landscapeDialog?.takeIf { it.isShowing }?.dismiss()
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    // 没有广告视图直接回调完成
                    if (adView == null) {
                        callback?.onFinish()
                        return
                    }

                    // 创建并展示新弹窗
                    if (activity != null) {
                        // With a null activity nothing is shown here. Only the portrait tip view
                        // gets title and content; the landscape view gets neither.
                        if (!videoIsFull){
                            val dialogAdTipView = LyVideoAdTipView(activity).apply {
                                setContentFirst(title)
                                setContentSecond(content)
                            }
                            // Replaces the stored reference; the previous dialog was already
                            // dismissed above, and this one is what dismissDialogs will close.
                            interactionDialog = TsInteractionDialog(activity, adView, dialogAdTipView)
                            interactionDialog?.show()
                        }else{
                            val dialogAdTipView = LyVideoAdTipForLandscapeView(activity)
                            landscapeDialog = TsInteractionLanscapeDialog(activity, adView, dialogAdTipView)
                            landscapeDialog?.show()
                        }

                    }
                }

                // Exposure only logs: the dialog stays up and onFinish is not called.
                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                    Logger.log("onAdExposed")
                }

                // Click, close and error all end the same way: both dialogs are closed first, then
                // the caller is told the flow has finished.
                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                    dismissDialogs()
                    callback?.onFinish()
                }

                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    dismissDialogs()
                    callback?.onFinish()
                }

                override fun onAdError(adCommModel: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                    dismissDialogs()
                    callback?.onFinish()
                }
            })
        }

        /** 关闭所有广告弹窗 */
        fun dismissDialogs() {

            try{
                interactionDialog?.takeIf { it.isShowing }?.dismiss()
                landscapeDialog?.takeIf { it.isShowing }?.dismiss()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
