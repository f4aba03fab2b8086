/*
 * Adapter for the newer 15-day list. It stores TsCommItemBean entries in mList and binds each
 * through a LyHome15DayItemDayHolder inflated from view binding. setData replaces the whole list
 * and redraws every row. Each bind also tells the holder whether it is the last row.
 */
package com.dallelor.weather.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.dallelor.weather.databinding.LyViewDay15DayBinding
import com.dallelor.weather.main.holder.item.LyHome15DayItemDayHolder

class LyHome15DayNewAdapter(lifecycle: Lifecycle) : TsCommAdapter(lifecycle) {
    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any?>,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty list binds nothing.
        if(mList.isEmpty()){
            return
        }
        holder.bindData(mList[position] as TsCommItemBean, payloads)
        // Only the final position gets true, so the holder can style the end of the list.
        holder.setLastView(position == mList.size - 1)
    }

    override fun onCreateBaseViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TsCommItemHolder<*> {
        val binding = LyViewDay15DayBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false)
        return LyHome15DayItemDayHolder(binding)
    }

    /**
     * 更新数据
     */
    fun setData(list: List<TsCommItemBean?>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
