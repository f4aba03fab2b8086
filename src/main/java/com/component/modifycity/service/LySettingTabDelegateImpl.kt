/*
 * Implements SettingTabDelegate under an ARouter path, linking a host screen with the setting-tab
 * and search-weather fragments. The host can supply the fragment instances and the
 * LeftDrawerListener in either order, because whichever arrives second wires the listener into the
 * fragments. Updates to the attention list, location success and today's weather go to both
 * fragments. A fragment that has not been registered yet misses those updates.
 */
package com.component.modifycity.service

import android.app.Dialog
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.component.modifycity.helper.LyLocationDialogHelper
import com.component.modifycity.widget.LySearchWeatherFragment
import com.component.modifycity.widget.LySettingTabFragment
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate

import unnamed.LeftDrawerListener

@Route(path = "/setting/settingServiceImpl")
class LySettingTabDelegateImpl : SettingTabDelegate {
    /**
     * The listener is stored so that a fragment registered afterwards still receives it.
     */
    private var leftDrawerListener: LeftDrawerListener? = null
    var xtSettingTabFragment: LySettingTabFragment? = null
    var xtSearchWeatherFragment: LySearchWeatherFragment? = null


    override fun init(context: Context?) {
    }

    override fun setLeftDrawerListener(leftDrawerListener: LeftDrawerListener?) {
        this.leftDrawerListener = leftDrawerListener
        // A null listener is passed straight through and clears the listener on both fragments.
        xtSettingTabFragment?.setLeftListener(leftDrawerListener)
        xtSearchWeatherFragment?.leftDrawerListener = leftDrawerListener
    }

    override fun setCurrentFragment(fragment: Fragment) {
        // Fragments of any other type are ignored, and the current reference is kept.
        if (fragment is LySettingTabFragment) {
            this.xtSettingTabFragment = fragment
            leftDrawerListener?.let { xtSettingTabFragment?.setLeftListener(it) }
        }
    }

    override fun setCurrentSearchWeatherFragment(fragment: Fragment) {
        if (fragment is LySearchWeatherFragment) {
            this.xtSearchWeatherFragment = fragment
            leftDrawerListener?.let { xtSearchWeatherFragment?.leftDrawerListener = it }
        }
    }


    /**
     * Returns the fragment class, not an instance. The unchecked cast only widens the generic type
     * so that it matches the interface signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun provideSettingFragment(context: Context): Class<Fragment> {
        return LySettingTabFragment::class.java as Class<Fragment>
    }

    @Suppress("UNCHECKED_CAST")
    override fun provideSearchWeatherFragment(context: Context): Class<Fragment> {
        return LySearchWeatherFragment::class.java as Class<Fragment>
    }


    override fun showLocationGuideDialog(
        activity: FragmentActivity,
        elementContent: String?
    ): Dialog {
        // The dialog is built and shown by the helper, and it is returned so the caller can keep
        // or dismiss it.
        return LyLocationDialogHelper.showLocationGuideDialog(activity, elementContent)
    }

    override fun updateLeftDrawerUI(mAttentionList: List<AttentionCityEntity>) {
        // Each fragment gets its own new mutable copy. A change one fragment makes to its list
        // cannot affect the other fragment or the caller's list.
        xtSettingTabFragment?.updateAttentionCityUI(mAttentionList.toMutableList())
        xtSearchWeatherFragment?.updateAttentionCityUI(mAttentionList.toMutableList())
    }

    override fun locationSuccessUpdateAttentionCitys() {
        xtSettingTabFragment?.locationSuccessUpdate()
        xtSearchWeatherFragment?.locationSuccessUpdate()
    }

    override fun refreshLeftViewTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        xtSettingTabFragment?.refreshTodayWeather(areaCode, editUpDateEntity)
        xtSearchWeatherFragment?.refreshTodayWeather(areaCode, editUpDateEntity)
    }

}
