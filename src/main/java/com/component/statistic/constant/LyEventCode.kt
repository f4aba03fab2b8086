/*
 * Groups event code strings as compile-time constants in the interface's companion object, read
 * without any instance. Every name except AFTER_PRIVACY also appears in LyEventName.
 */
package com.component.statistic.constant

import androidx.annotation.NonNull

/**
 * 事件码
 */
interface LyEventCode {
    companion object {
        @NonNull
        const val APP_GRANT = "app_grant"

        @NonNull
        const val AFTER_PRIVACY = "after_privacy"


        @NonNull
        const val PAGE_START = "page_start"

        @NonNull
        const val PAGE_END = "page_end"

        @NonNull
        const val MONITOR_START = "monitor_start"

        @NonNull
        const val MONITOR_END = "monitor_end"

        @NonNull
        const val AD_REQUEST = "ad_request"

        @NonNull
        const val AD_REQUEST_RESULT = "ad_request_result"

        @NonNull
        const val AD_SHOW = "ad_show"

        @NonNull
        const val AD_CLICK = "ad_click"
    }

}
