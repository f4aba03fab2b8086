/*
 * Fetches the default city's real-time weather and day list on a background thread and turns them
 * into one widget bean. If that works, it redraws the widgets from the bean. The optional callback
 * runs after the attempt, whether or not data was loaded.
 */
package unnamed

import android.content.Context
import com.dallelor.main.modules.bean.LyAppWidgetShowBean
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Loads the home city's weather (now and the coming days) from the weather server, keeps it as the
 * widget data and redraws the widgets; then runs [callback] when given.
 */
object WidgetDataLoader {
    @JvmStatic
    fun load(context: Context, callback: Runnable?) {
        // Falls back to the given context when applicationContext is null.
        val appContext = context.applicationContext ?: context
        ThreadHelper.runOnBackground {
            // Any Exception from fetch, network or parsing, is logged and counts as no data.
            val bean = try {
                fetch()
            } catch (e: Exception) {
                Logger.info("AppWidget", "widget data not loaded: $e")
                null
            }
            // A null bean leaves the widgets as they were.
            if (bean != null) {
                AppWidgetManagerHelper.getInstance().updateWidgets(appContext, bean)
            }
            // Runs on every path, including failure and no default city.
            callback?.run()
        }
    }

    private fun fetch(): LyAppWidgetShowBean? {
        // With no default city there is nothing to show, so the result is null.
        val city = CityDbHelper.getInstance().getDefaultCity() ?: return null
        val api = RetrofitManager.getInstance().retrofit!!.create(RemindApi::class.java)
        // runBlocking holds the background thread until the suspend call returns; only the
        // realTime and d45_weather blocks are asked for.
        val weather = runBlocking {
            api.weatherData(city.areaCode, null, null, 0, "realTime,d45_weather")
        }?.data ?: return null
        val bean = LyAppWidgetShowBean()
        bean.areaCode = city.areaCode
        bean.cityName = city.cityName
        bean.updateTime = System.currentTimeMillis()
        weather.realTime?.let {
            // The temperature is rounded to a whole number, so 23.5 is shown as "24".
            bean.temperature = Math.round(it.temp).toString()
            bean.weather = SkyconConverter.getWeather(it.skycon)
        }
        val days = weather.getD45Weather().orEmpty()
        // indexOfFirst gives -1 when no entry is today, and the coercion then starts from the
        // first day. With today at index 1, drop(1).take(5) keeps indexes 1 to 5.
        val today = days.indexOfFirst { it.isToday() }.coerceAtLeast(0)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        for (day in days.drop(today).take(5)) {
            val item = LyAppWidgetShowBean.Day()
            item.date = format.format(day.getCurDate())
            item.weather = day.getDaySkyStatusDesc()
            item.high = day.getMaxTemp().toString()
            item.low = day.getMinTemp().toString()
            bean.days.add(item)
        }
        return bean
    }
}
