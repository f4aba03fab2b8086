package unnamed

import android.app.AlertDialog
import android.content.Context

/** Tells the user that WeChat is not installed; the button goes on through the callback. */
object WeChatInstallDialog {
    @JvmStatic
    fun show(context: Context, callback: DialogCallback?) {
        AlertDialog.Builder(context)
            .setMessage("请先安装微信")
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                callback?.onPositiveClick(null)
            }
            .show()
    }
}
