/*
 * Dialog task tied to the QUEUE_10 dialog config. When asked to fill its dialog entity, it hands
 * startTask a fixed ad type, picture key and label.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.helper.dialog.LyYywBaseTask

class SelfAdQueue10Task(activity: FragmentActivity?) : LyYywBaseTask(activity) {

    init {
        dialogConfig = DialogConfig.QUEUE_10
    }

    override fun fillDialogEntity(dialogEntity: DialogEntity) {
        startTask(dialogEntity, AD_TYPE, AD_PIC_KEY, AD_LABEL)
    }

    companion object {
        const val AD_TYPE = "10"

        const val AD_PIC_KEY = "ly_selfad_pic3"

        const val AD_LABEL = "队列10"
    }
}
