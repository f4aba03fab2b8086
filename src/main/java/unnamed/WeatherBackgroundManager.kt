/*
 * Lazily looked-up weather animation service for the voice player. prepare must run before any
 * other method has an effect. createView only returns the animation view and leaves its placement
 * to the caller; the other methods forward visibility, background and lifecycle calls.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService

/** The voice player's animated weather background: the weather animation service (/weatheranim/anim) and its view. */
object WeatherBackgroundManager {
    private var service: WeatherAnimService? = null

    /**
     * Returns the object itself, so Java callers can use the same getInstance form as the other
     * managers.
     */
    @JvmStatic
    fun getInstance() = this

    fun prepare() {
        if (service == null) service = ServiceLocator.getInstance().getService(WeatherAnimService::class.java)
    }

    fun createView(activity: Activity): View? = service?.createAnimView(activity)

    fun setVisible(visible: Boolean) {
        service?.setAnimOpen(visible)
    }

    fun update(entity: UpdateBgEntity) {
        service?.updateBackground(entity)
    }

    fun pause() {
        service?.onPause()
    }

    fun resume() {
        service?.onResume()
    }

    fun release() {
        service?.onDestroy()
    }
}
