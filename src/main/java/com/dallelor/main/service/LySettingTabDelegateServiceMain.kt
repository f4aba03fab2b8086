/*
 * Wraps a SettingTabDelegate from ServiceLocator behind a singleton that is created on demand.
 * Through it, callers get the settings and search fragment classes, push today's weather into the
 * left drawer and set the drawer listener. The delegate is looked up again on every call while it
 * is null, and kept once found. The add-city page opens by route, not through the delegate, so it
 * does not need the delegate.
 */
package com.dallelor.main.service

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.D45WeatherX
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import unnamed.LeftDrawerListener
import unnamed.Logger
import unnamed.ServiceLocator

/**
 * 设置模块，基本都是透传
 */
class LySettingTabDelegateServiceMain private constructor() {

    companion object companion {
        /**
         * SYNCHRONIZED mode builds one instance even when first calls happen at the same time.
         * getInstanceLazy lets callers check isInitialized without creating the instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LySettingTabDelegateServiceMain()
        }

        fun getInstanceLazy() = instanceLazy
        fun getInstance() = instanceLazy.value
    }

    private var settingTabDelegate: SettingTabDelegate? = null

    private fun getSettingTabDelegate(): SettingTabDelegate? {
        // Retries the lookup on each call until it succeeds, so a delegate registered later is
        // still found.
        if (settingTabDelegate == null) {
            settingTabDelegate =
                ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
        }
        return settingTabDelegate
    }

    //获取设置模块的设置页面
    fun getSettingFragmentClass(mContext: Context?): Class<Fragment>? {
        // Once a delegate exists the context must be non-null, or !! throws. With no delegate,
        // null is returned and the context is never read.
        return if (getSettingTabDelegate() != null)
            getSettingTabDelegate()?.provideSettingFragment(mContext!!) else null
    }

    //获取设置模块的搜索页面
    fun getSearchFragmentClass(mContext: Context?): Class<Fragment>? {
        return if (getSettingTabDelegate() != null)
            getSettingTabDelegate()?.provideSearchWeatherFragment(mContext!!) else null
    }

    //打开添加城市页面
    fun openAddCityPage(
        showSoftKeyBoard: Boolean,
        list: List<AttentionCityEntity>?
    ) {
        try {
            val bundleInput = Bundle()
            // A null list leaves fragment_size out of the bundle instead of writing 0.
            if (list != null) {
                bundleInput.putInt("fragment_size", list.size)
            }
            bundleInput.putBoolean("isShowSoftKeyBoard", showSoftKeyBoard)
            ServiceLocator.getInstance().route("/editModule/addCityActivity")
                .with(bundleInput)
                .navigation()
        } catch (e: Exception) {
            // Routing failures are printed and swallowed, so the caller gets no sign that the page
            // did not open.
            e.printStackTrace()
        }
    }

    /**
     * 刷新左侧今日天气
     * areaCode 当前城市id
     * currentCityTodayWeather今日天气
     */
    fun refreshLeftView(areaCode: String?, currentCityTodayWeather: D45WeatherX?) {
        // Returns before building any entity when no delegate is present.
        if (getSettingTabDelegate() == null) return
        var editUpDateEntity: EditUpDateEntity? = null
        // For null weather, a null entity is sent and the area code is still passed.
        if (currentCityTodayWeather != null) {
            editUpDateEntity = EditUpDateEntity()
            editUpDateEntity.isToday = currentCityTodayWeather.isToday()
            editUpDateEntity.date = currentCityTodayWeather.date
            editUpDateEntity.maxTemp = currentCityTodayWeather.getMaxTemp()
            editUpDateEntity.minTemp = currentCityTodayWeather.getMinTemp()
            editUpDateEntity.sunSetTime = currentCityTodayWeather.getSunsetLong()
            editUpDateEntity.sunRiseTime = currentCityTodayWeather.getSunriseLong()

            // skyDayValue holds the night sky value when isNight() is true, and the day value
            // otherwise.
            editUpDateEntity.skyDayValue = if (currentCityTodayWeather.isNight()) {
                currentCityTodayWeather.getSkyNightValue()
            } else {
                currentCityTodayWeather.getSkyDayValue()
            }
            Logger.logger.d(
                "SettingFragment",
                "===11111==${editUpDateEntity.skyDayValue}========${currentCityTodayWeather.isNight()}"
            )
        }
        getSettingTabDelegate()?.refreshLeftViewTodayWeather(areaCode, editUpDateEntity)
    }

    //设置左侧滑动监听，透传下
    fun setLeftDrawerListener(leftDrawerListener: LeftDrawerListener?) {
        getSettingTabDelegate()?.setLeftDrawerListener(leftDrawerListener)
    }
}
