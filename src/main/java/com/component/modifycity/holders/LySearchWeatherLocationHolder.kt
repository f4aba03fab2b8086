/*
 * Binds the locate-me row of the city search page. Tapping the button starts location through
 * LyEdSubDelegateService, which is given a callback that finishes the host activity, and a
 * statistic is recorded. On each bind the button background is chosen from ConfigHelper.isCln(),
 * and the tip text is chosen from the cached channel name.
 */
package com.component.modifycity.holders

import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemHolder
import com.component.modifycity.databinding.LyLayoutItemSearchWeatherLocationBinding
import com.component.modifycity.service.LyEdSubDelegateService
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import unnamed.ActivityFinisher
import unnamed.ConfigHelper
import unnamed.ChannelUtils
import unnamed.setClickListener

/**
 * 搜索定位
 */
class LySearchWeatherLocationHolder(val mActivity: FragmentActivity?,
                                    val binding: LyLayoutItemSearchWeatherLocationBinding)
    : TsCommItemHolder<TsCommItemBean>(binding.root) {


    /**
     * Handed to startLocation as the finisher; when mActivity is null, finishing does nothing.
     */
    private val mAddListener: ActivityFinisher = object : ActivityFinisher {
        override fun finishActivity() {
            mActivity?.finish()
        }
    }

    override fun bindData(t: TsCommItemBean?, payloadList: MutableList<Any>?) {


        // Records the click, starts location, then sends the first-add-page statistic, in that
        // order.
        binding.startLocation.setClickListener {
            Tracker.onClick(it)
            LyEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener, "定位权限首次添加城市页")
            LyStatisticHelper.firstAddPageClick("点击定位按钮")
        }

        // The background is re-chosen on every bind from ConfigHelper.isCln().
        binding.startLocation.setBackgroundResource(if (ConfigHelper.isCln()) {
            R.drawable.ly_bg_start_location1
        } else {
            R.drawable.ly_bg_start_location
        })

        // The channel is matched by substring in a fixed order, and the first hit wins; a channel
        // containing none of the five keys gets the default text.
        val channel = ChannelUtils.getCachedChannel()

        // tvLocationTip is nullable, so the tip is set only when the bound layout has that view.
        binding.tvLocationTip?.run {

            text = if (channel.contains("xiaomi")) {
                "立即获取当地天气"
            } else if (channel.contains("oppo")) {
                "点击获取当地精准天气"
            } else if (channel.contains("vivo")) {
                "查看当地精准天气"
            } else if (channel.contains("huawei")) {
                "立即查看当地天气"
            } else if (channel.contains("honor")) {
                "查看当前位置天气"
            } else {
                "立即定位，天气预报更准确"
            }

        }

    }


}
