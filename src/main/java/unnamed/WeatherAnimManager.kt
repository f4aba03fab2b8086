/*
 * Process-wide holder of the weather animation service for the home page. initAnim has to run
 * first, because every other method forwards to the service and does nothing while it is null.
 * bindActivity puts the service's animation view into the activity's content behind the page. The
 * remaining methods pass the on/off switch, background updates, start and lifecycle calls straight
 * to the service.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.zalrilor.weatheranim.bean.AnimCallback
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService

/**
 * The home page's animated weather background: the weather animation service (/weatheranim/anim)
 * with its view put behind the activity's content.
 */
class WeatherAnimManager private constructor() {
    private var service: WeatherAnimService? = null

    fun initAnim() {
        // The service is looked up only once; later calls keep the first instance.
        if (service == null) {
            service = ServiceLocator.getInstance().getService(WeatherAnimService::class.java)
        }
    }

    fun setAnimCallback(callback: AnimCallback?) {
        callback?.let { service?.setAnimCallback(it) }
    }

    /** Puts the animation view at the back of the activity's content. */
    fun bindActivity(activity: Activity?) {
        activity ?: return
        val view = service?.createAnimView(activity) ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // The view is first detached from any earlier parent, since addView rejects a view that
        // already has one. Index 0 places it below the existing children so the page draws over
        // it, and MATCH_PARENT makes it fill the content area.
        content.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setEnabled(enabled: Boolean) {
        service?.setAnimOpen(enabled)
    }

    fun updateBackground(entity: UpdateBgEntity) {
        service?.updateBackground(entity)
    }

    fun startAnim() {
        service?.startAnim()
    }

    fun pauseAnim() {
        service?.onPause()
    }

    fun resumeAnim() {
        service?.onResume()
    }

    /**
     * The service is destroyed, but the reference is kept. Until the process restarts, calls made
     * after this still reach the destroyed service.
     */
    fun release() {
        service?.onDestroy()
    }

    companion object {
        private val INSTANCE = WeatherAnimManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
