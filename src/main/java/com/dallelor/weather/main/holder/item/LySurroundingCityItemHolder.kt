/*
 * Shows the surrounding-cities module of the home screen, plus a corner ad. A full bind with a
 * non-empty list does four things: it logs a show event, sets a click logger, asks
 * SurroundingService for a view built from the list and places it in container, and loads the ad.
 * An empty or null list hides the module. A payload bind only reloads the ad when it sees an Ad
 * update. EventBus registration follows the root view's attach state.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.TsUpdateZanViewEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyPeripheryStatisticHelper
import com.dallelor.weather.databinding.LyItemHomeSurroundingCityBinding
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.service.surrounding.SurroundingService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdLoader
import unnamed.ScreenUtils
import unnamed.ServiceLocator

class LySurroundingCityItemHolder(private var binding: LyItemHomeSurroundingCityBinding
    ) : TsCommItemHolder<LyHomeSurroundingBean?>(binding.getRoot()) {

    init {
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // row is on screen. It also keeps each register paired with an unregister.
        binding.getRoot().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().register(this@LySurroundingCityItemHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@LySurroundingCityItemHolder)
            }
        })
    }
    /**
     * Hides zanContainer and sets a 15dp bottom margin on container. This needs MarginLayoutParams
     * on container.
     */
    private fun showZanView(){
        val birdLayoutParams: ViewGroup.LayoutParams = binding.container.getLayoutParams()
        val birdStaggeredParams: ViewGroup.MarginLayoutParams = birdLayoutParams as ViewGroup.MarginLayoutParams
        binding.zanContainer.setVisibility(View.GONE)
        birdStaggeredParams.bottomMargin = ScreenUtils
            .dpToPx(mContext, 15.0f)
        binding.container.setLayoutParams(birdStaggeredParams)
    }

    fun loadAd() {
        // mContext must be an Activity, or the cast throws. The string names the ad slot passed to
        // AdLoader.
        AdLoader.load(mContext as Activity, binding.adContainer, "ly_weather_periphery_corner")
    }

    override fun bindData(bean: LyHomeSurroundingBean?, payloads: MutableList<Any?>?) {
        super.bindData(bean, payloads)
        // Partial update: payloads replace the full bind, so the cities view and the statistics
        // are left untouched.
        if (payloads != null && !payloads!!.isEmpty()) {
            try {
                for (updateType in payloads) {
                    // A non-UpdateType payload throws ClassCastException. It is caught below, and
                    // the remaining payloads are skipped.
                    val type: LyMultiTypeAdapter.UpdateType = updateType as LyMultiTypeAdapter.UpdateType
                    when (type){
                        LyMultiTypeAdapter.UpdateType.Ad -> loadAd()
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Full bind. Only a non-empty list builds the module.
            val surroundingList = bean?.surroundingList
            if (surroundingList != null && !surroundingList.isEmpty()) {
                setHomeViewVisible(binding.rootView)
                //展示日志
                LyPeripheryStatisticHelper.peripheryShow()
                // setOnClickListener replaces any earlier listener, so rebinding does not stack
                // click logs.
                binding.rootView.setOnClickListener {
                    Tracker.onClick(it)
                    //点击日志
                    LyPeripheryStatisticHelper.peripheryClick()
                }
                var mSurroundingCityView: ViewGroup?
                binding.container.removeAllViews()
                // The container is already cleared, so a null view leaves it empty. The !! throws
                // if SurroundingService is not registered, and this branch has no catch. hashCode
                // keys the view to this holder.
                mSurroundingCityView =  ServiceLocator.getInstance().getService(
                    SurroundingService::class.java
                )!!
                    .getSurroundingView(
                        getContext(),
                        """${hashCode()}""",
                        surroundingList
                    )
                if (mSurroundingCityView != null) {
                    binding.container.addView(mSurroundingCityView)
                }
                showZanView()
                // The ad loads on every full bind with data, and again on each Ad payload.
                loadAd()
            } else {
                // A null or empty list hides the whole root, so no blank card is shown.
                setHomeViewGone(binding.rootView)
            }
        }
    }
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: TsUpdateZanViewEvent){

    }

}
