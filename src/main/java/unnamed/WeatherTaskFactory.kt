/*
 * Dialog task that uses dialog config C and starts every shown entity with the fixed id, title and
 * picture key declared below.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.dallelor.weather.helper.dialog.LyYywBaseTask

class WeatherTaskFactory(activity: FragmentActivity?) : LyYywBaseTask(activity) {

    companion object {
        const val DEFAULT_ID = "13"
        const val DEFAULT_TITLE = "队列13"
        const val DEFAULT_PIC_KEY = "ly_selfad_pic5"
    }


    /**
     * 弹框所需的配置内容
     */
    init {
        dialogConfig = DialogConfig.C
    }

    override fun showDialog(dialogEntity: DialogEntity) {
        startTask(dialogEntity, DEFAULT_ID, DEFAULT_PIC_KEY, DEFAULT_TITLE)
    }
}
