/*
 * A bottom guide popup with a countdown. Showing it starts a GuideCountDownTimer of totalTime
 * seconds that rewrites the tips text on each tick and calls voiceFinish at the end, which runs
 * countDownFinish and dismisses. The cancel button, onPause and a handled back press all cancel
 * the timer, so countDownFinish doesn't run after them. Only the cancel button runs onCancelClick.
 */
package com.module.voicebroadcast.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.cyberia.sky.R
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimatorConfig
import unnamed.AnimatorHelper

class LyVideoGuidePopup(
    private val mContext: Context,
    val countDownFinish: Callback,
    val onCancelClick: Callback,
) : BasePopupWindow(mContext) {

    private var parentView: View = createPopupById(R.layout.ly_layout_view_guide_bottom)
    private var totalTime = 3
    /**
     * Built lazily on first use with the totalTime of that moment, 3 giving 3000 ms. The one
     * instance is reused, and start() begins a full count again after a cancel.
     */
    private val countDownTimer by lazy {
        GuideCountDownTimer(
            this,
            totalTime * 1000L
        )
    }

    init {
        initView(parentView)
        setOutSideTouchable(true)
        setBackgroundColor(Color.TRANSPARENT)
        // Outside touches pass through but don't dismiss the popup, so it closes only through
        // cancel, back, onPause or the timer.
        setOutSideDismiss(false)
        setContentView(parentView)
    }

    private fun initView(parentView: View) {
        parentView.findViewById<View>(R.id.textCancel)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onCancelClick.invoke()
            countDownTimer.cancel()
            dismiss()
        }
        // Shows the full count, 3, before the first tick arrives.
        countDownText(totalTime)
    }

    fun voiceFinish() {
        countDownFinish.invoke()
        countDownTimer.cancel()
        dismiss()
    }

    fun countDownText(value: Int) {
        // The string resource is used as a format pattern with the count as its argument.
        parentView.findViewById<TextView>(R.id.textTips)!!.text =
            parentView.context.getString(R.string.xt_voiceplay_guide_tips)
                .format(value)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimatorHelper.builder()
            .setConfig(AnimatorConfig.DEFAULT_DISMISS)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimatorHelper.builder()
            .setConfig(AnimatorConfig.DEFAULT_SHOW)
            .toShow()
    }

    fun onPause() {
        dismiss()
        countDownTimer.cancel()
    }

    override fun onBackPressed(): Boolean {
        val handled = super.onBackPressed()
        if (handled) {
            countDownTimer.cancel()
        }
        return handled
    }

    fun setShowPopupWindow(isShowAd: Boolean) {
        // Nothing happens when isShowAd is false or the popup is already showing, so a visible
        // popup's timer is never restarted.
        if (isShowAd && !isShowing) {
            showPopupWindow()
            countDownTimer.start()
        }
    }

    fun interface Callback {
        fun invoke()
    }

}
