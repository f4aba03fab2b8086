/*
 * ARouter provider contract for a settings tab, which is attached to and detached from a
 * FragmentActivity, handed a Context, told of tab changes and refreshes, and asked to open URLs.
 */
package com.service.editcity.setting

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

import androidx.annotation.NonNull

interface SettingTabCallBackDelegate : IProvider{
    fun attachActivity(@NonNull activity: FragmentActivity)
    fun onTabStateChanged()
    fun refreshData()
    fun onContextAvailable(@NonNull context: Context)
    fun openUrl(@NonNull context: Context,@NonNull url: String)
    fun detachActivity(@NonNull activity: FragmentActivity)
}
