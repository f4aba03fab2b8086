/*
 * Runs the launcher screen: it sets up a full-screen window, waits for the privacy protocol to be
 * accepted, and after 2500 ms starts a chain of requests. startFlashActivity loads the switch
 * config, autoLogin waits on the user callbacks, requestAdConfig asks for ad config, and
 * startActivity forwards the launch intent's extras to LyFlashActivity or LyMasterActivity and
 * finishes. Each step moves on whether its request succeeds or fails, so a config error never
 * stalls the launch.
 */
package com.dallelor.main.modules.flash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.component.statistic.applog.LyAppLogUtil
import com.component.statistic.helper.LyAttributionStatisticHelper
import com.component.statistic.utils.LyStatisticCacheUtil
import com.dallelor.main.app.LyMainApp
import com.dallelor.main.databinding.LyActivityLauncherLayoutBinding
import com.dallelor.main.plugs.WeatherForecastPlugin
import unnamed.AdManager
import unnamed.ConfigCallback
import unnamed.ConfigListener
import unnamed.ConfigHelper
import unnamed.PrivacyCallback
import unnamed.PrivacyHelper
import unnamed.ScreenUtils
import unnamed.SplashRepository
import unnamed.StartupHelper
import unnamed.StatisticFlags
import unnamed.TimeLogger

class LyLauncherActivity : TsBaseBusinessActivity<LyActivityLauncherLayoutBinding>() {
    private val TAG = "LauncherActivity -->>"

    override fun preInit() {
        // preInit runs before the content is set, which requestWindowFeature needs.
        enalbeTranslation = false
        initTheme()
    }

    private fun initTheme() {
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // requestWindowFeature throws once content has been added, and the catch keeps startup
        // going in that case.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Translucent navigation plus no layout limits let the splash draw under the
                // system bars.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //允许内容延伸到刘海/打孔区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = getWindow().getAttributes()
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            getWindow().setAttributes(lp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeLogger.startTiming("APP初始化总时长")
        // This timer is ended in startActivity, after the next page has been started.
        TimeLogger.startTiming(TAG + " 初始化总时长")
        // Only onAccepted continues the chain, so if the protocol is not accepted nothing further
        // starts from here; both paths wait 2500 ms.
        if (!PrivacyHelper.isProtocolAccepted()) {
            PrivacyHelper.showProtocol(
                this,
                object : PrivacyCallback {
                    override fun onAccepted() {
                        LyMainApp.postToMainDelayed(Runnable { startFlashActivity() }, 2500)
                    }
                })
        } else {
            LyMainApp.postToMainDelayed(Runnable { startFlashActivity() }, 2500)
        }
    }

    fun autoLogin() {
        // With an empty id the callbacks are registered after a 500 ms delay; otherwise they are
        // registered at once, and both branches then do the same work.
        if (TextUtils.isEmpty(LyAppLogUtil.getBddid())) {
            LyMainApp.postToMainDelayed(Runnable {
                WeatherForecastPlugin
                    .registerUserCallback { isNewUser ->
                        if (!isNewUser) {
                            // Returning users wait for the upgrade callback before the ad config
                            // is requested, while new users go straight to requestAdConfig.
                            WeatherForecastPlugin
                                .registerUpgradeCallback { isUpdateUser ->
                                    requestAdConfig()
                                }
                        } else {
                            requestAdConfig()
                        }
                    }
            }, 500)
        } else {
            WeatherForecastPlugin
                .registerUserCallback { isNewUser ->
                    if (!isNewUser) {
                        WeatherForecastPlugin
                            .registerUpgradeCallback { isUpdateUser ->
                                requestAdConfig()
                            }
                    } else {
                        requestAdConfig()
                    }
                }
        }
    }

    fun requestAdConfig() {
        LyAttributionStatisticHelper.disposeRequest("广告配置", "1")
        // Requests config for four comma-separated positions, and both success and failure
        // continue to startActivity.
        AdManager.getInstance().requestConfig(
            this@LyLauncherActivity,
            "ly_start_cold,ly_start_activity_cold_3.0,ly_weather_biginsert_cold,ly_apply_back",
            object : ConfigListener {

                override fun onSuccess() {
                    super.onSuccess()
                    startActivity()
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    super.onFailed(errCode, errMsg)
                    startActivity()
                }
            })
    }

    fun startActivity() {
        // The config flag picks the target: true opens LyFlashActivity, false opens
        // LyMasterActivity, and both receive the launch intent's extras.
        val wmKeepMain = ConfigHelper.isAosccEnabled()
        val intent: Intent? = getIntent()
        if (wmKeepMain) {
            val mainIntent = Intent(this, LyFlashActivity::class.java)
            if (intent != null) {
                mainIntent.putExtras(intent)
            }
            startActivity(mainIntent)
            finish()
        } else {
            val mainIntent = Intent(this, LyMasterActivity::class.java)
            if (intent != null) {
                mainIntent.putExtras(intent)
            }
            startActivity(mainIntent)
            finish()
        }
        TimeLogger.endTiming(TAG + " 初始化总时长")
    }

    override fun initView()
    {
        //设置默认图广告容器高度
        val requestSplashParams: ViewGroup.LayoutParams =
            binding.ivDefaultSplash.layoutParams
        // Same 375:557 sizing as the hot splash, e.g. a 1080 px width gives 1604 px.
        requestSplashParams.width = ScreenUtils.getScreenWidth(this)
        requestSplashParams.height =
            (requestSplashParams.width * 557 / 375)
        binding.ivDefaultSplash.setLayoutParams(requestSplashParams)
    }

    fun startFlashActivity()
    {
        //开始请求广告配置 此标记用于统计
        StatisticFlags.startFlag = "1"
        LyAttributionStatisticHelper.disposeRequest("开关配置", "1")
        StartupHelper.prepare()
        LyStatisticCacheUtil.plusStartTimes()
        TimeLogger.startTiming("APP初始化请求广告配置时长")
        // On success the config timer ends and, if ConfigHelper.isCln() holds, allPure is
        // reported; on failure the timer is left running but autoLogin still runs.
        SplashRepository.getInstance()
            .loadConfig(this, object : ConfigCallback {
                override fun onConfigSuccess() {
                    TimeLogger.endTiming("APP初始化请求广告配置时长")
                    autoLogin()
                    if (ConfigHelper.isCln()) {
                        LyAttributionStatisticHelper.allPure("1")
                    }
                }

                override fun onConfigFailed(code: Int) {
                    autoLogin()
                }
            })
    }
}
