/*
 * Hosts a weather chart fragment inside a list item. The generic bindData casts the bean and
 * passes it to the typed overload. That overload sets the container's visibility and margins and
 * stores the bean. On a full bind, or a MinutelyRain payload, it re-runs onAttachedToWindow if the
 * holder is attached. onAttachedToWindow builds the chart fragment through WeatherGraphicService
 * from the bean's minutes, temperature, wind and humidity entities and its description. It then
 * puts the fragment into the container through the child FragmentManager of mFragment, at most
 * once per isAdd cycle.
 */
package com.dallelor.weather.main.holder.item

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.event.LyMeteorologyItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyLayoutItemWeatherChartBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyWeatherChartHolderBean
import com.service.graphic.WeatherGraphicService
import unnamed.ConfigHelper
import unnamed.PermissionDialogManager
import unnamed.ServiceLocator

/**
 * 天气图表引用
 * @param binding
 * @param innerFragment
 */
class LyWeatherChartItemHolder(val binding: LyLayoutItemWeatherChartBinding,
                             val innerFragment: Fragment) : TsCommItemHolder<Any>(binding.getRoot(), innerFragment) {
    /**
     * Set by the typed bindData. onAttachedToWindow does nothing while it is null, so an attach
     * before the first bind builds no chart.
     */
    private var mTopHolderBean: LyWeatherChartHolderBean? = null

    /**
     * Holds the newest fragment from the service. The click callback reads it at click time, not
     * at creation time.
     */
    private var weatherFragment: Fragment? = null
    /**
     * True once a transaction has been committed. Later attaches still replace weatherFragment but
     * skip the transaction. Any Throwable in onAttachedToWindow resets it, so the next attach
     * retries.
     */
    private var isAdd = false
    private var isAttachToWindow = false

    /**
     * 天气图表Service
     */
    private val weatherChartService: WeatherGraphicService by lazy {
        ServiceLocator.getInstance().getService(WeatherGraphicService::class.java)
    }
    /**
     *  天气图表参考
     * @param dataBean  数据
     * @param weatherDesc 天气简述
     * @param onItemClick 图表点击回调
     * @return 图表参考
     */
    private fun provideWeatherChartView(
        dataBean: ChartAssembleBean?,
        weatherDesc: String?,
        onItemClick: (() -> Unit) -> Unit
    ): Fragment? {
        // With no chart data, null is returned, and onAttachedToWindow stops before
        // weatherFragment or isAdd change.
        if (dataBean == null) return null
        Log.w("dkkkkk", "=======>>>>> 0000 weatherDesc = $weatherDesc")
        var weatherChartService: WeatherGraphicService? = this.weatherChartService
        // The holder's hashCode is the key for the fragment. The click lambda is passed through
        // unchanged.
        return weatherChartService?.getGraphicFragment(
            """${hashCode()}""",
            dataBean.minutesEntity,
            dataBean.tempEntity,
            dataBean.windEntity,
            dataBean.humidityEntity,
            weatherDesc,
            onItemClick
        )
    }
    /**
     * A bean of any other type throws ClassCastException here, outside any catch.
     */
    override fun bindData(bean: Any?, list: MutableList<Any?>?) {

        // The cast gives the argument the static type LyWeatherChartHolderBean?, so this call
        // picks the typed overload instead of recursing.
        bindData(bean as LyWeatherChartHolderBean?, list)
    }

    override fun onAttachedToWindow() {
        if (mTopHolderBean == null) return
        try {
            isAttachToWindow = true
            Log.w("dkkkkk", "=======>>>>> 0000 mTopHolderBean!!.weatherDesc.toString = $mTopHolderBean")
            Log.w("dkkkkk", "=======>>>>> 0000 mTopHolderBean!!.weatherDesc = ${mTopHolderBean!!.weatherDesc}")
            // The chart passes an action on click. It runs only after PermissionDialogManager
            // reports completion, and only once weatherFragment is set. Earlier clicks are
            // dropped.
            val fragment = provideWeatherChartView(
                mTopHolderBean!!.dataBean,
                mTopHolderBean!!.weatherDesc
            ) { action ->
                val chartFragment = weatherFragment
                if (chartFragment != null)
                    PermissionDialogManager.getInstance().show(mContext as FragmentActivity, chartFragment,
                        object : PermissionDialogManager.PlayVoiceBaseCallback() {
                            override fun onComplete() {
                                action()
                            }
                        }
                    )
            }
            // A null fragment keeps the previously shown chart and leaves isAdd unchanged.
            if (fragment == null) {
                return
            }
            weatherFragment = fragment
            //图表参考展现日志
            LyStatisticHelper.meteorologyShow(LyMeteorologyItem.CHART)
            //如果没有添加，就添加
            if (weatherFragment != null && !isAdd) {
                // commitNowAllowingStateLoss runs synchronously and still works after the host's
                // state is saved. The fragment is therefore in item_chart_fragment_container when
                // this method returns.
                val transaction: FragmentTransaction = mFragment.getChildFragmentManager().beginTransaction()
                transaction.replace(R.id.item_chart_fragment_container, weatherFragment!!)
                isAdd = true
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            isAdd = false
        }
    }
    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        isAttachToWindow = false
    }
    fun bindData(topHolderBean: LyWeatherChartHolderBean?, payloads: MutableList<Any?>?) {
        super.bindData(topHolderBean, payloads)
        // A null bean returns before mTopHolderBean is overwritten, so the last good bean stays in
        // use.
        if (topHolderBean == null) return
        // When isAohEnabled is false and chart data is present, the branch below makes the
        // container visible with the tab margin. Missing data keeps it hidden.
        if (topHolderBean!!.dataBean == null) {
            //如果没有拿到数据，就移除Chart
            setHomeViewGone(binding.itemChartFragmentContainer)
        } else {
            setNormalBottomMargin(binding.itemChartFragmentContainer)
        }
        // When isAohEnabled is true, only the normal margin is applied. Visibility stays as the
        // branch above left it.
        if (ConfigHelper.isAohEnabled()){
            setNormalBottomMargin(binding.itemChartFragmentContainer)
        }else if (topHolderBean.dataBean != null){
            binding.itemChartFragmentContainer.setVisibility(View.VISIBLE)
            setTabBottomMargin(binding.itemChartFragmentContainer)
        }
        Log.w("dkkkkk", "=======>>>>> -11111 bindData = topHolderBean.weatherDesc = ${topHolderBean.weatherDesc}")
        //结果赋值后，进行UI渲染
        mTopHolderBean = topHolderBean
        if (payloads != null && payloads!!.isNotEmpty()) {
            try {
                val length: Int = payloads.size
                for (i in 0 until length) {
                    val updateType: LyMultiTypeAdapter.UpdateType =
                        payloads[i] as LyMultiTypeAdapter.UpdateType? ?: return
                    when (updateType){
                        // Only MinutelyRain rebuilds the chart, and only while attached. Other
                        // update types leave the fragment as is.
                        LyMultiTypeAdapter.UpdateType.MinutelyRain -> if (isAttachToWindow) {
                            onAttachedToWindow()
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        } else {
            // Full bind rebuilds immediately when attached. Otherwise the next attach does it with
            // the stored bean.
            if (isAttachToWindow) {
                onAttachedToWindow()
            }
        }
    }


}
