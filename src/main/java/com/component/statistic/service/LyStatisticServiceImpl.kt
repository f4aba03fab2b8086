/*
 * Serves identifiers and launch counters to StatisticService callers found through ARouter at
 * "/Statistic/server". Each getter delegates to LyAppLogUtil or LyStatisticCacheUtil and caches
 * nothing itself.
 */
package com.component.statistic.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.component.statistic.applog.LyAppLogUtil
import com.component.statistic.utils.LyStatisticCacheUtil
import com.service.statistic.StatisticService

/**
 * <pre>
 *   desc   : 数据上报业务接口
 * </pre>
 */
@Route(path = "/Statistic/server")
class LyStatisticServiceImpl : StatisticService {
    override fun init(context: Context?) {

    }

    override fun getSsid(): String {
        return LyAppLogUtil.getSsid()
    }

    override fun getBddid(): String {
        return LyAppLogUtil.getBddid()
    }

    override fun getActivationType(): String? {
        return LyStatisticCacheUtil.getActivationType()
    }

    override fun getStartTimes(): String? {
        // Concatenating with "" turns the stored count into text. For example, 3 becomes "3", and
        // a null becomes "null".
        return "" + LyStatisticCacheUtil.getStartTimes()
    }

}
