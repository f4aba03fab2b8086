/*
 * Shows a fixed weather-forecast banner in a list row. The Glide options are built once per holder
 * and reused on every bind. The full bind path goes from the generic bindData cast, through the
 * typed bindData, to showWeatherForecast, which sets the margin, loads the image and sets the
 * click listener.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.weathernews.bean.LyWeatherVideoBean
import com.dallelor.weather.databinding.LyLayoutItemWeatherVideoBinding
import com.dallelor.weather.main.bean.item.LyWeatherVideoItemBean
import unnamed.ClickGuard
import unnamed.ScreenUtils
import unnamed.ConfigHelper

class LyWeatherVideoItemHolder(private val mBinding: LyLayoutItemWeatherVideoBinding) :
    TsCommItemHolder<Any?>(mBinding.getRoot()) {

    private val requestOptions: RequestOptions

    /**
     * Options are built once per holder: a centre crop, then 4dp corners converted to pixels for
     * this item's context. The same colour is used as placeholder, fallback and error image.
     */
    init {
        var options = RequestOptions()
        options = options.transforms(
            CenterCrop(),
            RoundedCorners(ScreenUtils.dipToPx(itemView.getContext(), 4f))
        )
        options = options.placeholder(R.color.ddColor)
            .fallback(R.color.ddColor)
            .error(R.color.ddColor)
        requestOptions = options
    }

    private fun showWeatherForecast(videoBean: LyWeatherVideoBean?, isChina: Boolean) {
        // The config flag picks between the normal bottom margin and the tab bottom margin for the
        // row root.
        if (ConfigHelper.isAohEnabled()) {
            setNormalBottomMargin(mBinding.homeItemWeatherVideoRoot)
        } else {
            setTabBottomMargin(mBinding.homeItemWeatherVideoRoot)
        }
        // The image is always the bundled mipmap resource, whatever bean was bound.
        Glide.with(mBinding.homeItemWeatherVideoThumb.getContext())
            .load(R.mipmap.ly_weather_forecast_bg)
            .apply(requestOptions)
            .into(mBinding.homeItemWeatherVideoThumb)

        mBinding.homeItemWeatherVideoThumb.setOnClickListener(View.OnClickListener { v: View? ->
            Tracker.onClick(v)
            if (ClickGuard.isFastClick()) return@OnClickListener
            LyStatisticHelper.weatherVideoClick()
        })
    }

    override fun bindData(`object`: Any?, extras: MutableList<Any?>?) {
        // The caller must pass null or an LyWeatherVideoItemBean; any other type throws
        // ClassCastException here.
        bindData(`object` as LyWeatherVideoItemBean?, extras)
    }

    fun bindData(weatherVideoItemBean: LyWeatherVideoItemBean?, payloads: MutableList<Any?>?) {
        // The super call runs before the null check, so the base holder sees every bind, including
        // a null bean. A null bean leaves the row as it was.
        super.bindData(weatherVideoItemBean, payloads)
        if (weatherVideoItemBean == null) {
            return
        }
        mBinding.homeItemWeatherVideoRoot.setVisibility(View.VISIBLE)
        // A non-empty payload list means a partial update, so the image reload and listener reset
        // are skipped.
        if (payloads == null || payloads.isEmpty()) {
            showWeatherForecast(weatherVideoItemBean.getWeatherForecastResponseEntity(), weatherVideoItemBean.isChina())
        }
    }
}
