/*
 * Backs the weather voice broadcast page. It toggles playback through VoicePlayService by
 * areaCode, mirrors the playing state in isPlay, and signals page finish, setting-page navigation
 * and the video guide to the view through LiveData. The listener registered in init clears isPlay
 * when playback stops and raises showVideoGuideWindow once a broadcast completes; onCleared swaps
 * in an empty listener. It also caches a video ad for ly_weather_voice_video when that position's
 * count limit is 0, and loads up to four recommended news items into newsList. Event flags such as
 * pageFinish and toSettingPage are set true and later reset to false by their Complete methods.
 */
package com.module.voicebroadcast.mvp.ui.vm

import android.app.Activity
import android.app.Application
import android.media.MediaPlayer

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.helper.LyStatisticHelper
import com.module.voicebroadcast.bean.LyInfoItemBean
import com.service.voiceplay.VoicePlayService

import kotlinx.coroutines.launch

import unnamed.AutoPlaySettings
import unnamed.ConfigHelper
import unnamed.InformationApi
import unnamed.RetrofitManager
import unnamed.ServiceLocator
import unnamed.VoicePlayListener

/**
 * 天气语音播报 viewModel
 */
class LyVoiceViewModel(innerApplication: Application) : AndroidViewModel(innerApplication) {


    /**
     * Set true by pageFinish and back to false by pageFinishComplete. The observer calls the
     * latter after acting, so a re-observed true value is not handled twice.
     */
    var pageFinish: MutableLiveData<Boolean> = MutableLiveData()

    //是否在播放语音
    val isPlay: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    //当前语音播放内容
    val voicePlayContent: MutableLiveData<String> = MutableLiveData<String>()


    //定时播放设置的数据
    var isVoiceTimePlayChecked = AutoPlaySettings.getSharedInstance().isRepeatSwitchOn

    //点击定时播放的开关提示
    var showTimingTipsDialog: MutableLiveData<Boolean> = MutableLiveData()


    //点击开关到设置页面
    var toSettingPage: MutableLiveData<Boolean> = MutableLiveData()

    //展示视频广告Dialog
    var showVideoGuideWindow: MutableLiveData<Boolean> = MutableLiveData()


    //区域code
    var areaCode: String? = null

    // 资讯推荐列表
    var newsList: MutableLiveData<List<LyInfoItemBean>> = MutableLiveData()

    /**
     * Set by setPageBackStatus. While it is true, onHomeClick leaves playback running.
     */
    private var isBackClick: Boolean = false

    fun setPageBackStatus(isClick: Boolean = true) {
        isBackClick = isClick
    }

    private fun playVoice() {
        // Returns before the statistic and the play call when areaCode is null; by then
        // startPlayVoice has already changed isPlay.
        val areaCodeInner = areaCode ?: return
        LyStatisticHelper.voicePageClick("播放")
        // Does nothing when the service lookup returned null.
        voicePlayServer?.playVoiceByAreaCode(areaCodeInner)
    }

    /**
     * Passing false skips the pause click statistic, as onHomeClick does.
     */
    fun stopVoice(isNeedStatistic: Boolean = true) {
        if (isNeedStatistic) {
            LyStatisticHelper.voicePageClick("暂停")
        }
        voicePlayServer?.stopVoice()
    }

    /**
     * 广告服务
     */
    private val adService: OsAdConfigService? by lazy {
        // Resolved on first use and then cached, so a null result stays null for the life of the
        // ViewModel.
        ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
    }

    /**
     * 广告服务
     */
    private val adLibService: OsAdLibService? by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }

    /**
     * 语音播报服务
     */
    private val voicePlayServer: VoicePlayService? by lazy {
        // First read in init, so this lookup runs when the ViewModel is created.
        ServiceLocator.getInstance().getService(VoicePlayService::class.java)
    }

    init {
        // These callbacks write LiveData with setValue, which requires the main thread, so the
        // service must call them there.
        voicePlayServer?.setVoicePlayListener(object : VoicePlayListener {
            override fun onStopIsPlayingBackMusic(
                backMusicMediaPlayer: MediaPlayer?,
                areaCode: String?
            ) {
                isPlay.value = false
            }

            override fun onVoiceCompletion(
                mediaPlayer: MediaPlayer?,
                areaCode: String?,
                isCompletion: Boolean
            ) {
                isPlay.value = false

                // 播放完成
                if (isCompletion) {
                    // Only a natural completion (isCompletion true) raises the video guide; any
                    // other end just clears isPlay.
                    showVideoGuideWindow.value = true
                }
            }
        })
    }

    override fun onCleared() {
        // Replacing the listener with an empty one stops later callbacks from writing this cleared
        // ViewModel's LiveData.
        voicePlayServer?.setVoicePlayListener(object : VoicePlayListener {})
        super.onCleared()
    }

    fun isVideoAdOpen(): Boolean {
        // Returns true only when the limit is exactly 0. A missing service maps to -1 and gives
        // false; a limit of 3 also gives false.
        return (adService?.getAdCountLimit("ly_weather_voice_video") ?: -1) == 0
    }

    fun onHomeClick() {
        if (!isBackClick) {
            stopVoice(false)
        }
    }

    fun pageFinish() {
        pageFinish.setValue(true)
    }

    fun pageFinishComplete() {
        // Resets the event so it is not handled again.
        pageFinish.setValue(false)
    }

    fun preloadVideoAd(activity: Activity) {
        if (isVideoAdOpen()) {
            // Caches only when isVideoAdOpen holds. A null adLibService makes this a no-op.
            val adRequestParams: OsAdRequestParams = OsAdRequestParams()
            adRequestParams
                .setActivity(activity)
                .setAdPosition("ly_weather_voice_video")
            adLibService?.cacheAd(adRequestParams)
        }
    }


    /**
     * 更新当前语音播放内容
     */
    fun refreshCurrentSpeechContent() {
        voicePlayServer?.let {
            // Publishes the area code that is currently playing, not the spoken text. A null
            // service leaves the value unchanged.
            voicePlayContent.value = it.getPlayingAreaCode()
        }
    }

    fun requestNews() {
        // Skips the request entirely when ConfigHelper.isAohEnabled() is false, leaving newsList
        // unset.
        if (!ConfigHelper.isAohEnabled()) return
        viewModelScope.launch {
            try {
                // A null retrofit ends the coroutine without posting anything.
                val retrofitManager = RetrofitManager.getInstance().retrofit ?: return@launch
                val informationApi = retrofitManager.create(InformationApi::class.java)
                // Fixed query: the first page of four items from the last 7 days, with an empty
                // keyword.
                val request = informationApi.fetchInformationList(
                    keyword = "",
                    mNewsType = "youlike",
                    days = 7,
                    page = 1,
                    pageSize = 4,
                    source = "qihu_information",
                    action = 2
                )
                // Setting .value is allowed here because viewModelScope runs on the main
                // dispatcher. On failure newsList keeps its previous value, and exceptions are
                // only printed.
                if (request.isSuccess) {
                    newsList.value = request.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 开始播放语音
     */
    fun startPlayVoice() {
        // A null value means no state yet and is treated as stopped, so the first click plays.
        // Otherwise the flag is inverted; for example, true becomes false and stopVoice sends the
        // pause statistic.
        when (val isPlayInner = isPlay.value) {
            null -> {
                isPlay.setValue(true)
                playVoice()
            }
            else -> {
                isPlay.value = !isPlayInner
                if (isPlayInner) {
                    stopVoice()
                } else {
                    playVoice()
                }
            }

        }
    }

    fun turnToSettingPage() {
        // Paired with turnToSettingPageComplete, which clears the flag after the view navigates.
        toSettingPage.setValue(true)
    }

    fun turnToSettingPageComplete() {
        toSettingPage.setValue(false)
    }
}
