/*
 * Opens in-app help web pages through a ServiceLocator route and asks the launcher to pin an app
 * widget. The help methods pass fixed WebUrlConstants URLs and titles to openWebPage, which packs
 * them into a Bundle with two style flags that are always true. requestPinWidget sets
 * AppFlags.enabled before the pin request and resets it only when an exception is thrown.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

object DesktopWidgetHelper {

    fun showPluginStuckHelp(context: Context) {
        openWebPage(
            context,
            WebUrlConstants.PLUGIN_STUCK_HELP_URL,
            "\u63d2\u4ef6\u505c\u6ede\u89e3\u51b3\u65b9\u6848"
        )
    }

    fun openWebPage(context: Context, url: String, title: String) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            putBoolean("isDarkFont", true)
            putBoolean("isBlueStyle", true)
        }
        ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity").with(bundle)
            .navigation(context)
    }

    fun showDesktopWidgetHelp(context: Context) {
        openWebPage(
            context,
            WebUrlConstants.ADD_DESKTOP_WIDGET_HELP_URL,
            "\u5982\u4f55\u6dfb\u52a0\u684c\u9762\u63d2\u4ef6"
        )
    }

    /**
     * Does nothing below API 26, where requestPinAppWidget does not exist. On a launcher without
     * pin support, no request is made but AppFlags.enabled stays true.
     */
    fun requestPinWidget(activity: Activity, clz: Class<*>) {
        // 是否 Android 8.0 以上
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        AppFlags.enabled = true
        val appWidgetManager = activity.getSystemService(AppWidgetManager::class.java) as AppWidgetManager
        val myProvider = ComponentName(activity, clz)
        try {
            // 判断 Launcher 是否支持请求固定方式添加桌面小部件
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                //设置固定小部件成功或失败的广播
                val pinnedWidgetCallbackIntent = Intent(
                    "WidgetReceiverAction"
                )
                //准备好将在请求固定应用小部件成功后收到的回传。
                val successCallback = PendingIntent.getBroadcast(
                    activity, 0,
                    pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one
                // PendingIntent, and the system sends that broadcast only if the widget is
                // actually pinned.
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            }
        } catch (e: Exception) {
            AppFlags.enabled = false
            e.printStackTrace()
        }
    }
}
