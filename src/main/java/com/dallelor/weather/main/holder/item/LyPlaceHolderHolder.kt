/*
 * Fills a placeholder slot in the multi-type list. It binds no data into its layout. bindData
 * ignores a null bean and walks any payloads as UpdateType values, but every branch is empty, so
 * nothing in the view changes.
 */
package com.dallelor.weather.main.holder.item

import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.dallelor.weather.databinding.LyLayoutItemPlaceHolderHolderBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter

/**
 * 用于占位
 * @param binding 布局绑定
 */
class LyPlaceHolderHolder(val binding: LyLayoutItemPlaceHolderHolderBinding) : TsCommItemHolder<TsCommItemBean?>(
    binding.getRoot()
) {
    /**
     * Does not call super.bindData, so any bookkeeping in TsCommItemHolder is skipped for this
     * item.
     */
    public override fun bindData(bean: TsCommItemBean?, payloads: MutableList<Any?>?) {
        if (bean == null) return
        if (payloads != null && payloads!!.isNotEmpty()) {
            try {
                val length: Int = payloads.size
                for (i in 0 until length) {
                    // A payload that is not an UpdateType throws ClassCastException here. The
                    // catch below prints it and stops the loop.
                    val updateType: LyMultiTypeAdapter.UpdateType =
                        payloads[i] as LyMultiTypeAdapter.UpdateType
                    when (updateType){
                        LyMultiTypeAdapter.UpdateType.MinutelyRain -> {}
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
