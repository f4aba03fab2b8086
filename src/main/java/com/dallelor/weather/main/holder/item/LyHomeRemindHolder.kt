/*
 * Fills the reminder card by replacing the item's children with a view built by RemindService,
 * which is looked up once when the holder is created. A full bind also stores the current time
 * under item_remind_show_time if no time is stored yet.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import android.view.ViewGroup

import com.comm.common_res.holder.TsCommItemHolder
import com.dallelor.weather.main.bean.item.LyHomeRemidBean
import com.service.remind.RemindService

import unnamed.HolderCallback
import unnamed.PrefsStore
import unnamed.ServiceLocator

class LyHomeRemindHolder (val viewGroup: View, val callback: HolderCallback): TsCommItemHolder<LyHomeRemidBean>(viewGroup){
     var service: RemindService? = null
     init {
        service = ServiceLocator.getInstance().getService(RemindService::class.java)
    }
    override   fun bindData(bean: LyHomeRemidBean?, objects: List<Any?>?) {
        if (bean == null) return
        // Binds with payloads change nothing; only a full bind rebuilds the card.
        if (objects == null || objects.isEmpty()) {
            // Written only while the stored value is 0 or less, so the first recorded show time is
            // kept.
            if (PrefsStore.getInstance().getLong("item_remind_show_time", 0L) <= 0L) {
                PrefsStore.getInstance().putLong("item_remind_show_time", System.currentTimeMillis())
            }
            // Throws if the service is null; without tomorrow's comparison yet (a first start's cached page) the card has no copy.
            val view: View = service!!.createRemindView(context, bean.data)
            (viewGroup as ViewGroup).removeAllViews()
            viewGroup.addView(view)
        } 
    }
}
