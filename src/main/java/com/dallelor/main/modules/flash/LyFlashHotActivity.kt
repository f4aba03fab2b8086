/*
 * Runs the splash page for a hot start: it sizes and loads a splash image, loads an ad pojo and a
 * splash ad, and then moves on to LyMasterHotActivity. loadAd runs in launch, stores the pojo in
 * loadZyyAdPojo, and either jumps at once or calls loadRichAd. loadRichAd posts mainRunnable on
 * mHandler as a timeout for the whole splash duration. The ad callbacks cancel that timeout and
 * then jump, wait on mAdCloseRunnable, or dismiss the pojo's dialog. destroy empties the ad
 * container and drops pending handler messages, so no jump fires after teardown.
 */
package com.dallelor.main.modules.flash

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.RemindStatisticHelper
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.databinding.LyActivityFlashBinding
import com.dallelor.main.modules.flash.entitys.LySplashEntity
import com.service.bean.RemindType
import com.service.remind.RemindService
import unnamed.AdListener
import unnamed.AdManager
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.ConfigHelper
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SplashCallback
import unnamed.SplashRepository
import unnamed.ZyyAdLoader
import unnamed.launch

/**
 * ARouter registers this page under the path, so it can be opened by that string instead of by
 * class.
 */
@Route(path = "/main/FlashHotActivity")
class LyFlashHotActivity : LyAbsBaseActivity<LyActivityFlashBinding>() {
    override fun isRequestPartConfig(): Boolean {
        return true
    }

    override fun isFlashHot(): Boolean {
        return true
    }
override fun isMaster(): Boolean {
        return false
    }

    /**
     * Opens LyMasterHotActivity with the no-op animation for both enter and exit, so the switch
     * shows no transition.
     */
    override fun startNextMasterActivity() {
        //开屏页结束之后跳转至首页
        startActivity(Intent(
            this@LyFlashHotActivity, LyMasterHotActivity::class.java
        ))
        //跳入页面无动画
        overridePendingTransition(com.cyberia.sky.R.anim.ly_enter_exit_anim_no, com.cyberia.sky.R.anim.ly_enter_exit_anim_no)
        // Removes the splash from the back stack, so Back from the next page does not return here.
        finish()
    }

    override fun currentPageId(): String {
        return "start_page"
    }

    override fun resume() {
        // Uses the same "start_page" id as currentPageId, and pause closes it with onViewPageEnd.
        LyStatistic.onViewPageStart("start_page")
    }

    override fun pause() {
       LyStatistic.onViewPageEnd("start_page", "")
    }

    override fun destroy() {
        // destroy can run before the binding is set, and reading binding would then fail, so it
        // returns early.
        if (!bindingIsInitialized()) {
            return
        }
        binding.apply {
            if (splashContainer != null) {
                splashContainer.removeAllViews()
            }
            // Passing null drops every pending callback, including the mainRunnable timeout, so no
            // jump is posted after destroy.
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //热启动统计
        val remindService =
            ServiceLocator.getInstance().getService(RemindService::class.java)
        // Without a RemindService the hot-start statistic is skipped; super.onCreate has already
        // run, so the page still works.
        if (remindService == null) {
            return
        }
        // Reports a hot start together with the enabled state of the water, air-quality, warning
        // and festival reminders.
        RemindStatisticHelper.iStart("热启",
            remindService.isRemindTypeEnabled(RemindType.WATER),
            remindService.isRemindTypeEnabled(RemindType.AIR_QUALITY),
            remindService.isRemindTypeEnabled(RemindType.WARNING),
            remindService.isRemindTypeEnabled(RemindType.FESTIVAL)
        )
    }

    override fun requestSplashImage() {
        super.requestSplashImage()
        //设置默认图广告容器高度
        val requestSplashParams = binding.ivDefaultSplash.layoutParams
        requestSplashParams.width = ScreenUtils.getScreenWidth(this)
        // Keeps a 375:557 ratio with integer division, e.g. a 1080 px wide screen gives 1080 * 557
        // / 375 = 1604 px high.
        requestSplashParams.height = (requestSplashParams.width * 557 / 375)
        binding.ivDefaultSplash.layoutParams = requestSplashParams

        SplashRepository.getInstance().loadSplash(this, object : SplashCallback {

            override fun onSplashLoaded(splashEntity: LySplashEntity) {
                Logger.debug("dkkk", "加载图片:$splashEntity")
                // With an empty URL no request is made, and the default image stays as laid out.
                if (TextUtils.isEmpty(splashEntity.imageUrl)) {
                    return
                }
                try {
                    // Cross-fades the image into ivDefaultSplash, falls back to
                    // ly_splash_default_bg on error, and caches with DiskCacheStrategy.ALL;
                    // SplashImageListener reveals ivSplashBg once the image is ready.
                    Glide
                        .with(this@LyFlashHotActivity)
                        .load(splashEntity.imageUrl)
                        .listener(
                            SplashImageListener(this@LyFlashHotActivity)
                        )
                        .transition(DrawableTransitionOptions().crossFade())
                        .apply(
                            RequestOptions()
                                .error(com.cyberia.sky.R.mipmap.ly_splash_default_bg)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.ivDefaultSplash)
                } catch (e: Exception) {
                    // Catches failures thrown while building the request, such as starting a load
                    // for a destroyed activity, so they do not crash the splash.
                    e.printStackTrace()
                }
            }

            //开屏图片加载失败
            override fun onLoadError() {
            }
        })
    }


    override fun loadAd() {
        launch(
            AppScope.scope,
            CoroutineDispatchers.getScope()
        ) {
            // loadPojo suspends inside launch, so the page may have changed state by the time the
            // checks below run.
            val pojo = ZyyAdLoader.loadPojo(this@LyFlashHotActivity, "ly_start_activity_hot_3.0")
            // The page may have been closed while the pojo was loading; nothing more to do then.
            if (isFinishing || isDestroyed) {
                return@launch
            }
            // Stored so that onAdExposed can later dismiss the pojo's dialog.
            loadZyyAdPojo = pojo
            // A ready pojo together with the ConfigHelper.isAstanZero() flag skips the splash ad
            // entirely and jumps straight on.
            if (pojo.isReady() && (ConfigHelper.isAstanZero())) {
                startMainActivityByAd()
                return@launch
            }
            if (!AdManager.getInstance().isAdAvailable("ly_start_hot")) {
                // Added only when "ly_start_hot" has no available ad; from then on the pojo's
                // dialog is dismissed whenever this page pauses.
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        pojo.dialog?.dismiss()
                    }
                })
            }
            loadRichAd()
        }
    }

    /**
     * Null until loadAd's coroutine finishes loading; it is read by the exposure callback in
     * loadRichAd.
     */
    var loadZyyAdPojo : ZyyAdLoader.AdPojo? = null


    private fun loadRichAd(){
        Logger.debug(
            "XtAbsBaseActivity==》》 ", "请求开屏广告...."
        )
        //开屏页面总展现时间设置
        val splashAdDuration: Long = AdManager.getInstance().getSplashDuration("ly_start_hot")
        Logger.log(
            "XtAbsBaseActivity==》》 ", "开屏页面总展现时间：$splashAdDuration"
        )
        // mainRunnable acts as the fallback jump after splashAdDuration ms; the success, error and
        // exposure callbacks each remove it first.
        mHandler.postDelayedRunnable(mainRunnable, splashAdDuration);
        // Asks for a double splash on "ly_start_hot" and "ly_start_hot_2" rendered in flAdsLayout;
        // each setter is safe-called, so a null return leaves adParams null.
        val adParams = OsAdRequestParams()
            .setActivity(this@LyFlashHotActivity)
            ?.setDoubleSplash(true)
            ?.setAdContainer(binding.flAdsLayout)
            ?.setAdPosition("ly_start_hot")
            ?.setAdPosition2("ly_start_hot_2")


        AdManager.getInstance().loadAd(adParams, object : AdListener {
            override fun onAdSuccess(adModel: OsAdCommModel<*>?) {
                //广告拉取成功
                Logger.info(
                    "XtAbsBaseActivity==》》 ", "onAdSuccess 冷启动"
                )
                mHandler.removeCallbacks(mainRunnable);
                // A model with a container shown gets up to 5000 ms before mAdCloseRunnable runs;
                // a null model jumps immediately.
                if (adModel != null) {
                    if (binding.flAdsLayout == null) {//无开屏广告容器时直接跳转到下一页
                        startMainActivityByAd()
                    } else { //有开屏广告容器时等待跳转
                        LyMainApp.postToMainDelayed(mAdCloseRunnable, 5000)
                    }
                } else {
                    startMainActivityByAd()
                }
            }

            override fun onAdError(adModel: OsAdCommModel<*>?, errCode: Int, errMsg: String?) {
                if (adModel != null) {
                    Logger.debug(
                        "XtAbsBaseActivity==》》 ",
                        "adError 冷启动-----" + errCode + "---" + errMsg + "--" + adModel
                    )
                }
                // On error both pending runnables are cancelled before the single jump, so neither
                // fires a second navigation later.
                mHandler.removeCallbacks(mainRunnable);
                LyMainApp.removeFromMain(mAdCloseRunnable)
                startMainActivityByAd()
            }

            override fun onAdClicked(adModel: OsAdCommModel<*>?) {
                //广告点击
                Logger.info(
                    "XtAbsBaseActivity==》》 ", "adClicked 冷启动"
                )
            }

            override fun onAdExposed(adModel: OsAdCommModel<*>?) {
                //广告曝光
                Logger.info(
                    "XtAbsBaseActivity==》》 ", "adExposed 冷启动"
                )
                // Once the ad is shown, both timers are cancelled, so after exposure only
                // onAdClose moves the page on.
                mHandler.removeCallbacks(mainRunnable);
                LyMainApp.removeFromMain(mAdCloseRunnable)
                loadZyyAdPojo?.dialog?.dismiss()
            }

            override fun onAdClose(adModel: OsAdCommModel<*>?) {
                //广告关闭
                Logger.info(
                    "XtAbsBaseActivity==》》 ", "adClose 冷启动"
                )
                // The close path drops the pending 5-second runnable, sets canJump, and then
                // jumps.
                LyMainApp.removeFromMain(mAdCloseRunnable)
                canJump = true
                startMainActivityByAd()
            }
        })
    }
}
