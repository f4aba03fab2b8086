/*
 * Receives ad lifecycle callbacks from the ads layer. @Route registers it with ARouter under
 * "/ad_statistic/callback" so it can be looked up by path. Only onAdEvent and onAdExposed forward
 * anything; the other overrides have empty bodies.
 */
package com.component.statistic.service

import android.content.Context
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.ads.callback.OsCallbackStatisticService
import com.comm.ads.callback.bean.OsAdStatisticBean
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.EAADHelper
import com.component.statistic.helper.EATTADHelper
import com.component.statistic.helper.LyAdStatistic

@Route(path = "/ad_statistic/callback", name = "回调业务接口")
class LyCallbackStatisticServiceImpl : OsCallbackStatisticService {
    override fun onAdEvent(eventCode: String?, extra: MutableMap<Any, Any>?) {
        // Passes the event code and extra map through unchanged, nulls included.
        LyStatistic.onAdEvent(eventCode, extra)
    }

    override fun init(context: Context?) {

    }

    override fun onAdRequest(bean: OsAdStatisticBean?) {

    }

    override fun onAdSuccess(bean: OsAdStatisticBean?) {

    }

    override fun onAdExposed(bean: OsAdStatisticBean?) {
        // The same bean, which may be null, is handed in turn to LyAdStatistic, EAADHelper and
        // EATTADHelper.
        LyAdStatistic.adShow(bean)
        EAADHelper.onAdExposed(bean)
        EATTADHelper.onAdExposed(bean)
        Log.w(
            "dkk",
            "广告 bean = " + bean?.adMotivating
        )
    }

    override fun onAdClicked(bean: OsAdStatisticBean?) {

    }

    override fun onAdError(bean: OsAdStatisticBean?, errorCode: Int, errorMsg: String?) {

    }

    override fun onAdSkipped(bean: OsAdStatisticBean?) {

    }

    override fun onAdClose(bean: OsAdStatisticBean?) {

    }


    companion object {
        fun getErrorInfo(errorCode: String, errorMsg: String?): String {
            // Joins the code and message with a colon. getErrorInfo("40001", null) returns
            // "40001:null".
            return "$errorCode:$errorMsg"
        }
    }


}
