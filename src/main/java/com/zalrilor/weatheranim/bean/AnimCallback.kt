/*
 * Lets a listener recolor its title bar for a weather and day/night state.
 */
package com.zalrilor.weatheranim.bean

/**
 * 回调 updateTitleBarColor 用于更新titleBar颜色
 */
interface AnimCallback {
    fun updateTitleBarColor(skycon: String?, isNight: Boolean)
}
