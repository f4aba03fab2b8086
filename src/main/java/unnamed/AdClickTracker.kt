/*
 * Records ad-position clicks in an in-memory list, but only for positions that the
 * OsCallbackAppService from ServiceLocator reports as enabled. hasClicked looks up the same
 * suffixed key, and clear empties the record.
 */
package unnamed

import com.comm.ads.callback.OsCallbackAppService

class AdClickTracker {
    companion object {
        /**
         * 已点击过的广告位记录
         */
        private val clickedAds = mutableListOf<String>()

        @JvmStatic
        fun recordClick(adPostion: String): Boolean {
            val isEnable = ServiceLocator.getInstance()
                .getService(OsCallbackAppService::class.java)
                .isAdPositionEnabled(adPostion)
            if (!isEnable) {
                return false
            }
            // A disabled position never reaches this point, so hasClicked stays false for it.
            val clickKey = "${adPostion}_clickad"
            clickedAds.add(clickKey)

            return true
        }

        fun hasClicked(key: String): Boolean {
            val clickKey = "${key}_clickad"
            return clickedAds.contains(clickKey)
        }

        @JvmStatic
        fun clear() {
            clickedAds.clear()
        }
    }
}
