package com.module.voicebroadcast.mvp.ui.vm

/**
 *---------------------------------------------------------------
 * <p/>定时播放设置
 *
 * 用于标记点击的Item的所在位置
 */
internal enum class ClickEvent(val position: String, val content: String) {
    //关闭
    TIMING_PLAY_SWITCH_NOT_USE("0", "关闭"),

    //每日首次打开
    TIMING_PLAY_SWITCH_EVERY_DAY("0", "每日首次打开"),

    //每次打开
    TIMING_PLAY_SWITCH_EVERY_TIME("0", "每次打开"),

    //重复播放间隔 开启
    SELECT_REPEAT_TIME_OPEN("1", "开启"),

    //重复播放间隔 关闭
    SELECT_REPEAT_TIME_CLOSE("1", "关闭");
}
