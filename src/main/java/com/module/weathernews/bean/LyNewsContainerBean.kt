/*
 * Pairs a news type number with two nullable layout references: a default channel layout and a
 * single-news layout.
 */
package com.module.weathernews.bean

import com.module.weathernews.LyNewsFrameLayout
import com.module.weathernews.mvp.ui.LyNewsInfosFrameLayout

class LyNewsContainerBean {

    var newsType: Int = 0

    var defaultTsNews: LyNewsFrameLayout? = null  //默认频道布局

    var singleNews: LyNewsInfosFrameLayout? = null
}
