/*
 * Holds a dialog back until a default city exists. check dismisses it at once when the database
 * service already returns a defaulted city. Otherwise it registers the dialog as a main-thread
 * event subscriber. onEvent then re-queries on each TsBreakDefaultCityEvent and dismisses and
 * unregisters once a city is found.
 */
package com.dallelor.weather.helper.dialog

import androidx.fragment.app.FragmentActivity
import com.comm.common_res.event.TsBreakDefaultCityEvent
import com.comm.common_sdk.utils.registerSubscriber
import com.comm.common_sdk.utils.unregisterSubscriber
import com.service.dbcitys.TsDBServerDelegateSub
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.BaseDialog
import unnamed.DialogEntity
import unnamed.ServiceLocator

class LyBreakDefaultCityTask(activity: FragmentActivity?) : BaseDialog(activity) {
    /**
     * Resolved on first use; if the locator yields null, both queries read null and the dialog
     * keeps waiting.
     */
    private val dbService: TsDBServerDelegateSub? by lazy {
        ServiceLocator.getInstance().get(TsDBServerDelegateSub::class.java)
    }

    init {
        priority = 100
    }

    override fun check(dialogEntity: DialogEntity) {
        if (dbService?.queryDefaultedCity() != null) {
            dismiss()
        } else {
            // 等待默认城市设置完成的事件
            registerSubscriber(mActivity, this)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onEvent(event: TsBreakDefaultCityEvent) {
        if (dbService?.queryDefaultedCity() != null) {
            dismiss()
            // Unregistering only after a city is found keeps the dialog listening through events
            // that arrive before the city is stored.
            unregisterSubscriber(mActivity, this)
        }
    }
}
