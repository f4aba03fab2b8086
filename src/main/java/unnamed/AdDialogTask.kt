/*
 * Dialog queue task that sets DialogConfig.D when it is created. When asked to show a dialog, it
 * starts the base task with a fixed id, ad position and title.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.helper.dialog.LyYywBaseTask

class AdDialogTask(activity: FragmentActivity?) : LyYywBaseTask(activity) {
    init {
        this.dialogConfig = DialogConfig.D
    }

    override fun startDialog(dialogEntity: DialogEntity) {
        startTask(dialogEntity, TASK_ID, AD_POSITION, TASK_TITLE)
    }

    companion object {
        const val TASK_ID = "14"
        const val AD_POSITION = "ly_selfad_pic6"
        const val TASK_TITLE = "队列14"
    }
}
