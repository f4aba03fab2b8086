package com.service.editcity.setting

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.NonNull2

/**
 * Implementations are looked up through ARouter as an IProvider. Every parameter here is non-null.
 */
interface SettingTabCallBackDelegate : IProvider{
    fun attachActivity(@NonNull2 activity: FragmentActivity)
    fun onTabStateChanged()
    fun refreshData()
    fun onContextAvailable(@NonNull2 context: Context)
    fun openUrl(@NonNull2 context: Context,@NonNull2 url: String)
    fun detachActivity(@NonNull2 activity: FragmentActivity)
}
