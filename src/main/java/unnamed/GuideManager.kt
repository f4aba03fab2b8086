package unnamed

import android.app.Activity
import com.comm.common_res.entity.event.TsHomeZanGuideEvent
import org.simple.eventbus.EventBus

/**
 * The home guide of the main screen: asked for once per install; the home page shows it when its
 * data is there.
 */
class GuideManager private constructor() {
    fun show(activity: Activity) {
        if (activity.isFinishing || MmkvStore.getDefault().getBoolean(KEY_SHOWN, false)) {
            return
        }
        MmkvStore.getDefault().putBoolean(KEY_SHOWN, true)
        EventBus.getDefault().post(TsHomeZanGuideEvent())
    }

    companion object {
        private const val KEY_SHOWN = "home_guide_shown"
        private val instance = GuideManager()

        @JvmStatic
        fun getInstance(): GuideManager = instance
    }
}
