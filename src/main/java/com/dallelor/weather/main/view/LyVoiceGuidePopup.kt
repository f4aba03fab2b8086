/*
 * Shows a transparent home-screen popup holding a Lottie view that guides the user to the voice
 * tab. Tapping the animation records a click statistic, posts an event asking the home screen to
 * switch to the voice tab, and closes the popup. Touches outside the popup pass through and do not
 * close it. Showing links the popup to its anchor view, and dismissing clears that link.
 */
package com.dallelor.weather.main.view

import android.content.Context
import android.graphics.Color
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R

import org.simple.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow

import unnamed.EventType
import com.comm.widget.helper.LottieHelper

/**
 * 首页语音指引
 */
class LyVoiceGuidePopup(private val mContext: Context) : BasePopupWindow(mContext) {
    private lateinit var lottieView: LottieAnimationView
    private lateinit var lottieHelper: LottieHelper

    init {
        val popupRoot = createPopupById(R.layout.ly_layout_voice_guide)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideTouchable(true)
        //弹窗以外是否可以点击响应
        setOutSideDismiss(false)

        initView(popupRoot)
        setContentView(popupRoot)
    }

    private fun initView(popupRoot: View) {
        // The !! throws at construction if the layout lacks this view.
        lottieView = popupRoot.findViewById<LottieAnimationView>(R.id.ts_voice_guide_lottieview)!!
        lottieHelper = LottieHelper(lottieView)
        lottieView.setOnClickListener {
            LyStatisticHelper.homeClick("5", "voice_guide_1")

            // The event is posted on the default EventBus, so only subscribers registered there
            // react.
            EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.VOICE_TAB, EventType.SWITCH_TAB))
            dismiss()
        }
    }

    override fun dismiss() {
        // Passing null detaches the popup from the anchor it was linked to when shown.
        linkTo(null)
        super.dismiss()
    }

    override fun showPopupWindow(anchorView: View?) {
        linkTo(anchorView)
        super.showPopupWindow(anchorView)
    }

    private fun showLottie() {
    }
}
