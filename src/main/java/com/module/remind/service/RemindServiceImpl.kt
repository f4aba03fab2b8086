/*
 * Implements RemindService as a thin facade registered under an ARouter path, keeping no state of
 * its own. Each override delegates to RemindHelper, RemindCache, PermissionHelper, ToastUtils or
 * the remind UI classes. Remind switches are read and written through RemindCache, while the
 * current city, timed refresh, forced-remind flags and intervals live in RemindHelper. init is
 * empty, so no call order is needed before use.
 */
package com.module.remind.service

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.guide.permission.helper.PermissionHelper
import com.cyberia.sky.R
import com.module.remind.helper.RemindHelper
import com.module.remind.ui.fragment.RemindFragment
import com.module.remind.widget.RemindItemView
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.remind.RemindService
import unnamed.RemindCache
import unnamed.ToastUtils

@Route(path = "/remind/service")
class RemindServiceImpl : RemindService {
    override fun init(context: Context?) {
    }

    override fun createRemindView(context: Context, data: String?): ViewGroup {
        // Each call builds a new RemindItemView from the given data string, which may be null.
        return RemindItemView(data, context)
    }

    override fun setGlobalRemindState(isStart: Boolean) {
        // Writes the same PermissionHelper flag that hasRemindCity reads back.
        PermissionHelper.getInstance().isRequestSystemUi = isStart
    }

    @Suppress("UNCHECKED_CAST")
    override fun getRemindFragmentClass(mContext: Context): Class<Fragment> {
        // The unchecked cast only changes the generic type so callers expecting Class<Fragment>
        // accept it.
        return RemindFragment::class.java as Class<Fragment>
    }

    override fun removeRemindCity(city: AttentionCityEntity) {
        RemindHelper.onCityRemoved(city)
    }

    override fun refreshReminds() {
        RemindHelper.timeTick()
    }

    /**
     * Turns all four switches back on and clears the stored warning in RemindCache, then makes
     * RemindHelper force evening, warning and festival reminds and sets its three intervals to the
     * fixed values below.
     */
    override fun clearReminds() {
        val remindCache = RemindCache
        remindCache.setRemindSwitch(RemindType.WATER, true)
        remindCache.setRemindSwitch(RemindType.WARNING, true)
        remindCache.setRemindSwitch(RemindType.AIR_QUALITY, true)
        remindCache.setRemindSwitch(RemindType.FESTIVAL, true)
        remindCache.setLastWarningData(null)

        val remindHelper = RemindHelper
        remindHelper.forceEveningRemind = true
        remindHelper.forceWarningRemind = true
        remindHelper.forceFestivalRemind = true

        remindHelper.waterRemindInterval = 5000
        remindHelper.festivalRemindInterval = 5000
        remindHelper.popInterval = 2000
    }

    override fun isRemindTypeEnabled(type: RemindType): Boolean {
        return RemindCache.isRemindSwitchOn(type)
    }

    override fun setRemindOpen(type: RemindType, isOpen :Boolean) {
        return RemindCache.setRemindSwitch(type, isOpen)
    }

    override fun addRemindCity(city: AttentionCityEntity) {
        RemindHelper.setCurrentCity(city)
    }

    override fun getRemindCity(): AttentionCityEntity? {
        // May be null, since the value comes straight from RemindHelper.currentCity with no
        // fallback.
        return RemindHelper.currentCity
    }

    override fun hasRemindCity(): Boolean {
        return PermissionHelper.getInstance().isRequestSystemUi
    }

    override fun showRemindDialog(activity: FragmentActivity?) {
        RemindHelper.startRemindService(activity)
    }

    override fun isRemindNotifying(): Boolean {
        // The answer is whatever RemindHelper.shouldShowAiRemind decides; nothing is cached here.
        return RemindHelper.shouldShowAiRemind()
    }

    override fun startRemindService(activity: Context?) {
        ToastUtils.showToast(activity, R.layout.toast_location_success)
    }
}
