/*
 * Base class for remind screens that posts a RemindShowEvent when one is created and a
 * RemindCloseEvent when it is destroyed. It also supplies the remind city, read lazily from the
 * launching intent's extras under REMIND_CITY.
 */
package com.module.remind.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.event.RemindCloseEvent
import com.service.event.RemindShowEvent
import org.simple.eventbus.EventBus
import unnamed.StatusBarUtils

abstract class BaseRemindActivity<B : ViewDataBinding> : TsBaseBusinessActivity<B>() {

    /**
     * 当前提醒城市
     */
    val remindCity by lazy {
        // Throws an Exception on first access when the REMIND_CITY extra is absent; the value is
        // read only once.
        intent.extras?.getSerializable(REMIND_CITY) as AttentionCityEntity?
            ?: throw Exception("缺少必传参数")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Posted before super.onCreate runs, so subscribers hear of the screen before any base
        // setup.
        EventBus.getDefault().post(RemindShowEvent())
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().post(RemindCloseEvent())
        super.onDestroy()
    }

    companion object {
        const val REMIND_CITY = "remind_city"
    }
}
