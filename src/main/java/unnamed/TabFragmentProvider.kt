package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.service.luckdraw.LuckDrawService
import com.service.remind.RemindService
import com.service.shopping.ShoppingService
import com.service.video.VideoService
import com.service.weather.service.WeatherServerDelegate

/**
 * The fragment classes of the main screen's optional tabs, each from the module that owns it
 * (null when the module is not in the app).
 */
class TabFragmentProvider private constructor() {
    private fun weather(): WeatherServerDelegate? = ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)

    fun getRemindTabClass(context: Context): Class<Fragment>? =
        ServiceLocator.getInstance().getService<RemindService>(RemindService::class.java)?.getRemindFragmentClass(context)

    fun getVideoTabClass(context: Context): Class<Fragment>? =
        ServiceLocator.getInstance().getService<VideoService>(VideoService::class.java)?.getVideoFragmentClass(context)

    fun getLuckDrawTabClass(context: Context): Class<Fragment>? =
        ServiceLocator.getInstance().getService<LuckDrawService>(LuckDrawService::class.java)?.getFragmentClass(context)

    fun getShoppingTabClass(context: Context): Class<Fragment>? =
        ServiceLocator.getInstance().getService<ShoppingService>(ShoppingService::class.java)?.getShoppingFragmentClass(context)

    fun getJieQiTabClass(context: Context): Class<Fragment>? = weather()?.getJieQiFragmentClass(context)

    fun getOceanTabClass(context: Context): Class<Fragment>? = weather()?.getOceanFragmentClass(context)

    fun getActivityTabClass(context: Context): Class<Fragment>? = weather()?.getWebViewFragmentClass(context)

    /** Back on a weather tab other than home: the weather page's state is reset before the tab goes back home. */
    fun handleBack() {
        weather()?.resetWeatherState()
    }

    companion object {
        private val instance = TabFragmentProvider()

        @JvmStatic
        fun getInstance(): TabFragmentProvider = instance
    }
}
