/*
 * Gives the city-editing and settings screens one shared entry point. Delegate calls go to a
 * SettingTabDelegate from ServiceLocator, and screen changes use route paths under "/editModule"
 * through ServiceLocator.build(...).navigation(). Each delegate call is skipped when the delegate
 * is absent. checkLocationAndNavigate picks a screen from network and GPS state, and
 * showLocationGuide then chooses between a dialog and the search screen based on
 * ConfigHelper.isAoacipEnabled().
 */
package com.dallelor.weather.plugs

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.D45WeatherX
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import unnamed.ConfigHelper
import unnamed.LeftDrawerListener
import unnamed.LocationUtils
import unnamed.NetworkUtils2
import unnamed.ServiceLocator

class LySettingTabDelegateService {
    companion object {
        /**
         * Java callers reach this as getInstanceLazy(); the synchronized lazy creates the single
         * instance on first access.
         */
        @get:JvmName("getInstanceLazy")
        val instance: LySettingTabDelegateService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LySettingTabDelegateService() }
    }

    var delegate: SettingTabDelegate? = null
        get() {
            // Unlike lazy, a null lookup is retried on every read, and the first non-null result
            // is kept; outside code cannot set it.
            if (field == null) {
                field = ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
            }
            return field
        }
        private set

    fun getSettingFragmentClass(mContext: Context?): Class<Fragment>? {
        return if (delegate != null) {
            // Returns null without a delegate; with one, a null mContext makes mContext!! throw.
            delegate?.provideSettingFragment(mContext!!)
        } else null
    }

    fun navigateToSearch() {
        try {
            ServiceLocator.getInstance().build("/editModule/searchWeatherActivity").navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkLocationAndNavigate(activity: FragmentActivity?, showLocation: Boolean) {
        if (activity == null) return
        try {
            // Offline goes straight to the search screen. Online with GPS off shows the guide
            // labelled "无GPS", and online with GPS on shows it labelled "定位权限同意但失败". Exceptions
            // from any branch are printed, not thrown.
            if (!NetworkUtils2.isNetworkAvailable(activity)) {
                navigateToSearchWithLocation(showLocation)
            } else if (!LocationUtils.isGpsEnabled(activity)) {
                showLocationGuide(activity, showLocation, "无GPS")
            } else {
                showLocationGuide(activity, showLocation, "定位权限同意但失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToAddCity(showSoftKeyBoard: Boolean, list: List<AttentionCityEntity?>?) {
        try {
            val bundle = Bundle().apply {
                if (list != null) {
                    // fragment_size is left out when list is null, and it counts null entries too,
                    // since size includes them.
                    putInt("fragment_size", list.size)
                }
                putBoolean("isShowSoftKeyBoard", showSoftKeyBoard)
            }
            ServiceLocator.getInstance().build("/editModule/addCityActivity")
                .with(bundle).navigation()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToLocationGuide() {
        try {
            ServiceLocator.getInstance().build("/editModule/locationGuideActivity").navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onLocationSuccess() {
        if (delegate != null) {
            delegate!!.locationSuccessUpdateAttentionCitys()
        }
    }

    fun refreshTodayWeather(areaCode: String?, currentCityTodayWeather: D45WeatherX?) {
        if (delegate == null) return

        // A null weather object sends a null entity; at night, the night sky value goes into
        // skyDayValue.
        val leftDayEntity = if (currentCityTodayWeather != null) {
            EditUpDateEntity().apply {
                isToday = currentCityTodayWeather.isToday
                date = currentCityTodayWeather.date
                maxTemp = currentCityTodayWeather.maxTemp
                minTemp = currentCityTodayWeather.minTemp
                skyDayValue =
                    if (currentCityTodayWeather.isNight) currentCityTodayWeather.getSkyNightValue()
                    else currentCityTodayWeather.skyDayValue
            }

        } else {
            null
        }
        delegate?.refreshLeftViewTodayWeather(areaCode, leftDayEntity)
    }

    fun setLeftDrawerListener(leftDrawerListener: LeftDrawerListener?) {
        if (delegate != null) {
            delegate!!.setLeftDrawerListener(leftDrawerListener)
        }
    }

    fun showLocationGuide(
        activity: FragmentActivity, showLocation: Boolean, elementContent: String?
    ) {
        if (ConfigHelper.isAoacipEnabled()) {
            // This looks the delegate up again rather than using the cached property. If none is
            // found, nothing happens, with no fallback to the search screen.
            val delegate: SettingTabDelegate? = ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
            delegate?.showLocationGuideDialog(activity, elementContent)

        } else {
            navigateToSearchWithLocation(showLocation)
        }
    }

    fun navigateToSearchWithLocation(showLocation: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("show_location", showLocation)

        // There is no try here, so a routing failure propagates to the caller;
        // checkLocationAndNavigate catches it, but showLocationGuide does not.
        ServiceLocator.getInstance().build("/editModule/searchWeatherActivity")
            .with(bundle).navigation()
    }

    fun updateLeftDrawerUI(mAttentionList: List<AttentionCityEntity>) {
        if (delegate != null) {
            delegate!!.updateLeftDrawerUI(mAttentionList)
        }
    }
}
