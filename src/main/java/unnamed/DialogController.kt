/*
 * Keeps the given activity and declares a listener for dialog show, cancel and confirm events,
 * each handed the dialog; the class declares no other members.
 */
package unnamed

import android.app.Dialog
import androidx.activity.ComponentActivity

class DialogController(val mActivity: ComponentActivity) {

    /**
     * dialog 监听接口，用于回调
     */
    interface DialogListener {
        /**
         * 展示弹窗
         */
        fun onShow(dialog: Dialog)

        /**
         * 取消弹窗
         */
        fun onCancel(dialog: Dialog)

        /**
         * 确认
         */
        fun onConfirm(dialog: Dialog)
    }



}
