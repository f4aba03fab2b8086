/*
 * Declares statistics getters; start times and activation type may be null, the other two may not.
 */
package com.service.statistic

import com.alibaba.android.arouter.facade.template.IProvider

interface StatisticService : IProvider{
    fun getStartTimes(): String?

    fun getActivationType(): String?

    fun getSsid(): String

    fun getBddid(): String
}
