package com.dallelor.main.modules.bean

/** What the 4x2 desktop widget shows, as saved under "widget4x2_datainfo_key": the dates of its days. */
class LyAppWidgetShowBean {
    var dates: MutableList<String>? = null

    /** The date of the widget's day at index (0 = today), null when it has none. */
    fun getCurrentDate(index: Int): String? = dates?.getOrNull(index)
}
