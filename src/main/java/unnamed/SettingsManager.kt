package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.ads.config.OsAdConfigService
import com.dallelor.main.updateVersion.WeatherUpgradeDialogHelper
import com.dallelor.weather.helper.dialog.InteractionAdTask
import com.dallelor.weather.helper.dialog.LyHuaFeiShowTask
import com.dallelor.weather.helper.dialog.LyShoppingTask
import com.dallelor.weather.helper.dialog.LyLuckDraw5Task
import com.dallelor.weather.helper.dialog.LyLuckDraw6Task
import com.dallelor.weather.helper.dialog.LyTyphoonTask
import com.dallelor.weather.helper.dialog.ZanGuideTask
import com.dallelor.weather.main.event.LyWeatherEvent
import com.service.upgrade.bean.OsUpgradeShowInfoEntity
import org.simple.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * The home page's settings and dialogs: the pop-up queue (tasks in the order of the configured
 * dialog ids, one after the other), the location and permission dialogs, the upgrade dialog, the
 * refresh request and the recorded prompt states.
 */
class SettingsManager private constructor() {
    private var activityRef: WeakReference<Activity>? = null
    private var needRefresh = false
    private val queue = ArrayList<BaseDialog>()

    fun initSettings(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    private fun activity(): Activity? = activityRef?.get()

    fun requestAdConfig(activity: Activity?) {
        ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
            ?.requestNewConfig(activity, "", object : ConfigListener {
                override fun onSuccess() {}
                override fun onFailed(code: Int, errorMsg: String?) {}
            })
    }

    fun isNeedRefresh(): Boolean = needRefresh

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /** Asks the home page to fetch the current city's weather again (`from` says who asks). */
    fun refresh(vararg from: Int) {
        EventBus.getDefault().post(LyWeatherEvent())
    }

    fun clearCache() {
        WeatherCacheManager.getInstance().clear()
    }

    fun release() {
        queue.clear()
        activityRef = null
    }

    /** Records the home page's location prompt states (e.g. 3, 4 and 5 when location was skipped). */
    fun recordStatus(vararg states: Int) {
        MmkvStore.getDefault().putString("home_location_status", states.joinToString(","))
    }

    fun setPermissionCounts(vararg counts: Int) {
        MmkvStore.getDefault().putString("home_permission_counts", counts.joinToString(","))
    }

    fun setLocationPromptState(state: Int) {
        MmkvStore.getDefault().putInt("home_location_prompt_state", state)
    }

    fun setAgreePrivacy(agree: Boolean) {
        MmkvStore.getDefault().putBoolean("home_agree_privacy", agree)
    }

    /** Shows the located place; either answer (确定 / 重新定位) closes it, then the listener hears it. */
    fun reportLocation(district: String?, detailAddress: String?, listener: DialogListener?) {
        var dialog: Dialog? = null
        dialog = WeatherDialogs.showCurrentLocationDialog(activity(), district, detailAddress, object : DialogListener {
            override fun onConfirm(text: String?) {
                dialog?.dismiss()
                listener?.onConfirm(text)
            }

            override fun clickCancel() {
                dialog?.dismiss()
                listener?.clickCancel()
            }
        })
    }

    /** The reminder that the location permission is missing (choose a city instead). */
    fun showCityPermissionDialog(listener: DialogListener?) {
        val activity = activity() ?: return
        // "agree" hands on to the caller's onRefused (its way to the permission request and locating)
        WeatherDialogs.showNoLocationReminderDialog(activity, object : DialogListener {
            override fun onConfirm(text: String?) {
                listener?.onRefused("")
            }

            override fun clickCancel() {
                listener?.clickCancel()
            }
        })
    }

    /**
     * The location permission: granted already, the listener hears it; otherwise the reminder is
     * shown and the system asks for it.
     */
    fun requestPermissionDialog(fragment: Fragment?, status: String?, listener: DialogListener?) {
        val activity = fragment?.activity ?: return
        if (LocationUtils.hasLocationPermission(activity)) {
            listener?.onGranted(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
            return
        }
        WeatherDialogs.showNoLocationReminderDialog(activity, object : DialogListener {
            override fun onConfirm(text: String?) {
                askLocation(fragment, listener)
            }

            override fun clickCancel() {
                listener?.clickCancel()
            }
        })
    }

    /** As requestPermissionDialog, without the reminder: the system asks at once. */
    fun showPermissionDialogSilently(fragment: Fragment?, status: String?, listener: DialogListener?) {
        val activity = fragment?.activity ?: return
        if (LocationUtils.hasLocationPermission(activity)) {
            listener?.onGranted(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
            return
        }
        askLocation(fragment, listener)
    }

    /** The system's location permission request; the listener hears its answer. */
    private fun askLocation(fragment: Fragment, listener: DialogListener?) {
        val helper = PermissionHelper(fragment)
        helper.setCallback(object : PermissionCallback {
            override fun onGranted(permissions: List<String>) {
                listener?.onGranted(permissions)
            }

            override fun onDenied(permissions: List<String>) {
                listener?.onDenied(permissions)
            }
        })
        helper.requestPermissions(*LOCATION_PERMISSIONS)
    }

    fun showUpgradeDialog(
        yes: String, no: String, showInfoEntity: OsUpgradeShowInfoEntity, close: Boolean,
        showNewCallback: UpgradeCallback?, onDialogShow: DialogShowListener?
    ) {
        val dialog = WeatherUpgradeDialogHelper.showUpgradeDialog(yes, no, showInfoEntity, close)
        if (dialog != null) onDialogShow?.onDialogShow()
    }

    /** The home pop-ups of a cold start. */
    fun showInterActionAd(activity: Activity?) = runQueue(activity, false)

    /** The home pop-ups of a hot start. */
    fun showHotInteraction(activity: Activity?) = runQueue(activity, true)

    /**
     * Builds the tasks of the configured dialog ids, in their order, and runs them one after the
     * other; each task decides whether it shows (LyDialogManagerHelper records what was shown).
     */
    private fun runQueue(activity: Activity?, isHotStart: Boolean) {
        val host = activity as? FragmentActivity ?: return
        if (queue.isNotEmpty()) return
        val ids = ConfigHelper.getDialogIds() ?: return
        for (id in ids) {
            createTask(id.trim(), host)?.let { queue.add(it) }
        }
        val entity = DialogEntity()
        entity.activity = host
        entity.isHotStart = isHotStart
        next(entity)
    }

    private fun next(entity: DialogEntity) {
        if (queue.isEmpty()) return
        val task = queue.removeAt(0)
        task.setOnTaskEndListener { next(entity) }
        task.start(entity)
    }

    private fun createTask(id: String, activity: FragmentActivity): BaseDialog? = when (id) {
        InteractionAdTask.dialogKey -> InteractionAdTask(activity)
        DialogConfig.ZAN_GUIDE.toString() -> ZanGuideTask(activity)
        SelfAdTask.TYPE_ID -> SelfAdTask(activity)
        WeatherTaskFactory.DEFAULT_ID -> WeatherTaskFactory(activity)
        TYPHOON_ID -> LyTyphoonTask(activity)
        LyHuaFeiShowTask.dialogTag -> LyHuaFeiShowTask(activity)
        LyShoppingTask.taskKey -> LyShoppingTask(activity)
        LyLuckDraw5Task.taskKey -> LyLuckDraw5Task(activity)
        LyLuckDraw6Task.taskKey -> LyLuckDraw6Task(activity)
        else -> null
    }

    companion object {
        /** The typhoon warning's id in the dialog list (its task's config). */
        const val TYPHOON_ID = "201"
        const val REQUEST_LOCATION = 0x10c
        private val LOCATION_PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        private val INSTANCE = SettingsManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
