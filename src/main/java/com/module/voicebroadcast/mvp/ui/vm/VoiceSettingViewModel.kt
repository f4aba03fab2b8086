/*
 * Holds the state of the voice broadcast settings page as LiveData and mirrors the user's choices
 * into the AutoPlaySettings shared instance. On construction it loads the stored play time and
 * repeat list, then selects the stored auto-play option. The three option flags act as a radio
 * group: onChecked clears the flag that was selected last through lastChecked, remembers the new
 * one and persists the choice. The click and pageFinish flags are one-shot events that the page
 * resets with the matching Finish or Complete call.
 */
package com.module.voicebroadcast.mvp.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.component.statistic.helper.LyStatisticHelper
import unnamed.AutoPlaySettings
import unnamed.TimeEntity

class VoiceSettingViewModel(innerApplication: Application) : AndroidViewModel(innerApplication) {


    val notUseChecked = MutableLiveData<Boolean>()
    val everyDayChecked = MutableLiveData<Boolean>()
    val everyTimeChecked = MutableLiveData<Boolean>()

    val timingAutoPlaySwitch = MutableLiveData<Boolean>()// 自动播放开关
    val timingPlayChecked = MutableLiveData<Boolean>() // 定时播放开关

    val onClickPlayTime = MutableLiveData<Boolean>()
    val onClickRepeatTime = MutableLiveData<Boolean>()

    /**
     * The flag of the option selected now. It is null until the first onChecked call, so that call
     * clears nothing.
     */
    private var lastChecked: MutableLiveData<Boolean>? = null
    var pageFinish = MutableLiveData<Boolean>()


    var voicePlayTime = MutableLiveData<String>()
    var voiceRepeatPlayTime = MutableLiveData<List<TimeEntity>>()
    // 定时播放语音的内容
    val voicePlayContent = MutableLiveData<String>()
    var showTimingTipsDialog = MutableLiveData<Boolean>()
    var areaCode: String? = null

    /**
     * initCheckedStatus calls onChecked with the default isInit true, so no statistic event is
     * sent while the page is being built.
     */
    init {
        initPlayTimeSetting()
        initCheckedStatus()
    }

    private fun initCheckedStatus() {
        // A missing stored value counts as NotUse, so with nothing stored the page shows not-use
        // selected and the auto-play switch off.
        val autoPlay = AutoPlaySettings.getSharedInstance().getAutoPlay() ?: Checked.NotUse
        when (autoPlay) {
            Checked.NotUse -> {
                notUseChecked.value = true
                timingAutoPlaySwitch.value = false
            }

            Checked.EveryDay -> {
                everyDayChecked.value = true
            }

            Checked.EveryTime -> {
                everyTimeChecked.value = true
            }
        }
        // Makes the loaded option lastChecked and writes it back to storage, so a null stored
        // value is saved as NotUse.
        onChecked(autoPlay)
    }

    private fun initPlayTimeSetting() {
        timingPlayChecked.value = AutoPlaySettings.getSharedInstance().isRepeatSwitchOn
        val time = AutoPlaySettings.getSharedInstance().getTime()
        // 默认值
        if (time.isNullOrEmpty()) {
            // This fallback is used when the stored time is null or empty.
            voicePlayTime.value = "8:00"
        } else {
            voicePlayTime.value = time.toString()
        }
        // 设置默认播放时间
        var repeat = AutoPlaySettings.getSharedInstance().getRepeatList()
        // A missing or empty repeat list is replaced by five entries with indices 0 to 4, all
        // marked true, and saved, so later reads find the same list.
        if (repeat.isNullOrEmpty()) {
            repeat = arrayListOf(
                TimeEntity(0, "一", true),
                TimeEntity(1, "二", true),
                TimeEntity(2, "三", true),
                TimeEntity(3, "四", true),
                TimeEntity(4, "五", true)
            )
            AutoPlaySettings.getSharedInstance().setRepeatList(repeat)
        }
        voiceRepeatPlayTime.value = repeat
    }

    /**
     * Reads storage, not the LiveData. Type 0 is true when the stored option is anything but
     * NotUse, and null counts as NotUse. Any other type returns the stored repeat switch.
     */
    fun isLayoutPlayChecked(type: Int): Boolean {
        return when (type) {
            0 -> {
                // 需要特殊处理对象为null
                (AutoPlaySettings.getSharedInstance().getAutoPlay() ?: Checked.NotUse) != Checked.NotUse
            }

            else -> {
                AutoPlaySettings.getSharedInstance().isRepeatSwitchOn
            }
        }
    }

    /**
     * Unchecks the previously selected flag before remembering the new one, but it doesn't set the
     * new flag's value itself; the caller or the view does that. Statistics are sent only when
     * isInit is false, which is the case for user actions.
     */
    fun onChecked(checked: Checked, isInit: Boolean = true) {
        lastChecked?.value = false
        when (checked) {
            Checked.NotUse -> {
                lastChecked = notUseChecked
                if (!isInit) LyStatisticHelper.voiceSetPageClick(
                    ClickEvent.TIMING_PLAY_SWITCH_NOT_USE.position,
                    ClickEvent.TIMING_PLAY_SWITCH_NOT_USE.content
                )
            }

            Checked.EveryDay -> {
                lastChecked = everyDayChecked
                if (!isInit) LyStatisticHelper.voiceSetPageClick(
                    ClickEvent.TIMING_PLAY_SWITCH_EVERY_DAY.position,
                    ClickEvent.TIMING_PLAY_SWITCH_EVERY_DAY.content
                )
            }

            Checked.EveryTime -> {
                lastChecked = everyTimeChecked
                if (!isInit) LyStatisticHelper.voiceSetPageClick(
                    ClickEvent.TIMING_PLAY_SWITCH_EVERY_TIME.position,
                    ClickEvent.TIMING_PLAY_SWITCH_EVERY_TIME.content
                )
            }
        }
        AutoPlaySettings.getSharedInstance().setAutoPlay(checked)
    }

    fun onPlayTimeClick() {
        // The page should call onPlayTimeClickFinish after handling this, so the flag doesn't stay
        // true and fire again.
        onClickPlayTime.value = true
    }

    fun onPlayTimeClickFinish() {
        onClickPlayTime.value = false
    }

    fun onSetRepeatTimeClick() {
        onClickRepeatTime.value = true
    }

    fun onSetRepeatTimeClickFinish() {
        onClickRepeatTime.value = false
    }


    fun onTimeChecked(isChecked: Boolean, type: Int) {
        when (type) {
            0 -> {
                timingAutoPlaySwitch.value = isChecked
                // Turning on checks the every day option, which the page's option listener then
                // keeps (onChecked); turning off selects and stores not-use.
                if (isChecked) {
                    everyDayChecked.value = true
                } else {
                    onChecked(Checked.NotUse,false)
                    notUseChecked.value = true
                }
            }

            // 定时播放开关
            else -> {
                // Any type other than 0 is the timed-play switch. The switch is saved before
                // anything else.
                AutoPlaySettings.getSharedInstance().setRepeatSwitch(isChecked)
                if (isChecked) {
                    LyStatisticHelper.voiceSetPageClick(
                        ClickEvent.SELECT_REPEAT_TIME_OPEN.position,
                        ClickEvent.SELECT_REPEAT_TIME_OPEN.content
                    )
                    // Reloading reads isRepeatSwitchOn, which was just set, so timingPlayChecked
                    // becomes true here. It also restores the time and repeat list defaults if
                    // they are empty.
                    initPlayTimeSetting()
                } else {
                    timingPlayChecked.value = false
                    LyStatisticHelper.voiceSetPageClick(
                        ClickEvent.SELECT_REPEAT_TIME_CLOSE.position,
                        ClickEvent.SELECT_REPEAT_TIME_CLOSE.content
                    )
                    AutoPlaySettings.getSharedInstance().clearTimeSettings()
                }
            }
        }
    }

    fun pageFinish() {
        pageFinish.value = true
    }

    fun pageFinishComplete() {
        pageFinish.value = false
    }

    /**
     * Only updates the LiveData; the list is not saved here.
     */
    fun setRepeatTime(resultList: List<TimeEntity>) {
        voiceRepeatPlayTime.value = resultList
    }

    /**
     * Emits true only while the stored flag says the tips dialog hasn't been shown. It doesn't
     * mark the dialog as shown.
     */
    fun showTimingDialog() {
        showTimingTipsDialog.value =
            AutoPlaySettings.getSharedInstance().isTipsDialogShown.not()
    }
}
