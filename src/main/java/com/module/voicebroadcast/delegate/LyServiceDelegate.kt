/*
 * Routed service that decides when the voice broadcast plays and where its detail is shown. Speech
 * text is cached per area code in memory, while the background flag and the last cold start time
 * live in MMKV. onVoiceColdStart sets shouldAutoPlay from the auto-play setting, and the next
 * showVoiceSpeech call consumes it, so at most one automatic play happens per cycle.
 * playDetailVoice plays directly on the home page of MainActivity; elsewhere it shows a top popup
 * that leads to LyVoicePlayDetailActivity.
 */
package com.module.voicebroadcast.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.widget.dialog.TsBaseCenterDialog
import com.cyberia.sky.R
import com.module.voicebroadcast.mvp.ui.activity.LyVoicePlayDetailActivity
import com.module.voicebroadcast.mvp.ui.activity.LyVoiceSettingActivity
import com.module.voicebroadcast.mvp.ui.vm.Checked
import com.module.voicebroadcast.widget.LyTopTipsPopup
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.main.WeatherMainService
import com.service.voiceplay.VoicePlayDetailService
import com.service.voiceplay.VoicePlayService

import java.util.Date

import org.simple.eventbus.EventBus

import unnamed.AutoPlaySettings
import unnamed.DateHelper
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.NotificationHelper
import unnamed.ServiceLocator

@Route(path = "/voiceplaydetail/service")
class LyServiceDelegate : VoicePlayDetailService {

    private val voicePlayServer by lazy { ServiceLocator.getInstance().getService<VoicePlayService>(VoicePlayService::class.java) }

    private val weatherMainService by lazy { ServiceLocator.getInstance().getService<WeatherMainService>(WeatherMainService::class.java) }

    private val cityServer by lazy { ServiceLocator.getInstance().getService<TsDBServerDelegateSub>(TsDBServerDelegateSub::class.java) }

    /**
     * Filled by showVoiceSpeech and read by getVoiceDetailContent. It lives only as long as this
     * service object.
     */
    private val speechContents = HashMap<String, String>()

    /**
     * Starts true, so a showVoiceSpeech call made before any onVoiceColdStart call can still
     * auto-play.
     */
    private var shouldAutoPlay: Boolean = true

    override fun openVoiceDetail(context: Context) {
        NotificationHelper.instance.setup(context)
        NotificationHelper.instance.showNotification()
    }

    override fun isVoiceDetailShowing(): Boolean {
        return MmkvStore.getInstance()
            .getBoolean("isBackground", false)
    }

    override fun setVoiceDetailDate(date: Date) {
    }


    override fun showVoiceSpeech(areaCode: String, speechContent: String) {

        val autoPlay = AutoPlaySettings.getSharedInstance().getAutoPlay()

        // 保存每个城市的语音内容
        if (speechContent.isNotEmpty()) {
            // An empty speech keeps the earlier text for that area instead of erasing it.
            speechContents[areaCode] = speechContent
        }

        // EveryDay plays without checking the current page and stamps the cold start time. That
        // stamp makes onVoiceColdStart keep the flag false for the rest of the same day.
        if (autoPlay == Checked.EveryDay && shouldAutoPlay) {
            voicePlayServer?.playVoiceByAreaCode(areaCode)
            recordColdStartTime()  // 记录冷启动
            shouldAutoPlay = false  // 防止冷启动多次播放
        } else if (autoPlay == Checked.EveryTime) {
            // With EveryTime the flag is cleared even when the page is not home_page, so that
            // start gets no later auto-play. Other settings leave the flag unchanged.
            if (shouldAutoPlay) {
                // 每次启动 不是首页的时候不会播放
                if (weatherMainService?.getCurrentPageId() == "home_page") {
                    voicePlayServer?.playVoiceByAreaCode(areaCode)
                }
                shouldAutoPlay = false
            }
        }
    }


    override fun getVoiceDetailContent(areaCode: String): String? {
        return speechContents[areaCode]
    }

    override fun playDetailVoice(currentActivity: Activity?, areaCode: String) {
        currentActivity?.let {
            Logger.log("》》》》 javaClass  : ${currentActivity.javaClass.simpleName}")
            // The activity is matched by its simple class name. On MainActivity's home page the
            // voice plays in place, and the info video is asked to pause through the event bus.
            if (TextUtils.equals(currentActivity.javaClass.simpleName, "MainActivity")) {
                if (weatherMainService?.getCurrentPageId() == "home_page") {
                    Logger.log("》》》》 showSorryDialog")
                    showSorryDialog(currentActivity)
                    voicePlayServer?.playVoiceByAreaCode(areaCode, true)
                    EventBus.getDefault().post("pauseInfoVideo")
                    return
                }
            }

            Logger.log("》》》》 showVoiceNotAtHome")
            showVoiceNotAtHome(areaCode, currentActivity)

        }

    }

    override fun onVoiceColdStart(isColdStart: Boolean) {
        val autoPlaySettings = AutoPlaySettings.getSharedInstance()
        val autoPlay = autoPlaySettings.getAutoPlay()

        // Example: EveryDay with a cold start already recorded today gives false; EveryTime always
        // gives true.
        shouldAutoPlay = (autoPlay == Checked.EveryDay && !isColdStartToday()) ||
                (autoPlay == Checked.EveryTime)
    }

    override fun onVoiceBackgroundChanged(isBackground: Boolean) {
        MmkvStore.getInstance().putBoolean("isBackground", isBackground)
    }

    override fun init(context: Context?) {


    }

    // 判断上次冷启动是否在今天
    fun isColdStartToday(): Boolean {
        val lastColdTime = MmkvStore.getInstance().getLong(
            "COLD_START_TIME",
            0L
        )
        // With no recorded time, the default 0 maps to a 1970 date, so it counts as not today.
        return DateHelper.isSameDay(
            Date(lastColdTime),
            Date()
        )
    }

    fun recordColdStartTime() {
        MmkvStore.getInstance().putLong(
            "COLD_START_TIME",
            System.currentTimeMillis()
        )
    }

    fun showVoiceNotAtHome(areaCode: String, currentActivity: Activity) {
        LyTopTipsPopup(
            currentActivity
        ) {
            // Popup action: on the detail screen it replays in place. A setting screen is closed
            // first, and then the detail screen is opened.
            if (currentActivity is LyVoicePlayDetailActivity) {
                (currentActivity as LyVoicePlayDetailActivity).startPlayVoice()
            } else {
                if (currentActivity is LyVoiceSettingActivity) {
                    currentActivity.finish()
                }
                showVoiceDetailDialog(
                    currentActivity,
                    areaCode,
                    ""
                )
            }
        }
            .setShowPopupWindow()
    }

    // 首页提示弹窗
    fun showSorryDialog(context: Activity) {
        TsBaseCenterDialog(context, R.layout.ly_voice_dialog_home_show_voice, true).apply {
            setCancel(true)
            setWindow(context.window)
            setTouchOut(true)
            // Skips showing for a finishing activity, whose window can no longer host a dialog.
            if (!context.isFinishing) show()
        }
    }


    /**
     * 显示语音详情
     */
    override fun showVoiceDetailDialog(context: Context, areaCode: String, speechContent: String ) {
        val intent = Intent(context, LyVoicePlayDetailActivity::class.java)
        intent.putExtra("areaCode", areaCode)
        // NEW_TASK lets this start from a non-Activity context. Only areaCode is passed on;
        // speechContent is not.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

}
