/*
 * Binds a nearby-recommendation row: with no data the row is hidden; otherwise it is shown, a show
 * statistic is sent, a click statistic is wired, and the container is filled with a view that
 * SurroundingService builds from the bean's data.
 */
package com.component.modifycity.holders

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.bean.LyNearByItemBean
import com.component.modifycity.databinding.LyLayoutItemSearchNearbyBinding
import com.component.statistic.helper.LyPeripheryStatisticHelper
import com.service.surrounding.SurroundingService
import unnamed.ServiceLocator

class LyNearbyHolder(val binding: LyLayoutItemSearchNearbyBinding)
    : TsCommItemHolder<LyNearByItemBean>(binding.root) {

    override fun bindData(bean: LyNearByItemBean?, payloadList: List<Any>?) {
        // A null bean, null data or an empty data list all take the hidden path, so the service is
        // never asked for a view with nothing to show.
        if (bean?.data == null ||
                bean?.data?.size == 0) {
            setHomeViewGone(binding.rootView)
        } else {
            setHomeViewVisible(binding.rootView)
            LyPeripheryStatisticHelper.peripheryShow()
            binding.rootView.setOnClickListener {
                Tracker.onClick(it)
                LyPeripheryStatisticHelper.peripheryClick()
            }
            // Cleared first so that a rebind replaces the previous view instead of stacking a
            // second one beside it.
            binding.container.removeAllViews()
            val viewGroup = ServiceLocator.getInstance().getService(SurroundingService::class.java)
                    .getSurroundingView(context, hashCode().toString(), bean.data)
            viewGroup?.let {
                binding.container.addView(it)
            }
        }
    }
}
