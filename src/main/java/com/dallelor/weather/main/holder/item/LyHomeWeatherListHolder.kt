/*
 * Hosts the weather list view supplied by WeatherListService above an ad slot. A full bind with no
 * payloads clears the container, adds a fresh list view if the service returns one, hides the like
 * container and loads the ad. A partial bind only reloads the ad, once for each UpdateType.Ad
 * payload.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyWeatherListStatisticHelper
import com.dallelor.weather.databinding.LyItemHomeWeatherListBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeWeatherListBean
import com.service.weatherlist.WeatherListService

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AdLoader
import unnamed.ScreenUtils
import unnamed.ServiceLocator

/*************
 *首页-天气列表模块
*/

class LyHomeWeatherListHolder(private var binding:LyItemHomeWeatherListBinding ) : TsCommItemHolder<LyHomeWeatherListBean>(binding.root){
    /**
     * Registered so updateDianZanView receives TsUpdateZanViewEvent on the main thread; that
     * handler's body is empty.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscriber(mode= ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent){
    }
    override fun bindData(bean: LyHomeWeatherListBean?, objects: List<Any>?) {
        super.bindData(bean, objects)
        if (objects==null|| objects.isEmpty()){
            LyWeatherListStatisticHelper.weatherlistShow()
            binding.container.removeAllViews()
            val weatherListService = ServiceLocator.getInstance().getService(WeatherListService::class.java)
            val view = weatherListService.createWeatherListView(context)
            if (view!=null){
                binding.container.addView(view)
            }
            showZanView()
            loadAd()
        }else {
            try {
                for (i in objects.indices) {
                    // A payload that is not an UpdateType throws here, and the catch skips the
                    // remaining payloads.
                    val updateType = objects.get(i) as LyMultiTypeAdapter.UpdateType
                    when (updateType) {
                        LyMultiTypeAdapter.UpdateType.Ad -> loadAd()
                        else -> {}
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
    private fun showZanView(){
        val layoutParams = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        binding.zanContainer.visibility=View.GONE
        // Hides the like container and gives the list a 15dp bottom margin instead.
        layoutParams.bottomMargin = ScreenUtils.dpToPx(mContext,15f)
        binding.container.layoutParams = layoutParams
    }
    fun loadAd(){
        // mContext must be an Activity, otherwise the cast throws.
        AdLoader.load((mContext as Activity), binding?.adContainer, "ly_weather_list_corner")
    }


}
