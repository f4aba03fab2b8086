package com.service.editcity.setting

import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity

import unnamed.LeftDrawerListener
import unnamed.NonNull2
import unnamed.Nullable2

interface SettingTabDelegate : IProvider{
    fun setLeftDrawerListener(@Nullable2 leftDrawerListener: LeftDrawerListener?)
    fun updateLeftDrawerUI(@NonNull2 mAttentionList: List<AttentionCityEntity>)
    fun setCurrentFragment(@NonNull2  fragment: Fragment)
    fun setCurrentSearchWeatherFragment(@NonNull2  fragment: Fragment)
    fun locationSuccessUpdateAttentionCitys()
    /**
     * Both arguments may be null, so implementations must handle a missing area code or entity.
     */
    fun refreshLeftViewTodayWeather(@Nullable2 areaCode:String?, @Nullable2 editUpDateEntity: EditUpDateEntity?)
    /**
     * Always returns a dialog; elementContent may be null.
     */
    @NonNull2
    fun showLocationGuideDialog(@NonNull2 activity: FragmentActivity, @Nullable2 elementContent: String?): Dialog
    /**
     * Returns a Fragment class rather than an instance, so callers must instantiate it.
     */
    @NonNull2
    fun provideSettingFragment(@NonNull2 context: Context): Class<Fragment>
    @NonNull2
    fun provideSearchWeatherFragment(@NonNull2 context: Context): Class<Fragment>
}
