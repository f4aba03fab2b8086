/*
 * Forwards main-view creation, openCityManager and activity results to WeatherMainService. When no
 * service is registered, each call does nothing and getWeatherView returns null.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.service.main.WeatherMainService

object WeatherServiceBridge {
    /**
     * The locator is queried on every access rather than cached, so each call sees the current
     * registration.
     */
    val service: WeatherMainService?
        get() {
            return ServiceLocator.getInstance().findService<WeatherMainService>(WeatherMainService::class.java)
        }

    fun getWeatherView(activity: FragmentActivity): ViewGroup? {
        return service?.createMainView(activity)
    }

    fun attachToParent(context: Context, parentId: Int) {
        service?.openCityManager(context, parentId)
    }


    fun forwardActivityResult(requestCode: Int, resultCode: Int) {
        service?.handleActivityResult(requestCode, resultCode)
    }

}
