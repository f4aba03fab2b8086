/*
 * Offers a weather-animation API in which every method ignores its arguments. The view factories
 * return null, isSupported reports false, and all setters and lifecycle calls do nothing, so
 * callers must handle the missing views.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.zalrilor.weatheranim.bean.AnimCallback
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService

object NoOpWeatherAnimHelper {
    /**
     * Returns null, so callers must check the result before adding it to a layout.
     */
    @JvmStatic
    fun createAnimView(service: WeatherAnimService, context: Activity?): View? {
        return null
    }

    @JvmStatic
    fun createBgView(
        service: WeatherAnimService,
        context: Activity?
    ): View? {
        return null
    }


    /**
     * The callback is not kept, so it is never invoked.
     */
    @JvmStatic
    fun setCallback(service: WeatherAnimService, callback: AnimCallback) {

    }

    @JvmStatic
    fun attach(service: WeatherAnimService, context: Context?) {
        // no-op
    }

    @JvmStatic
    fun start(service: WeatherAnimService) {
        // no-op
    }

    @JvmStatic
    fun stop(service: WeatherAnimService) {
        // no-op
    }

    @JvmStatic
    fun pause(service: WeatherAnimService) {
        // no-op
    }

    @JvmStatic
    fun resume(service: WeatherAnimService) {
        // no-op
    }

    /**
     * The type is nullable, but the result is always false.
     */
    @JvmStatic
    fun isSupported(service: WeatherAnimService): Boolean? {
        return false
    }

    @JvmStatic
    fun setVisible(
        service: WeatherAnimService,
        visible: Boolean
    ) {

    }

    @JvmStatic
    fun setMuted(
        service: WeatherAnimService,
        muted: Boolean
    ) {

    }

    @JvmStatic
    fun setFrameRate(
        service: WeatherAnimService,
        i: Int
    ) {

    }

    @JvmStatic
    fun setAlpha(
        service: WeatherAnimService,
        value: Float
    ) {

    }

    @JvmStatic
    fun setOffset(
        service: WeatherAnimService,
        value: Int
    ) {

    }

    /**
     * The skycon and refresh flag are ignored, and no background changes.
     */
    @JvmStatic
    fun setSkycon(
        service: WeatherAnimService,
        skycon: String,
        forceRefresh: Boolean
    ) {

    }

    @JvmStatic
    fun setSkyconAnimated(
        service: WeatherAnimService,
        skycon: String,
        animate: Boolean
    ) {

    }

    @JvmStatic
    fun updateBackground(
        service: WeatherAnimService,
        entity: UpdateBgEntity
    ) {

    }

    /**
     * Nothing is held, so release frees nothing and may be called any number of times.
     */
    @JvmStatic
    fun release(service: WeatherAnimService) {

    }
}
