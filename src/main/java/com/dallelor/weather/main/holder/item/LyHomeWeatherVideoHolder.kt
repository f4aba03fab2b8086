/*
 * Shows a weather video inside a home-list item. bindData stores the item's VideoWeatherBean.
 * onAttachedToWindow asks the VideoService from ServiceLocator for a view built from that bean and
 * makes it the only child of videoContainer. isAttachToWindow follows the attach and detach
 * callbacks, so bindData rebuilds the video view only while the holder is on screen. A full bind
 * also hides the like area and sets the video margin. The holder registers with the default
 * EventBus when it is constructed.
 */
package com.dallelor.weather.main.holder.item

import android.view.View
import android.view.ViewGroup
import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.dallelor.weather.databinding.LyItemWeatherVideoBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.LyHomeWeatherVideoItemBean
import com.service.video.VideoService
import com.service.video.bean.VideoWeatherBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ScreenUtils
import unnamed.ServiceLocator

class LyHomeWeatherVideoHolder(val binding: LyItemWeatherVideoBinding) : TsCommItemHolder<LyHomeWeatherVideoItemBean?>(
    binding.getRoot()
) {
    /**
     * Set true in onAttachedToWindow and false in onDetachFromWindow. bindData reads it to decide
     * whether to rebuild the video view right away.
     */
    private var isAttachToWindow = false
    /**
     * Read with !! in onAttachedToWindow. If it is null there, the exception is caught by the
     * Throwable handler and videoContainer is left as it was.
     */
    var weatherVideoBean: VideoWeatherBean? = null
    /**
     * Hides zanContainer and gives videoContainer a 15dp bottom margin. The cast needs the
     * container's layout params to be MarginLayoutParams. On the full-bind path a failed cast is
     * not caught.
     */
    private fun showZanView(){
        val birdLayoutParams: ViewGroup.LayoutParams = binding.videoContainer.getLayoutParams()
        val birdStaggeredParams = birdLayoutParams as ViewGroup.MarginLayoutParams
        binding.zanContainer.setVisibility(View.GONE)
        birdStaggeredParams.bottomMargin = ScreenUtils
            .dpToPx(mContext, 15.0f)
        binding.videoContainer.setLayoutParams(birdStaggeredParams)
    }
    init {
        EventBus.getDefault().register(this)
    }

    override fun onAttachedToWindow() {
        try {
            isAttachToWindow = true
            // The holder's hashCode is passed as the key, so each holder instance asks for its own
            // view.
            var video: ViewGroup? =  ServiceLocator.getInstance().getService(
                VideoService::class.java)?.createWeatherView(mContext
                    , """${hashCode()}""",weatherVideoBean!!)
            if (video != null) {
                 // Clearing the container first means repeated attaches or rebinds leave one video
                 // view, not a stack. A null view keeps the old one.
                 binding.videoContainer.removeAllViews()
                 binding.videoContainer.addView(video)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        isAttachToWindow = false
    }

    override fun bindData(bean: LyHomeWeatherVideoItemBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        this.weatherVideoBean = bean?.videoWeatherBean
        // Partial update: only a WeatherVideo payload rebuilds the view. A null entry makes `?:
        // return` leave bindData, which also skips the statistics call. A non-UpdateType entry
        // throws, is caught, and the statistics call still runs.
        if (payloads != null && payloads!!.isNotEmpty()) {
            try {
                val length: Int = payloads.size
                for (i in 0 until length) {
                    val updateType: LyMultiTypeAdapter.UpdateType =
                        payloads[i] as LyMultiTypeAdapter.UpdateType? ?: return
                   when(updateType){
                       LyMultiTypeAdapter.UpdateType.WeatherVideo->{
                           if(isAttachToWindow){
                               onAttachedToWindow()
                           }
                       }
                       else -> {}
                   }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            // Full bind: the view is rebuilt only if the holder is already attached. Otherwise the
            // next onAttachedToWindow builds it.
            if (isAttachToWindow){
                onAttachedToWindow()
            }
            showZanView()
        }
        //视频模块展现日志
        LyStatisticHelper.videoEntryShow("\u6a21\u5757\u5165\u53e3")
    }
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent){

    }
}
