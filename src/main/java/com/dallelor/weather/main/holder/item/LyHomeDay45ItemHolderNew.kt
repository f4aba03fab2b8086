/*
 * Binds the newer home 45-day card. On a full bind it logs a show statistic and asks
 * FortyFiveDaysService for a days view built from day45List, placing it in the container. It then
 * hides the zan container, gives the container a 25dp bottom margin, starts a rain or snow Lottie
 * animation for today and loads an ad into adContainer. A bind with payloads only reloads the ad
 * when one of them is UpdateType.Ad. The holder registers on the EventBus when it is built, and a
 * LyCalendarSelectEvent switches the animation to the selected day's skycon.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.databinding.LyItemHome45dayWeatherNewBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeDay45ItemBeanNew
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.service.fortyfive.FortyFiveDaysService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdLoader
import unnamed.LottieLoader
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SkyconConverter

class LyHomeDay45ItemHolderNew(
    binding: LyItemHome45dayWeatherNewBinding,
    fragment: Fragment
) : TsCommItemHolder<LyHomeDay45ItemBeanNew>(binding.getRoot(), fragment) {
    /**
     * This is assigned in init before the EventBus registration, so subscribers never see it
     * unset.
     */
    private val binding: LyItemHome45dayWeatherNewBinding

    init {
        this.binding = binding
        // Registration happens at construction, so events can arrive before the first bindData.
        EventBus.getDefault().register(this)
    }

    /**
     * Snow is checked before rain, so a skycon that matches both shows the snow animation. Any
     * other value hides the view.
     */
    private fun setSelectSnowOrRainAnim(skyconValue: String?) {
        binding.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        if (SkyconConverter.isSnow(skyconValue)) {
            binding.lottieView.setVisibility(View.VISIBLE)
            showLottieAnimation(
                mContext,
                binding.lottieView,
                "forty_snow/images",
                "forty_snow/data.json"
            )
        } else if (SkyconConverter.isRain(skyconValue)) {
            binding.lottieView.setVisibility(View.VISIBLE)
            showLottieAnimation(
                mContext,
                binding.lottieView,
                "forty_rain/images",
                "forty_rain/data.json"
            )
        } else {
            binding.lottieView.setVisibility(View.GONE)
        }
    }

    @Subscriber
    private fun setSnowOrRainAnim(eventXt: LyCalendarSelectEvent) {
        // A day without a skycon passes null on to setSelectSnowOrRainAnim.
        val skyconValue = eventXt.weatherX.skycon?.all
        setSelectSnowOrRainAnim(skyconValue)
    }

    private fun showLottieAnimation(
        context: Context?,
        lottieAnimationView: LottieAnimationView?,
        imageHolder: String?,
        assetName: String?
    ) {
        val lottie = LottieLoader(lottieAnimationView)
        lottie.setLoopCount(0)
        lottie.setFps(8)
        // The images folder and the JSON asset are always passed as a matching pair from
        // setSelectSnowOrRainAnim, such as forty_rain/images with forty_rain/data.json.
        lottie.setImagesFolder(imageHolder)
        lottie.load(context, null, assetName, true)
    }

    private fun showZanView() {
        val params =
            binding.container.getLayoutParams() as ViewGroup.MarginLayoutParams
        binding.zanContainer.setVisibility(View.GONE)
        // The 25dp margin is converted to pixels for the current screen density.
        params.bottomMargin = ScreenUtils.dpToPx(mContext, 25f)
        binding.container.setLayoutParams(params)
    }

    fun loadAd() {
        // The cast requires the holder's context to be an Activity.
        val activity = mContext as Activity
        // This runs on every full bind and on every Ad payload, so each of them triggers a fresh
        // load for this placement.
        AdLoader.load(activity, binding.adContainer, "ly_weather_45day_corner")
    }

    fun setTodayAnim(data: List<D45WeatherX>) {
        // Uses the first entry marked today. If none is marked, it falls back to the first entry,
        // or hides the animation when the list is empty.
        for (d45WeatherX in data) {
            if (d45WeatherX.isToday) {
                setSelectSnowOrRainAnim(d45WeatherX.skycon?.all)
                return
            }
        }
        setSelectSnowOrRainAnim(data.firstOrNull()?.skycon?.all)
    }

    override fun bindData(bean: LyHomeDay45ItemBeanNew?, payloads: List<Any?>?) {
        super.bindData(bean, payloads)
        // A null or empty payload list means a full rebind. Anything else is treated as a partial
        // update.
        if (payloads == null || payloads.isEmpty()) {
            // The statistic is logged before the day45List null check, so it fires even when
            // nothing is drawn.
            LyStatisticHelper.day45Show()
            val day45List = bean?.day45List ?: return
            // Old children are cleared first so that rebinding does not stack several days views.
            binding.container.removeAllViews()
            var daysView: View? = null
            val service =
                ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)
            if (service != null) {
                daysView = service.createDaysView(
                    getContext(),
                    hashCode().toString() + "",
                    day45List
                )
            }
            if (daysView != null) {
                binding.container.addView(daysView)
            }
            showZanView()
            //设置下雨/雪动画
            setTodayAnim(day45List)
            //拉取广告
            loadAd()
        } else {
            try {
                for (i in payloads.indices) {
                    // A payload that is not an UpdateType throws ClassCastException here. That is
                    // caught below and ends the loop, so later payloads are skipped.
                    val updateType = payloads[i] as LyMultiTypeAdapter.UpdateType
                    when (updateType) {
                        LyMultiTypeAdapter.UpdateType.Ad -> loadAd()
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent) {
    }
}
