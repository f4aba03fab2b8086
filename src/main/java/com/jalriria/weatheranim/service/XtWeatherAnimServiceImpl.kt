/*
 * Implements the weather animation service, routed at /weatheranim/anim, by delegating to two
 * managers. An AnimationManager drives the background view and a SkyconAnimationManager drives the
 * overlay. Each manager exists only after createAnimView or createAnimOverlay runs, and every
 * manager call uses a safe call, so calls made before that do nothing. init, setRepeat,
 * setRepeatCount and playSkycon also pass this instance to NoOpWeatherAnimHelper.
 */
package com.jalriria.weatheranim.service

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrilor.weatheranim.bean.AnimCallback
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherAnimService

import unnamed.AnimationManager
import unnamed.MainHandler
import unnamed.SkyconAnimationManager
import unnamed.NoOpWeatherAnimHelper

/**
 * 天气背景动画
 */
@Route(path = "/weatheranim/anim", name = "天气背景动画")
class XtWeatherAnimServiceImpl: WeatherAnimService {
    var animationManager: AnimationManager? = null

    var skyconManager: SkyconAnimationManager? = null

    override fun init(context: Context?) {
        NoOpWeatherAnimHelper.attach(this, context)
    }

    /**
     * 设置求情天气背景数据
     */
    override fun updateBackground(bg: UpdateBgEntity) {
        animationManager?.updateBackground(bg)
    }

    /**
     * 开启动画
     */
    override fun setAnimOpen(isOpen: Boolean) {
        animationManager?.setOpen(isOpen)
    }

    /**
     * 创建动画view
     * @param activity Activity?
     * @return View?
     */
    override fun createAnimView(activity: Activity?): View? {
        // A null activity sets animationManager to null and returns null. Each call replaces
        // whatever manager was held before.
        animationManager = activity?.let { AnimationManager(it) }
        return animationManager?.getView()
    }

    override fun createAnimOverlay(activity: Activity?): View? {
        // Unlike createAnimView, this builds the manager even when activity is null, and it
        // replaces any earlier overlay manager.
        skyconManager = SkyconAnimationManager(activity)
        Log.w("SkyconManager", "mSkyconManager = $skyconManager")
        Log.w("SkyconManager", "mSkyconManager?.skyconView = ${skyconManager?.getView()}")
        return skyconManager?.getView()
    }

    /**
     * 是否在播放动画
     * @return Boolean?
     */
    override fun isAnimRunning(): Boolean? {
        // Returns null, not false, while no animation view has been created.
        return animationManager?.isRunning()
    }

    /**
     * 设置无限循环
     * @param isRepeat Boolean
     */
    override fun setRepeat(isRepeat: Boolean) {
        // The value goes to NoOpWeatherAnimHelper first and then to the skycon manager, which may
        // still be null.
        NoOpWeatherAnimHelper.setMuted(this, isRepeat)
        skyconManager?.setRepeat(isRepeat)
    }

    /**
     * 设置视频动画回调
     * @param animCallback AnimCallback
     */
    override fun setAnimCallback(animCallback: AnimCallback) {
        animationManager?.setCallback(animCallback)
    }

    /**
     * 设置动画资源
     * @param iconFlag Int
     */
    override fun setAnimResource(iconFlag: Int) {
        animationManager?.setAnimResource(iconFlag)
    }

    /**
     * 立即播放指定天气
     * @param iconFlag String
     * @param isNight Boolean
     */
    override fun playSkycon(iconFlag: String, isNight: Boolean) {
        // Goes through NoOpWeatherAnimHelper with this instance rather than through skyconManager
        // directly.
        NoOpWeatherAnimHelper.setSkyconAnimated(this, iconFlag, isNight)
    }

    override fun setSkycon(skycon: String, isNight: Boolean) {
        skyconManager?.setSkycon(skycon, isNight)
    }

    override fun setRepeatCount(count: Int) {
        // The same count goes to NoOpWeatherAnimHelper.setFrameRate first, then to the overlay
        // manager if one exists.
        NoOpWeatherAnimHelper.setFrameRate(this, count)
        skyconManager?.setRepeatCount(count)
    }

    override fun setStartFrame(frame: Float) {
        skyconManager?.setStartFrame(frame)
    }

    /**
     * 停止播放动画
     */
    override fun stopAnim() {
        animationManager?.pause()
        // Besides pausing, stopAnim calls MainHandler.initMainHandler, while onPause only pauses.
        MainHandler.initMainHandler()
    }

    /**
     * Releases both managers but keeps the references, so calls made afterwards still reach the
     * released managers.
     */
    override fun onDestroy() {
        animationManager?.release()
        skyconManager?.release()
    }

    /**
     * 暂停动画
     */
    override fun onPause() {
        animationManager?.pause()
    }

    /**
     * 恢复动画
     */
    override fun onResume() {
        animationManager?.resume()
    }

    override fun startAnim() {
        animationManager?.start()
    }
}
