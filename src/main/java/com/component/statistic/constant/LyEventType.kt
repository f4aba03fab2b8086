/*
 * Holds event type constants; only the advert type is defined.
 */
package com.component.statistic.constant

import androidx.annotation.NonNull

/**
 * 事件类型
 */
interface LyEventType {
    companion object {

        /**
         * 广告
         */
        @NonNull
        const val ADVERT_TYPE = "advert"
    }
}
