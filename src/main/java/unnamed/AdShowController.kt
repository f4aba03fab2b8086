/*
 * Decides whether an ad position may be shown now and returns an OsAdCode value, and records a
 * show when recordShow is called. checkAdCode runs its gates in a fixed order: cached config
 * present, open flag, show interval, daily limit, self-operated availability when asked, non-empty
 * ad list, no click today, start number, then the new-user shield. It returns the code of the
 * first gate that fails. recordShow and isWithinDailyLimit share a per-position success count and
 * previous-success date in AdConfigStore, which isIntervalPassed also reads, so recordShow must
 * run after each show for the interval and daily limit to see it.
 */
package unnamed

import android.text.TextUtils
import com.comm.ads.callback.OsCallbackAppService
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.core.commbean.OsAdCode
import com.comm.ads.core.commbean.OsAdInfo
import com.comm.ads.core.commbean.OsCommAdBean
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.core.commbean.utils.OsAdLog
import java.util.Calendar
import java.util.Date

class AdShowController {

    companion object {
        @JvmStatic
        fun recordShow(adPosition: String?) {
            val store = AdConfigStore
            val currentDate = System.currentTimeMillis()
            // The count restarts at 1 on a new day. The previous success date is written here,
            // after the count.
            if (isSameDay(store.getPrevSuccessDate(adPosition!!), currentDate)) {
                store.setSuccessTimes(adPosition, store.getSuccessTimes(adPosition) + 1L)
            } else {
                store.setSuccessTimes(adPosition, 1L)
            }
            // If the date were written before the comparison, isSameDay would always compare
            // against the current time and a new day would never reset the count to 1.
            store.setPrevSuccessDate(adPosition, currentDate)
        }

        /**
         * Same gates as checkAdCode but without the self-operated availability check.
         */
        @JvmStatic
        fun getAdCode(adPosition: String?): Int = checkAdCode(adPosition, false)

        /**
         * Because gates run in order, a position failing several reports only the earliest, e.g. a
         * closed ad with an empty ad list returns CODE_AD_CLOSE.
         */
        @JvmStatic
        fun checkAdCode(adPosition: String?, isYyw: Boolean): Int {
            val adBean = OsAdCache.getInstance().getAdByPosition(adPosition) ?: return OsAdCode.CODE_LOCAL_CONFIG_EMPTY.code
            if (adBean.isOpenAd != 1) return OsAdCode.CODE_AD_CLOSE.code
            if (!isIntervalPassed(adBean)) {
                // weather slide positions ignore the interval and skip straight to the new-user check
                if (!adPosition!!.endsWith("_weather_slide")) return OsAdCode.CODE_SHOW_INTERVAL_DAY.code
            } else {
                if (!isWithinDailyLimit(adBean)) {
                    OsAdLog.w("ad_comm_config", "${adBean.adPosition} 天展示次数上限")
                    return OsAdCode.CODE_MAXTIMES_DAY_LIMIT.code
                }
                if (isYyw && !hasAvailableYyw(adPosition)) {
                    OsAdLog.w("ad_comm_config", "${adBean.adPosition} 自运营广告超过配置最大次数")
                    return OsAdCode.CODE_ZYY_MAXTIMES.code
                }
                if (adBean.isAdEmpty()) return OsAdCode.CODE_ADLIST_CONFIG_EMPTY.code
                if (AdClickTracker.hasClicked(adPosition!!)) return OsAdCode.CODE_TODAY_CLICK_CLOSE.code
                if (!isStartNumberReached(adBean)) return OsAdCode.CODE_START_NUMBER.code
            }

            val shieldNewUserDays = adBean.shieldNewUserDays
            // Every path that is not rejected earlier reaches this shield, including weather slide
            // positions that skipped the other gates.
            if (shieldNewUserDays > 0) {
                val mmkvCache = AdMmkvCache.getInstance()
                val firstInstallTime = mmkvCache.readLongOr("first_install_time", 0L)
                val currentTime = System.currentTimeMillis()
                return when {
                    // With no stored install time, the current time is stored and this check is
                    // blocked, so the shield days count from this first check.
                    firstInstallTime == 0L -> {
                        mmkvCache.writeLong("first_install_time", currentTime)
                        OsAdCode.CODE_NEWUSER_SHIELD_SOME_DAY.code
                    }
                    DateUtils2.isDueAfterDays(currentTime, firstInstallTime, shieldNewUserDays) -> OsAdCode.CODE_SUCCESS.code
                    else -> OsAdCode.CODE_NEWUSER_SHIELD_SOME_DAY.code
                }
            }
            return OsAdCode.CODE_SUCCESS.code
        }

        /**
         * Returns false for a null bean, so checkAdCode treats a missing bean as still inside the
         * interval.
         */
        fun isIntervalPassed(adBean: OsCommAdBean?): Boolean {
            if (adBean == null) return false
            val adPosition = adBean.adPosition
            val serviceTracking = ServiceLocator.getInstance().getService(OsCallbackAppService::class.java)
            // When the callback service exists and reports the position as not loaded, the
            // interval is treated as passed; without the service the time check below still runs.
            if (serviceTracking != null && !serviceTracking.isAdPositionLoaded(adPosition!!)) return true
            val diffTime = System.currentTimeMillis() - AdConfigStore.getPrevSuccessDate(adPosition!!)
            if (diffTime > 0) {
                val intervalTime = adBean.showIntervalDay
                OsAdLog.w("ad_comm_config", "$adPosition diffTime $diffTime intervalTime = $intervalTime")
                // The interval is multiplied by 60,000 ms, so it is in minutes: interval 30 gives
                // 1,800,000 ms, and a show 10 minutes ago (600,000 ms) returns false. An interval
                // of 0 or less never blocks.
                if (intervalTime > 0 && diffTime <= 1000 * 60 * intervalTime) return false
            }
            return true
        }

        /**
         * Example: limit 3 with 3 shows already stored today returns false; a limit of 0 always
         * returns false.
         */
        fun isWithinDailyLimit(adBean: OsCommAdBean?): Boolean {
            if (adBean == null) return false
            val maxTimesDay = adBean.showMaxTimesDay
            val adPosition = adBean.adPosition
            val currentDate = System.currentTimeMillis()
            var times: Long
            // Compared against the stored previous date, which recordShow writes.
            if (isSameDay(AdConfigStore.getPrevSuccessDate(adPosition!!), currentDate)) {
                times = AdConfigStore.getSuccessTimes(adPosition)
                OsAdLog.d("ad_comm_config", "$adPosition 检查天展次数 同一天，总次数：$maxTimesDay 取出展示次数：$times")
            } else {
                times = 0
                // The stored count is reset but not the date, so on a new day every call resets to
                // 0 again until recordShow writes today's date.
                AdConfigStore.setSuccessTimes(adPosition, times)
                OsAdLog.e("ad_comm_config", "$adPosition 检查天展次数 非同一天，总次数：$maxTimesDay 重置次数 $times")
            }
            return maxTimesDay > times
        }

        fun isSameDay(time1: Long, time2: Long): Boolean {
            val date1 = Date().apply { setTime(time1) }
            val date2 = Date().apply { setTime(time2) }
            val calendar1 = Calendar.getInstance().apply { setTime(date1) }
            val calendar2 = Calendar.getInstance().apply { setTime(date2) }
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, read in the default
            // time zone.
            return calendar1[1] == calendar2[1] && calendar1[2] == calendar2[2] && calendar1[5] == calendar2[5]
        }

        fun isStartNumberReached(adBean: OsCommAdBean?): Boolean {
            if (adBean == null) return false
            val startNum = adBean.startNum
            val appClickCount = CallbackServiceProvider.getServiceCode()
            // A startNum of 0 disables the gate; with startNum 3 a count of 2 returns false and 3
            // returns true.
            return startNum == 0 || appClickCount >= startNum
        }

        /**
         * Returns true once one self-operated entry can be shown; false when the config service is
         * absent.
         */
        fun hasAvailableYyw(adPosition: String?): Boolean {
            val configService = ServiceLocator.getInstance().getService(OsAdConfigService::class.java) ?: return false
            val adBean = configService.getAdBean(adPosition)
            val yywIdList = ArrayList(adBean?.yywIdList)
            val yywMap = HashMap<String?, OsAdInfo>()
            // Entries sharing a yywId overwrite each other, so the last one in adList wins.
            adBean!!.adList!!.forEach { adInfo ->
                if (adInfo != null) yywMap[adInfo.yywId] = adInfo
            }
            val yywList = ArrayList<OsCommYywBean>()
            for (yywId in yywIdList) {
                if (TextUtils.isEmpty(yywId)) continue
                val adInfo = yywMap[yywId]
                // Ids with no matching ad info skip the canShowYyw check and go straight to the
                // bean lookup.
                if (adInfo != null && !configService.canShowYyw(adInfo.maxShowTime, adPosition!!, yywId!!)) continue
                val yywBean = configService.getYywBean(yywId)
                if (yywBean != null) {
                    yywList.add(yywBean)
                    // The search stops at the first id with a bean, so yywList holds at most one
                    // item and serves only as a found flag.
                    break
                }
            }
            return yywList.isNotEmpty()
        }
    }
}
