/*
 * A singleton that passes setting-page actions to a SettingTabCallBackDelegate taken from the
 * ServiceLocator. Each method makes exactly one delegate call. For example, appLogout calls
 * detachActivity. When no delegate is available, every method does nothing.
 */
package com.component.modifycity.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.service.editcity.setting.SettingTabCallBackDelegate

import unnamed.ServiceLocator

object LySettingPlugService {

    /**
     * The lookup runs once, on first use. A null found at that point is cached and kept for the
     * life of the process, even if a delegate is registered later.
     */
    private val settingTabCallBackDelegate by lazy {
        ServiceLocator.getInstance().getService(SettingTabCallBackDelegate::class.java)
    }


    fun reportTag() {
        settingTabCallBackDelegate?.onTabStateChanged()

    }

    fun refreshWeatherNotify() {
        settingTabCallBackDelegate?.refreshData()
    }

    fun gotoWebpageActivity(context: Context, url: String) {
        settingTabCallBackDelegate?.openUrl(context, url)
    }

    fun gotoPrivacyAgreementActivity(context: Context) {
        settingTabCallBackDelegate?.onContextAvailable(context)
    }

    fun checkAppUpdate(activity: FragmentActivity) {
        settingTabCallBackDelegate?.attachActivity(activity)
    }

    fun appLogout(activity: FragmentActivity) {
        settingTabCallBackDelegate?.detachActivity(activity)
    }
}
