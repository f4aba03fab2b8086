/*
 * Implements WeatherMainService as a routed service that hands most calls to the main module's
 * helpers. Many methods find the running LyMainActivity through AppManager's activity list and do
 * nothing when none is open. Others read or write static state on LyMainActivity,
 * ApplicationHelper or SharedPrefsHelper, or refresh widget data. The only state held here is the
 * feedback view reference, so createMainView must run before handleActivityResult can forward
 * anything.
 */
package com.dallelor.main.delegate

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.LyMainTabItem
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.main.activity.LyMainActivity
import com.dallelor.main.modules.feedback.mvp.ui.activity.LyFeedBackActivity
import com.dallelor.main.modules.feedback.mvp.widght.LyFeedBackView
import com.dallelor.main.updateVersion.LyWeatherUpgradeImp
import com.jess.arms.integration.AppManager
import com.service.main.WeatherMainService
import java.lang.ref.WeakReference
import org.simple.eventbus.EventBus
import unnamed.AppStartManager
import unnamed.ApplicationHelper
import unnamed.AppWidgetManagerHelper
import unnamed.JsonUtils
import unnamed.SharedPrefsHelper
import unnamed.ShowNewDialogCallback
import unnamed.UpgradeCallback
import unnamed.WidgetDataLoader

@Route(path = "/weatherMain/service")
class LyWeatherMainDelegateImpl : WeatherMainService {
    /**
     * Held weakly so this service does not keep the view or its activity alive; once the view is
     * collected, or before createMainView runs, handleActivityResult does nothing.
     */
    private var feedBackViewRef: WeakReference<LyFeedBackView>? = null

    override fun onAppStart() {
        AppStartManager.onAppStart()
    }

    override fun preloadData(context: Context) {
        // Failures while loading widget data are printed and swallowed, so preloading never throws
        // to the caller.
        try {
            WidgetDataLoader.load(context, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createMainView(activity: FragmentActivity): ViewGroup? {
        // Each call builds a new view and replaces the reference, so only the most recently
        // created view receives activity results; the caller's returned value is the only strong
        // reference to it.
        feedBackViewRef = WeakReference(LyFeedBackView(activity))
        return feedBackViewRef?.get()
    }

    override fun getMainIntent(context: Context): Intent? {
        val intent = Intent(context, LyMainActivity::class.java)
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    private fun findMainActivity(): LyMainActivity? {
        // Returns the first LyMainActivity in AppManager's list, or null when none is tracked;
        // every caller uses a safe call, so it becomes a no-op in that case.
        return AppManager.getInstance().getActivityList().filterIsInstance<LyMainActivity>().firstOrNull()
    }

    override fun refreshMain() {
        val findMainActivity = findMainActivity()
        findMainActivity?.requestSwitchToHomeTab()
    }

    override fun getDrawerLayout(): DrawerLayout? {
        return null
    }

    override fun startLocationService(context: Context) {
        val intent = Intent(context, LyMainActivity::class.java)
        // Launches the main activity with the "to_luck_draw" extra and also posts a luck-draw
        // TsHomeTabEvent on the default EventBus; both happen every time.
        intent.putExtra("to_luck_draw", true)

        context.startActivity(intent)

        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.LUCK_DRAW_TAB))
    }

    override fun isLocationEnabled(): Boolean = ApplicationHelper.getInstance().isAutoLocateEnabled

    /**
     * Reads the same static field that saveCurrentPageId writes.
     */
    override fun getCurrentPageId(): String = LyMainActivity.currentSelectTab

    override fun requestPermissions(context: Context) {

    }

    override fun init(context: Context?) {

    }

    override fun setupSdk(application: Application) {
        // A missing key returns the empty default, so widget data loads only when no 4x2 widget
        // data has been stored.
        val widget = SharedPrefsHelper.getString("widget4x2_datainfo_key", "")
        if (TextUtils.isEmpty(widget)) {
            WidgetDataLoader.load(application, null)
        }
    }

    override fun saveCurrentPageId(value: String) {
        LyMainActivity.currentSelectTab = value
    }

    override fun supportShowDialogInFragment(): Boolean = LyMainActivity.supportShowDialogInFragment()

    override fun isSplashShown(): Boolean = ApplicationHelper.getInstance().isHotStart

    override fun showPrivacyDialog() {
        // The missing-key default is true, so this writes only when false was stored; afterwards
        // the stored value is always true.
        if (!SharedPrefsHelper.getBoolean("isneed_stop_yuyin_play",true)) {
            SharedPrefsHelper.putBoolean("isneed_stop_yuyin_play",true)
        }
    }

    override fun setBannerVisible(show: Boolean) {
        findMainActivity()?.tabViewAnim(show)
        findMainActivity()?.setBottomTabVisible(show)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int) {
        feedBackViewRef?.get()?.onActivityResult(requestCode, resultCode)
    }

    override fun getOaid(): String = ApplicationHelper.mOaid

    override fun cacheWeatherData(areaCode: String, weatherJson: String) {
        try {
            // Parse or refresh failures are swallowed without logging, and nothing happens when no
            // main activity is open.
            findMainActivity()?.refreshTodayWeather(
                areaCode,
                JsonUtils.fromJson(weatherJson, D45WeatherX::class.java)
            )
        } catch (e: Exception) {

        }
    }

    override fun clearWeatherCache() {
        // Starts tracking setup through ApplicationHelper using the application held by LyMainApp.
        ApplicationHelper.getInstance().initTrackingIfEnabled(LyMainApp.application)
    }

    override fun showWelcome(context: Context) {
        try {
            AppWidgetManagerHelper.getInstance().updateWidgets(
                context,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestLocation(activity: FragmentActivity, isUserManualCheck: Boolean, callback: UpgradeCallback) {
        // The version check reports only the dialog's showing and closing; those go on to the callback.
        LyWeatherUpgradeImp.instance.checkVersion(activity, isUserManualCheck, object : ShowNewDialogCallback {
            override fun onDialogShow() = callback.onDialogShow()
            override fun onDialogDismiss() = callback.onDialogDismiss()
        })
    }

    override fun openCityManager(context: Context, parentId: Int) {
        // The parentId reaches LyFeedBackActivity as the "parent_id" extra.
        val intent = Intent(context, LyFeedBackActivity::class.java)
        intent.putExtra("parent_id", parentId)
        context.startActivity(intent)
    }

    override fun isPolicyAccepted(): Boolean = LyMainApp.isInitialized

    override fun setAutoLocate(isAutoLocate: Boolean) {
        ApplicationHelper.getInstance().isAutoLocateEnabled = isAutoLocate
    }
}
