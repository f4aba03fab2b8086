/*
 * Builds rows for the life index list. View type 5 inflates the tab layout into a
 * LyLifeIndexTabHolder, which is also given the adapter's lifecycle, and every other type gets a
 * holder over an empty View. Binding casts each entry to TsCommItemBean and passes it with its
 * payloads to the holder. Attach events are passed on to the holder.
 */
package com.module.livinindex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.comm.common_res.adapter.TsCommAdapter
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.cyberia.sky.R
import com.module.livinindex.bean.LyLifeTabViewHolderBean
import com.module.livinindex.holder.LyLifeIndexTabHolder

class LyLifeIndexAdapter(lifecycle: Lifecycle?) : TsCommAdapter(lifecycle) {
    override fun onCreateBaseViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): TsCommItemHolder<*> {
        when (viewType) {
            //天气指数
            5 -> {
                val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.ly_view_life_tab_holder_layout, viewGroup, false)
                return LyLifeIndexTabHolder(itemView, mLifecycle)
            }
            else -> {
                return TsCommItemHolder<LyLifeTabViewHolderBean>(View(viewGroup.context))
            }
        }
    }

    override fun onBindBaseViewHolder(
        holder: TsCommItemHolder<Any>,
        position: Int,
        payloads: List<Any?>
    ) {
        // With no entries, nothing is bound. Otherwise the cast throws if the entry at position is
        // not a TsCommItemBean.
        if (mList.isEmpty()) {
            return
        }
        val itemBean = mList[position] as TsCommItemBean
        holder.bindData(itemBean, payloads)
    }

    override fun onViewAttachedToWindow(holder: TsCommItemHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

}
