/*
 * ARouter provider contract through which a host drives a settings tab and a search-weather view.
 * The host sets the current fragments, pushes the attention city list and per-area weather into
 * the left drawer, reports a successful location, and gets a location guide dialog built. Its two
 * provide methods return fragment classes rather than instances, so the caller must create the
 * fragments itself.
 */
package com.service.editcity.setting

import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity

import unnamed.LeftDrawerListener
import androidx.annotation.NonNull
import androidx.annotation.Nullable

interface SettingTabDelegate : IProvider{
    fun setLeftDrawerListener(@Nullable leftDrawerListener: LeftDrawerListener?)
    fun updateLeftDrawerUI(@NonNull mAttentionList: List<AttentionCityEntity>)
    fun setCurrentFragment(@NonNull  fragment: Fragment)
    fun setCurrentSearchWeatherFragment(@NonNull  fragment: Fragment)
    fun locationSuccessUpdateAttentionCitys()
    fun refreshLeftViewTodayWeather(@Nullable areaCode:String?, @Nullable editUpDateEntity: EditUpDateEntity?)
    @NonNull
    fun showLocationGuideDialog(@NonNull activity: FragmentActivity, @Nullable elementContent: String?): Dialog
    @NonNull
    fun provideSettingFragment(@NonNull context: Context): Class<Fragment>
    @NonNull
    fun provideSearchWeatherFragment(@NonNull context: Context): Class<Fragment>
}
