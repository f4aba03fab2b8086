package com.component.statistic.event

/** The items of the meteorology statistics (what was shown). */
object LyMeteorologyItem {
    const val CHART = "气象图"
}
