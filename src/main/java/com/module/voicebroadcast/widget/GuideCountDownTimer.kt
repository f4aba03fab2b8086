/*
 * Drives the guide popup's countdown. It ticks every second, shows the remaining whole seconds,
 * and calls the popup's voiceFinish when time runs out.
 */
package com.module.voicebroadcast.widget

import android.os.CountDownTimer

class GuideCountDownTimer(private val popup: LyVideoGuidePopup, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        var show = millisUntilFinished / 1000
        // Integer division rounds down, so adding 1 shows 2999 ms as 3 and 999 ms as 1.
        val aInt = show.toInt() + 1
        popup.countDownText(aInt)
        println(">>>>>>>>>>>>>>>>>>>>>>   $aInt")
    }

    override fun onFinish() {
        println(">>>>>>>>>>>>>>>>>>>>>>   onFinish")
        popup.voiceFinish()
    }

}
