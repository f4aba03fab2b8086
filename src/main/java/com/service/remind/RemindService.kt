/*
 * Declares the alert (预警) service as an ARouter IProvider. It supplies an alert fragment class and
 * view, adds, removes and looks up remind cities, refreshes or clears reminds, and switches
 * notifications on or off per RemindType or globally.
 */
package com.service.remind

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity

/**
 * @Desc 预警接口
 */
interface RemindService : IProvider{
    fun getRemindFragmentClass(context: Context):Class<Fragment>

    fun startRemindService(context: Context?)

    fun addRemindCity(remindCity: AttentionCityEntity)

    fun removeRemindCity(removeCity: AttentionCityEntity)

    fun hasRemindCity(): Boolean

    /**
     * The result is nullable, so callers must handle the case where no city comes back.
     */
    fun getRemindCity(): AttentionCityEntity?

    fun isRemindNotifying(): Boolean

    fun createRemindView(context: Context, data: String?) : ViewGroup

    fun refreshReminds()

    fun clearReminds()

    /*
    * 获取是否开启预警通知
    * */
    fun isRemindTypeEnabled(remindType: RemindType): Boolean

    /*
    * 设置预警通知的状态
    * */
    fun setRemindOpen(remindType: RemindType, open: Boolean)

    /*
    * 设置通知的开启与关闭
    * */
    fun setGlobalRemindState(state: Boolean)

    fun showRemindDialog(activity: FragmentActivity?)
}
