package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opens the pages the cards and links lead to: one day's weather detail (the day as a Date, millis
 * or yyyy-MM-dd text), the app's web page for a url, the typhoon page and the system settings.
 */
object DayDetailNavigator {
    private const val WEB_PAGE = "/webPage/webpagenew/webpageactivity"
    private const val DAY_DETAIL = "com.dallelor.weather.business.weatherdetail.mvp.ui.activity.LyWeather15DetailActivity"
    private const val TYPHOON = "com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity"

    /** The day of [day] as millis: a Date, millis text, yyyy-MM-dd text; anything else is today. */
    @JvmStatic
    fun dayMillis(day: Any?): Long {
        if (day is Date) return day.time
        if (day is Long) return day
        val text = day?.toString() ?: return System.currentTimeMillis()
        text.toLongOrNull()?.let { return it }
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    /** One day's detail of a city: [areaCode] its area code and [cityName] its name, as the cards pass the home page's city from CachedAppSettings. */
    @JvmStatic
    fun navigate(context: Context?, areaCode: String?, cityName: String?, day: Any?) =
        startDayDetail(context, areaCode, cityName, day)

    @JvmStatic
    fun startDayDetail(context: Context?, areaCode: String?, cityName: String?, day: Any?) {
        val ctx = context ?: AppContextHolder3.getContext()
        val intent = Intent().setClassName(ctx, DAY_DETAIL)
            .putExtra("areaCode", areaCode)
            .putExtra("cityName", cityName)
            .putExtra("date", dayMillis(day))
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** The air quality page (from today's AQI row of the day detail). */
    @JvmStatic
    fun navigate(context: Context?, areaCode: String?, cityName: String?) {
        ServiceLocator.getInstance().build("/app/AirQualityActivity").navigation(context ?: AppContextHolder3.getContext())
    }

    @JvmStatic
    fun open(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    @JvmStatic
    fun start(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    @JvmStatic
    fun openDetail(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    @JvmStatic
    fun launch(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    @JvmStatic
    fun openDayDetail(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    @JvmStatic
    fun navigateToDayDetail(context: Context?, areaCode: String?, cityName: String?, day: Any?) = navigate(context, areaCode, cityName, day)

    /** The typhoon page (from the home typhoon pop-up). */
    @JvmStatic
    fun navigate(activity: Activity?) {
        val ctx: Context = activity ?: AppContextHolder3.getContext()
        val intent = Intent().setClassName(ctx, TYPHOON)
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** The app's web page for [url] with [title]. */
    @JvmStatic
    fun openWeb(context: Context?, url: String?, title: String?, extras: Bundle? = null) {
        if (url.isNullOrEmpty()) return
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            extras?.let { putAll(it) }
        }
        ServiceLocator.getInstance().build(WEB_PAGE).with(bundle).navigation(context ?: AppContextHolder3.getContext())
    }

    @JvmStatic
    fun openPage(activity: Activity?, url: String?) = openWeb(activity, url, "")

    @JvmStatic
    fun startWebPage(url: String?) = openWeb(null, url, "")

    @JvmStatic
    fun startWebActivity(context: Context?, url: String?) = openWeb(context, url, "")

    @JvmStatic
    fun open(url: String?, title: String?) = openWeb(null, url, title)

    /** An ad or operation link: the url, its title and the ad position it came from. */
    @JvmStatic
    fun open(url: String?, title: String?, adPosition: String?) =
        openWeb(null, url, title, Bundle().apply { putString("adPosition", adPosition) })

    /** An ad's web page: LyCallbackAppServiceImpl.startWebPage passes on the ad core's (title, linkUrl, adPosition,
     *  isPanorama) under its own names, the link first. */
    @JvmStatic
    fun openWithClose(url: String?, title: String?, adPosition: String?, isPanorama: Boolean) =
        openWeb(null, url, title, Bundle().apply {
            putString("adPosition", adPosition)
            putBoolean("isPanorama", isPanorama)
        })

    /** An H5 page of the air quality page: [pageId] and [source] name it for the statistics. */
    @JvmStatic
    fun openH5(context: Context?, url: String?, title: String?, pageId: String?, source: String?) =
        openWeb(context, url, title, Bundle().apply {
            putString("pageId", pageId)
            putString("source", source)
        })

    private fun openSettings(context: Context?, action: String) {
        val ctx = context ?: AppContextHolder3.getContext()
        val intent = Intent(action)
        if (action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            intent.data = android.net.Uri.fromParts("package", ctx.packageName, null)
        }
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            ctx.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun openLocationSettings(context: Context?) = openSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    @JvmStatic
    fun openGpsSettings(context: Context?) = openSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    @JvmStatic
    fun openDateSettings(context: Context?) = openSettings(context, Settings.ACTION_DATE_SETTINGS)

    @JvmStatic
    fun openPermissionSettings(activity: Activity?) = openSettings(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
}
