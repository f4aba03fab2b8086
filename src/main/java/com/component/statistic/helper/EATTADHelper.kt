/*
 * Runs the same exposure flow as EAADHelper, but reads its own config getters and HC_-prefixed
 * store keys. Its window, counters and done flags are therefore independent of that helper's. Its
 * reports go to LyAdStatistic as gg_value_huichuan, people_value_huichuan and ggOrPeopleHcValue.
 */
package com.component.statistic.helper

import com.comm.ads.callback.bean.OsAdStatisticBean
import unnamed.ConfigHelper
import unnamed.Logger
import unnamed.MmkvStore

object EATTADHelper {
    var TAG = "EATTADHelper"
    val FIRST_LAUNCH_TIME = "HC_FIRST_LAUNCH_TIME2"
    val GG_UPLOAD_END = "HC_GG_UPLOAD_END"
    val PEOPLE_UPLOAD_END = "HC_PEOPLE_UPLOAD_END"
    val GG_OR_PEOPLE_VALUE = "HC_GG_OR_PEOPLE_VALUE"
    var GG_TOTAL_COUNT = "HC_GG_TOTAL_COUNT"
    var PEOPLE_TOTAL = "HC_PEOPLE_TOTAL"

    /**
     * Must run before onAdExposed. A missing first launch time reads as 0, which puts every
     * exposure outside the window unless the window spans the whole epoch.
     */
    fun init() {
        Logger.debug(TAG, "init: 初始化了")
        val firstLaunchTime = MmkvStore.getDefault().getLong(FIRST_LAUNCH_TIME, 0)
        if (firstLaunchTime == 0L) {
            MmkvStore.getDefault().putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    fun onAdExposed(bean: OsAdStatisticBean?) {
        if (null == bean) {
            return
        }
        // 配置gg需要次数
        val ggCount = ConfigHelper.getAngshc()
        // gg底价
        val ggMinEcpm = ConfigHelper.getAngchc()
        val ggNeedWithinTime = ConfigHelper.getAnwthc()
        val peopleNeedArpu = ConfigHelper.getAnaphc()
        val currentTimeMillis = System.currentTimeMillis()
        val firstLaunchTime = MmkvStore.getDefault().getLong(FIRST_LAUNCH_TIME, 0)
        // If getAnwthc returns 60, the limit is 3,600,000 ms after the stored first launch.
        if (currentTimeMillis - firstLaunchTime > ggNeedWithinTime * 60 * 1000) {
            Logger.debug(TAG, "HC onAdExposed: 超时了，跳过上报流程needWithinTime$ggNeedWithinTime")
            return
        }
        var ggValueHit = false//记录是否Ecpm达标
        var peopleValueHit = false//记录arpu是否达标
        // gg预估值
        if (!MmkvStore.getDefault().getBoolean(GG_UPLOAD_END, false)) {
            val ecpm = bean.ecpm
            if (null != ecpm) {
                // With a floor of 50 and a count of 2, ecpm values 40, 60, 70 give counts 0, 1, 2,
                // and the report goes out on the third. A null ecpm counts nothing.
                if (ecpm >= ggMinEcpm) {
                    var ggTotalCount: Int = MmkvStore.getDefault().getInt(
                        GG_TOTAL_COUNT, 0
                    ) + 1
                    MmkvStore.getDefault().putInt(GG_TOTAL_COUNT, ggTotalCount)
                    Logger.debug(
                        TAG,
                        "HC onAdExposed: gg满足了底价$ggMinEcpm ecpm$ecpm ggTotalCount$ggTotalCount"
                    )
                    if (ggTotalCount >= ggCount) {
                        Logger.debug(TAG, "HC onAdExposed: gg满足了次数$ggCount")
                        // ggCount and ggMinEcpm are sent as configured, not the count or ecpm
                        // actually reached.
                        LyAdStatistic.ggValue("gg_value_huichuan", ggCount, ggMinEcpm)
                        MmkvStore.getDefault().putBoolean(GG_UPLOAD_END, true)
                        ggValueHit = true
                    }
                }
            }


        }

        // people值
        if (!MmkvStore.getDefault().getBoolean(PEOPLE_UPLOAD_END, false)) {
            val ecpm = bean.ecpm
            if (null != ecpm) {
                // Every non-null ecpm adds here. With a need of 150, the same values give totals
                // 40, 100, 170, and the report goes out on the third.
                val total: Int = MmkvStore.getDefault().getInt(
                    PEOPLE_TOTAL, 0
                ) + ecpm
                MmkvStore.getDefault().putInt(PEOPLE_TOTAL, total)
                Logger.debug(TAG, "HC onAdExposed: people进行了累加总数$total ecpm$ecpm")
                if (total >= peopleNeedArpu) {
                    Logger.debug(
                        TAG,
                        "HC onAdExposed: people达成了累加总数$total needArpu$peopleNeedArpu"
                    )
                    LyAdStatistic.peopleValue("people_value_huichuan", peopleNeedArpu)
                    MmkvStore.getDefault().putBoolean(PEOPLE_UPLOAD_END, true)
                    peopleValueHit = true
                }
            }

        }
        // In the example above, both thresholds cross on the third exposure, so that call reports
        // gg&people. The flag then blocks any further combined report.
        if (!MmkvStore.getDefault().getBoolean(GG_OR_PEOPLE_VALUE, false)) {
            if (ggValueHit && peopleValueHit) {
                LyAdStatistic.ggOrPeopleHcValue("gg&people")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            } else if (ggValueHit) {
                LyAdStatistic.ggOrPeopleHcValue("gg")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            } else if (peopleValueHit) {
                LyAdStatistic.ggOrPeopleHcValue("people")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            }
        }
    }
}
