/*
 * A dialog task that sets its config to DialogConfig.SELF_AD_PIC on construction. On prepare, it
 * starts the task with the fixed ad type, picture key and queue name constants.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.dallelor.weather.helper.dialog.LyYywBaseTask

class SelfAdDialogTask(activity: FragmentActivity?) : LyYywBaseTask(activity) {
    override fun onPrepare(dialogEntity: DialogEntity) {
        startTask(dialogEntity, AD_TYPE, PIC_KEY, QUEUE_NAME)
    }

    companion object {
        const val PIC_KEY = "ly_selfad_pic1"
        const val QUEUE_NAME = "队列8"
        const val AD_TYPE = "8"
    }

    init {
        config = DialogConfig.SELF_AD_PIC
    }
}
