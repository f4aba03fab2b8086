/*
 * Binds one surrounding-area weather entry into a list row, filling the area name, the day and
 * night sky-condition icons and descriptions, and the high and low temperatures, and reports each
 * row tap to the click tracker and the periphery statistics helper.
 */
package com.module.surrounding.holder

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyPeripheryStatisticHelper
import com.module.surrounding.bean.LySurroundingItemBean
import com.module.surrounding.databinding.LySurroundingItemViewBinding
import unnamed.SkyconConverter

/**
 * 天气周边item
 */
class LySurroundItemHolder(private val mBinding: LySurroundingItemViewBinding) :
    TsCommItemHolder<LySurroundingItemBean>(mBinding.root) {

    /**
     * Both branches set visibility, so a row that was bound as last earlier gets its divider back
     * when it is bound as an inner row.
     */
    override fun setLastView(isLastView: Boolean) {
        if (isLastView) {
            mBinding.divideLine.visibility = View.GONE
        } else {
            mBinding.divideLine.visibility = View.VISIBLE
        }
    }

    override fun bindData(bean: LySurroundingItemBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        mBinding.rootView.setOnClickListener { view ->
            Tracker.onClick(view)
            LyPeripheryStatisticHelper.peripheryClick()
        }
        // With a null bean or entity nothing below runs, and the views keep whatever they showed
        // before.
        bean?.entity?.let {
            mBinding.areaName.setText(it.areaName)
            mBinding.dayIcon.setImageDrawable(SkyconConverter.getSkyconIcon(mContext, it.daySkyCon, false))
            mBinding.dayDesc.setText(SkyconConverter.getSkyconDesc(it.daySkyCon))
            it.maxTemperature?.let {
                // The value is converted to Float and truncated toward zero, so 23.7 shows as 23°
                // and -1.5 as -1°; a null value leaves the old text in place.
                mBinding.maxTemp.text = it.toFloat().toInt().toString() + "°"
            }
            mBinding.nightIcon.setImageDrawable(SkyconConverter.getSkyconIcon(mContext, it.nightSkyCon, true))
            mBinding.nightDesc.setText(SkyconConverter.getSkyconDesc(it.nightSkyCon))
            it.minTemperature?.let {
                mBinding.minTemp.text = it.toFloat().toInt().toString() + "°"
            }
        }
    }
}
