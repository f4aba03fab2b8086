/*
 * Tracks ad exposures against two thresholds and reports each one to LyAdStatistic once. init
 * stores the first launch time, and onAdExposed acts only within a configured number of minutes
 * after it. Within that window it counts exposures whose ecpm meets a floor and sums all ecpm
 * values, keeping totals and done flags in the default MmkvStore between calls. A third flag
 * limits the combined report to a single send.
 */
package com.component.statistic.helper

import com.comm.ads.callback.bean.OsAdStatisticBean
import unnamed.ConfigHelper
import unnamed.Logger
import unnamed.MmkvStore

object EAADHelper {
    val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME2"
    val GG_UPLOAD_END = "GG_UPLOAD_END"
    val PEOPLE_UPLOAD_END = "PEOPLE_UPLOAD_END"
    val GG_OR_PEOPLE_VALUE = "GG_OR_PEOPLE_VALUE"
    var GG_TOTAL_COUNT = "GG_TOTAL_COUNT"
    var PEOPLE_TOTAL = "PEOPLE_TOTAL"

    /**
     * Keeps the first stored time. If init never runs, firstLaunchTime reads 0, and onAdExposed
     * returns early unless the window covers the whole epoch.
     */
    fun init() {
        Logger.debug("LoveHelper","init: 初始化了")
        val firstLaunchTime = MmkvStore.getDefault().getLong(FIRST_LAUNCH_TIME, 0)
        if (firstLaunchTime==0L){
            MmkvStore.getDefault().putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    fun onAdExposed(bean: OsAdStatisticBean?){
        if(null == bean){
            return
        }
        // 配置gg需要次数
        val ggCount = ConfigHelper.getAngs()
        // gg底价
        val ggMinEcpm = ConfigHelper.getAngc()
        val ggNeedWithinTime = ConfigHelper.getAnwt()
        val peopleNeedArpu = ConfigHelper.getAnap()
        val currentTimeMillis = System.currentTimeMillis()
        val firstLaunchTime = MmkvStore.getDefault().getLong(FIRST_LAUNCH_TIME, 0)
        // The window is in minutes. With a value of 30, exposures more than 1,800,000 ms after
        // first launch change no counters.
        if (currentTimeMillis-firstLaunchTime>ggNeedWithinTime*60*1000){
            Logger.debug("EAADHelper","onAdExposed: 超时了，跳过上报流程needWithinTime$ggNeedWithinTime")
            return
        }
        var ggValueHit=false//记录是否Ecpm达标
        var peopleValueHit=false//记录arpu是否达标
        // gg预估值
        if (!MmkvStore.getDefault().getBoolean(GG_UPLOAD_END, false)) {
            val ecpm = bean.ecpm
            if (null!= ecpm){
                if (ecpm >= ggMinEcpm) {
                    var ggTotalCount: Int = MmkvStore.getDefault().getInt(
                        GG_TOTAL_COUNT, 0
                    ) + 1
                    MmkvStore.getDefault().putInt(GG_TOTAL_COUNT, ggTotalCount)
                    Logger.debug("EAADHelper","onAdExposed: gg满足了底价$ggMinEcpm ecpm$ecpm ggTotalCount$ggTotalCount")
                    if (ggTotalCount >= ggCount) {
                        Logger.debug("EAADHelper","onAdExposed: gg满足了次数$ggCount")
                        LyAdStatistic.ggValue("gg_value", ggCount, ggMinEcpm)
                        MmkvStore.getDefault().putBoolean(GG_UPLOAD_END, true)
                        ggValueHit = true
                    }
                }
            }


        }

        // people值
        if (!MmkvStore.getDefault().getBoolean(PEOPLE_UPLOAD_END, false)) {
            // This total has no floor. With a need of 400, the same values give totals 120, 200,
            // 350, 450, and the report goes out on the fourth.
            val ecpm = bean.ecpm
            if (null!= ecpm){
                val total: Int = MmkvStore.getDefault().getInt(
                    PEOPLE_TOTAL, 0
                ) + ecpm
                MmkvStore.getDefault().putInt(PEOPLE_TOTAL, total)
                Logger.debug("EAADHelper","onAdExposed: people进行了累加总数$total ecpm$ecpm")
                if (total >= peopleNeedArpu) {
                    Logger.debug("EAADHelper","onAdExposed: people达成了累加总数$total needArpu$peopleNeedArpu")
                    LyAdStatistic.peopleValue("people_value", peopleNeedArpu)
                    MmkvStore.getDefault().putBoolean(PEOPLE_UPLOAD_END, true)
                    peopleValueHit = true
                }
            }

        }
        // The hit flags are set only on the call that crosses a threshold. So gg&people needs both
        // crossed on one exposure, and a threshold crossed after the first combined report adds no
        // combined report.
        if (!MmkvStore.getDefault().getBoolean(GG_OR_PEOPLE_VALUE, false)){
            if (ggValueHit && peopleValueHit){
                LyAdStatistic.ggOrPeopleValue("gg&people")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            }else if (ggValueHit){
                LyAdStatistic.ggOrPeopleValue("gg")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            }else if (peopleValueHit){
                LyAdStatistic.ggOrPeopleValue("people")
                MmkvStore.getDefault().putBoolean(GG_OR_PEOPLE_VALUE, true)
            }
        }
    }
}
