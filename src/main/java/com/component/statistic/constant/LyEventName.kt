/*
 * Holds display names for events under the same constant names as LyEventCode. Most values are
 * Chinese labels, while PAGE_START and PAGE_END reuse their code strings.
 */
package com.component.statistic.constant

import androidx.annotation.NonNull

/**
 * 事件名称
 */
interface LyEventName {
    companion object {
        @NonNull
        const val APP_GRANT = "授权事件"

        @NonNull
        const val MONITOR_START = "模块加载开始"

        @NonNull
        const val MONITOR_END = "模块加载结束"

        @NonNull
        const val AD_REQUEST = "广告请求"

        @NonNull
        const val AD_REQUEST_RESULT = "广告请求结果事件"

        @NonNull
        const val AD_SHOW = "广告展示事件"

        @NonNull
        const val AD_CLICK = "广告点击事件"

        @NonNull
        const val PAGE_START = "page_start"

        @NonNull
        const val PAGE_END = "page_end"
    }
}
