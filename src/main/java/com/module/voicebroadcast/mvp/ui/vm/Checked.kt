package com.module.voicebroadcast.mvp.ui.vm

/**
 * 定时播放的选中
 *
 *
 */
enum class Checked(
    /**
     * Get.
     *
     * @return the int
     */
    val value: Int
) {
    /**
     * Each entry carries an explicit code, so reordering entries keeps the codes.
     */
    NotUse(0),
    EveryDay(1),
    EveryTime(2);
}
