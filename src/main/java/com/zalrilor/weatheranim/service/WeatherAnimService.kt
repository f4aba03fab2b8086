/*
 * Provider contract for the weather animation view. A caller creates the view or overlay from an
 * Activity and picks what to play by sky code or resource id. It can tune repeat and start frame,
 * then drive playback with start, stop, onResume, onPause and onDestroy.
 */
package com.zalrilor.weatheranim.service

import android.app.Activity
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.weatheranim.bean.AnimCallback
import com.zalrilor.weatheranim.bean.UpdateBgEntity

/**
 * @Explain: WeatherAnimService
 */
interface WeatherAnimService : IProvider {
    /**
     * 设置动画回调
     */
    fun setAnimCallback(callback: AnimCallback)

    /**
     * 创建动画View
     */
    fun createAnimView(activity: Activity?): View?

    fun createAnimOverlay(activity: Activity?): View?

    fun playSkycon(skycon: String, isNight: Boolean)

    fun setAnimResource(resId: Int)

    fun setSkycon(skycon: String, isNight: Boolean)

    /**
     * 设置动画是否可循环播放
     */
    fun setRepeat(isRepeat: Boolean)

    /***设置循环次数  */
    fun setRepeatCount(repeatCount: Int)

    /***设置动画是否启用  */
    fun setAnimOpen(isOpen: Boolean)

    fun setStartFrame(startFrame: Float)

    /**
     * 开始播放动画
     */
    fun startAnim()

    /**
     * 停止播放动画
     */
    fun stopAnim()

    fun onResume()

    fun onPause()

    /**
     * Takes the cache, pause and status flags together with the area and sky code in one call.
     */
    fun updateBackground(entity: UpdateBgEntity)

    /***获取动画执行状态  */
    fun isAnimRunning(): Boolean?

    fun onDestroy()

    override fun init(context: Context?)

}
