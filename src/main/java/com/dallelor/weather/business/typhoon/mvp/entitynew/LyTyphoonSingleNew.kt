package com.dallelor.weather.business.typhoon.mvp.entitynew

import java.io.Serializable

/**
 * One typhoon: its name, the title shown for it and its track so far (history, oldest first);
 * jl is the distance text of a track point.
 */
class LyTyphoonSingleNew : Serializable {
    var name: String = ""
    var title: String = ""
    var history: MutableList<HistoryBean> = mutableListOf()

    class HistoryBean : Serializable {
        var jl: String = ""
    }
}
