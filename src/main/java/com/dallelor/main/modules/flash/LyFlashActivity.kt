/*
 * Runs the cold-start splash screen. onCreate records which remind types are enabled, and loadAd
 * fetches a loader result that decides between going straight to the main screen and requesting a
 * splash ad. Before the ad request, loadRichAd posts mainRunnable as a whole-page timeout. The ad
 * callbacks cancel that timeout and the mAdCloseRunnable fallback in different combinations, then
 * move on through startMainActivityByAd. destroy clears the container and every pending mHandler
 * message.
 */
package com.dallelor.main.modules.flash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.RemindStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.databinding.LyActivityFlashBinding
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
import unnamed.ZyyAdLoader
import unnamed.launch

/**
 * 欢迎页
 */
@Route(path = "/main/FlashActivity")
class LyFlashActivity : LyAbsBaseActivity<LyActivityFlashBinding>() {

    /**
     * Stays null until loadAd's coroutine assigns it, so an exposure that arrives earlier skips
     * the dialog dismissal.
     */
    var loadZyyAdPojo: ZyyAdLoader.Pojo? = null

    override fun isRequestPartConfig(): Boolean {
        return false;
    }

    override fun isFlashHot(): Boolean {
        return false;
    }

    override fun pause() {
        LyStatistic.onViewPageEnd("start_page", "")
    }

    private fun loadRichAd(){
        Logger.debug("XtAbsBaseActivity==》》 ","请求开屏广告....",)

        // 开屏页面总展现时间限制
        val fullTime = AdManager.getInstance().getFullShowTime("ly_start_cold")
        Logger.info("XtAbsBaseActivity==》》 ","开屏页面总展现时间："+fullTime)
        // mainRunnable fires after fullTime milliseconds unless onAdError, onAdExposed or
        // onAdSuccess removes it first.
        mHandler.postDelayedRunnable(mainRunnable,fullTime.toLong())

        val stubView = binding.flAdsLayout
        // The builder is chained with safe calls, so a null return at any step leaves params null.
        // The two positions go with the double-splash flag.
        val params = OsAdRequestParams()
            .setActivity(this)
            ?.setDoubleSplash(true)
            ?.setAdContainer(stubView)
            ?.setAdPosition("ly_start_cold")
            ?.setAdPosition2("ly_start_cold_2")
        AdManager.getInstance().requestAd(params, object : AdListener {

            override fun onAdError(calledModel: OsAdCommModel<*>?, code: Int, msg: String?) {
                if (null != calledModel) {
                    Logger.debug("XtAbsBaseActivity==》》 ","adError 冷启动-----$code---$msg--$calledModel")
                }
                // Both pending runnables are cancelled before navigating, so neither the timeout
                // nor the close fallback can run startMainActivityByAd a second time.
                mHandler.removeCallbacks(mainRunnable)
                LyMainApp.removeFromMain(mAdCloseRunnable)
                startMainActivityByAd()
            }

            override fun onAdClicked(calledModel: OsAdCommModel<*>?) {
                Logger.log("XtAbsBaseActivity==》》 ","adClicked 冷启动")
            }
            override fun onAdExposed(calledModel: OsAdCommModel<*>?) {
                Logger.log("XtAbsBaseActivity==》》 ","adExposed 冷启动")
                // Exposure only cancels the pending runnables and does not navigate. Leaving the
                // page waits for onAdClose or onAdError.
                mHandler.removeCallbacks(mainRunnable)
                LyMainApp.removeFromMain(mAdCloseRunnable)
                // 广告曝光后关闭 loading 弹窗
                loadZyyAdPojo?.getDialog().apply {
                    this?.dismiss()
                }
            }
            override fun onAdClose(calledModel: OsAdCommModel<*>?) {
                Logger.log("XtAbsBaseActivity==》》 ","adClose 冷启动")
                LyMainApp.removeFromMain(mAdCloseRunnable)
                // Of these callbacks, only onAdClose sets canJump before navigating.
                canJump = true
                startMainActivityByAd()
            }

            override fun onAdSuccess(calledModel: OsAdCommModel<*>?) {
                Logger.log("XtAbsBaseActivity==》》 ","onAdSuccess 冷启动")
                // Success cancels the timeout. Navigation then comes from this branch, from
                // onAdClose, or from mAdCloseRunnable five seconds later.
                mHandler.removeCallbacks(mainRunnable)
                if (null == calledModel) {
                    startMainActivityByAd()
                } else {
                    if (null == binding.flAdsLayout) {
                        startMainActivityByAd()
                    } else {
                        // 五秒后执行 mAdCloseRunnable
                        LyMainApp.postToMainDelayed(mAdCloseRunnable, 5000L)
                    }
                }
            }
        })
    }
    override fun currentPageId(): String {
        return "start_page"
    }

    override fun loadAd() {
        launch(AppScope, CoroutineDispatchers.main()) {
            val loadPojo = ZyyAdLoader.loader.loadPojo(
                this@LyFlashActivity,
                "ly_start_activity_cold_3.0"
            )
            // The load suspends, so the activity may have finished in the meantime. Returning here
            // stops navigation and ad work on a dead screen.
            if (isFinishing || isDestroyed) {
                return@launch
            }
            loadZyyAdPojo = loadPojo
            // A cache hit combined with the config flag skips the splash ad entirely.
            if (loadPojo.isCacheHit && ConfigHelper.isAstanZero()) {
                startMainActivityByAd()
            } else {
                // The pause observer closes the loader's dialog only when no "ly_start_cold"
                // position is configured. Otherwise onAdExposed closes it.
                if (!AdManager.getInstance().hasAdPosition("ly_start_cold")) {
                    lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        fun onPause() {
                            loadPojo.getDialog().apply {
                                this?.dismiss()
                            }
                        }
                    })
                }

                loadRichAd()
            }
        }
    }


    override fun isMaster(): Boolean {
        return false
    }

    override fun requestSplashImage() {
        super.requestSplashImage()
        with(binding.ivDefaultSplash) {
            val params = layoutParams
            params.width = ScreenUtils.getScreenWidth(this@LyFlashActivity)
            // Keeps a 375:557 aspect ratio using integer division. For example, a width of 1080
            // gives 1080*557/375 = 1604, with the fraction dropped.
            params.height = params.width * 557 / 375
            layoutParams = params
        }
    }

    override fun resume() {
        LyStatistic.onViewPageStart("start_page");

    }

    /**
     * 开启 LyMasterActivity 并关闭当前页面
     */
    override fun startNextMasterActivity() {
        startActivity(Intent(this,LyMasterActivity::class.java))
        // The same animation is used for both enter and exit.
        overridePendingTransition(R.anim.ly_enter_exit_anim_no, R.anim.ly_enter_exit_anim_no)
        finish()
    }

    /**
     * 记录冷启动打开统计
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the service is missing, onCreate returns right after super, so the cold-start
        // statistic is not recorded.
        val mRemindService = ServiceLocator.getInstance().getService(RemindService::class.java)
            ?: return

        RemindStatisticHelper.iStart(
            "冷启",
            mRemindService.isRemindTypeEnabled(RemindType.WATER),
            mRemindService.isRemindTypeEnabled(RemindType.AIR_QUALITY),
            mRemindService.isRemindTypeEnabled(RemindType.WARNING),
            mRemindService.isRemindTypeEnabled(RemindType.FESTIVAL)
        )
    }

    override fun destroy() {
        // The binding may never have been set if the activity is destroyed early. Reading it would
        // then fail, so cleanup is skipped.
        if (!bindingIsInitialized()) {
            return
        }
        with(binding.splashContainer) {
            this?.removeAllViews()
        }
        // Passing null removes every callback and message on mHandler, including the mainRunnable
        // timeout. Runnables posted through LyMainApp are not affected.
        mHandler?.removeCallbacksAndMessages(null)
    }
}
