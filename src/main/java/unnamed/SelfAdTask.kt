/*
 * Dialog task that sets its dialog config at construction, then starts with a fixed type id,
 * picture key and label when executed.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.dallelor.weather.helper.dialog.LyYywBaseTask

class SelfAdTask(activity: FragmentActivity?) : LyYywBaseTask(activity) {

    override fun execute(dialogEntity: DialogEntity) {
        startTask(dialogEntity, TYPE_ID, PIC_KEY, TITLE_LABEL)
    }

    companion object {
        const val TYPE_ID = "9"
        const val PIC_KEY = "ly_selfad_pic2"
        const val TITLE_LABEL = "队列9"
    }

    init {
        dialogConfig = DialogConfig.SELF_AD_PIC2
    }
}
