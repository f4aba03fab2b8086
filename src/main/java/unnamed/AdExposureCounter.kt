/*
 * Tracks how often an ad slot has been shown, in two separate ways: a persisted success count per
 * slot kept in AdMmkvCache, and in-memory count and flag maps held in the companion object.
 * canShowAd compares the persisted count with a caller-supplied limit, and recordSuccess adds one
 * to that same count. Both build their storage keys through buildKey, so position and id must be
 * passed the same way to each. canShowAd first resets the count whenever the stored current server
 * time is newer than the stored last time. The in-memory maps are not persisted and are emptied
 * only by clearFlags and clearCountMap.
 */
package unnamed

import com.comm.ads.config.OsAdConfigService
import com.comm.ads.core.commbean.utils.OsAdLog

class AdExposureCounter {

    companion object {
        @JvmStatic
        fun clearFlags() {
            if (getFlagMap() != null) {
                getFlagMap()!!.clear()
            }
        }

        @JvmStatic
        fun canShowAd(maxShowTime: Int, adPosition: String, yywId: String): Boolean {
            val adYywBean = ServiceLocator.getInstance().navigation(OsAdConfigService::class.java)?.getYywBean(yywId)
            if (adYywBean != null) {
                var result = false
                val key: String = buildKey(adPosition, yywId)
                val lastSavedTime:Long = AdMmkvCache.getInstance().readLongOr("key_yyw_lasttime_" + key, 0)
                val tempCurrentTime :Long= AdMmkvCache.getInstance().readLongOr("key_yyw_currenttime_" + key, 0)
                OsAdLog.e("dkkk", "=======================>>>" + key + " 上一次服务端时间：" + lastSavedTime + " 当前服务端时间: " + tempCurrentTime + " ")
                // A newer current time opens a fresh window: the count drops to 0 and last time is
                // advanced to match, so the reset happens once per new value. With both values at
                // their default of 0, nothing is reset.
                if (tempCurrentTime > lastSavedTime) {
                    OsAdLog.e("dkkk", "=======================>>> 重置次数为0")
                    AdMmkvCache.getInstance().writeLong("key_yyw_success_count_" + key, 0)
                    AdMmkvCache.getInstance().writeLong("key_yyw_lasttime_" + key, tempCurrentTime)
                }

                val currentCount = AdMmkvCache.getInstance().readLongOr("key_yyw_success_count_" + key, 0)
                OsAdLog.e("dkkk", "=======================>>> 当前次数：" + currentCount + " 服务端总次数：" +maxShowTime)
                if (currentCount< maxShowTime) {
                    result = true
                } else {
                    OsAdLog.e("dkkk", "=======================>>> 展示次数上限 " + key)
                }
                return result
            }
            return false
        }

        @JvmStatic
        fun recordSuccess(position: String, yywId: String) {
            val key: String = buildKey(position, yywId)
            val count: Long = AdMmkvCache.getInstance().readLongOr("key_yyw_success_count_" + key,0)
            OsAdLog.e("dkkk", "=======================>>> 运营位成功" + ", 上一次曝光次数: " + count + " 当前曝光次数: "
                            + (count + 1))
            AdMmkvCache.getInstance().writeLong("key_yyw_success_count_" + key,  count + 1)
        }

        @JvmStatic
        fun buildKey(adPostion: String?, yywId: String?): String {
            return "${adPostion}_${yywId}";
        }

        fun getCountMap(): MutableMap<String, Int> {
            return countMap
        }

        fun getFlagMap(): MutableMap<String, Boolean>? {
            return flagMap
        }

        /**
         * A missing entry counts as 0, so the first call for a key returns 1. This map is separate
         * from the persisted count that canShowAd reads.
         */
        fun incrementShowCount(adPostion: String?, yywId: String?): Int {
            var key: String = buildKey(adPostion, yywId)
            val count = getCountMap().get(key) ?: 0
            val newCount = count + 1
            getCountMap().put(key, newCount)
            return newCount
        }

        fun setCountMap(countMap: MutableMap<String, Int>) {
            this.countMap = countMap
        }

        fun setFlagMap(flagMap: MutableMap<String, Boolean>?) {
            this.flagMap = flagMap
        }

        // 存储曝光标志的集合
        private var flagMap: MutableMap<String, Boolean>? = HashMap()

        // 存储曝光次数的集合
        private var countMap: MutableMap<String, Int> = HashMap()

        fun clearCountMap() {
            getCountMap().clear()
        }
    }
}
