package unnamed

import android.app.Activity

/**
 * Starts paying a created order (its pay fields in msg) in the chosen app; the result comes back as
 * OsPayEvent with [requestCode].
 */
object PayDialogs {
    interface PromptCallback {
        fun onConfirm(msg: String?)
    }

    @JvmStatic
    fun showWechatDialog(activity: Activity, msg: String?, callback: PromptCallback?, requestCode: Int) {
        PayLauncher.startWechatPay(activity, msg, null, requestCode)
        callback?.onConfirm(msg)
    }

    @JvmStatic
    fun showAlipayDialog(activity: Activity, msg: String?, callback: PromptCallback?, requestCode: Int) {
        PayLauncher.startAlipay(activity, msg, null, requestCode)
        callback?.onConfirm(msg)
    }
}
