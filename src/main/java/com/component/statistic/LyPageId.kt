/*
 * Keeps one shared record of the current and previous page id, reached through instance or
 * getInstance.
 */
package com.component.statistic

class LyPageId private constructor() {
    //当前页profileid
    var pageId: String? = null
        set(value) {
            // The outgoing id is saved before overwriting, so assigning the same id twice leaves
            // both properties equal.
            lastPageId = field //上一页指向现在的页面之前
            field = value
        }
    var lastPageId: String? = null
        private set //上一个profile id

    object PageIdHolder {
        val holder = LyPageId()
    }

    companion object {
        val instance: LyPageId
            @JvmName("instance") get() = PageIdHolder.holder

        @JvmStatic
        fun getInstance(): LyPageId = PageIdHolder.holder
    }
}
