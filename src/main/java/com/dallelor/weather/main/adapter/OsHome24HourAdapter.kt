/*
 * Drives the home 24-hour list from the mList held by TsCommAdapter, creating an
 * LyHomeHour24Holder per row and binding each entry as an LyHourBean.
 */
package com.dallelor.weather.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.dallelor.weather.databinding.LyViewItemHomeHour24Binding
import com.dallelor.weather.main.bean.LyHourBean
import com.dallelor.weather.main.holder.item.LyHomeHour24Holder
import unnamed.HourCallback

class OsHome24HourAdapter(lifecycle: Lifecycle) : TsCommAdapter(lifecycle) {
    var mCallback: HourCallback? = null

    fun getData(): List<TsCommItemBean> {
        return mList
    }

    /**
     * Replaces the whole list and rebinds every row, since no diff is done.
     */
    fun setData(list: List<TsCommItemBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Holders get the callback only when they are created, so it must be set before rows first
     * inflate; holders made earlier keep the old value.
     */
    fun setCallback(callback: HourCallback) {
        mCallback = callback
    }

    //=================ViewHolder
    override fun onCreateBaseViewHolder(viewGroup: ViewGroup, viewType: Int): TsCommItemHolder<*> {
        val viewBinding = LyViewItemHomeHour24Binding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        val viewHolder = LyHomeHour24Holder(viewBinding)
        viewHolder.setCallback(mCallback)
        return viewHolder
    }

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (mList.isEmpty()) {
            return
        }
        // The cast needs every entry in mList to be an LyHourBean.
        val bean = mList[position]
        val viewHolder = holder as LyHomeHour24Holder
        viewHolder.bindData(bean as LyHourBean, payloads)
        // Only the final row gets setLastView; setIndex then gives every holder its position.
        if (position == mList.size - 1) {
            viewHolder.setLastView()
        }
        viewHolder.setIndex(position)
    }


}
