package com.component.statistic.event

/**
 * Element contents of the meteorology (chart) module's show events.
 */
object LyMeteorologyItem {
    const val CHART = "图表参考"
}
