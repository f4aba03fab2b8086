/*
 * Flattens an ad statistics bean into a string-keyed map of ad event fields. The four ad hooks
 * receive the same bean type. The map conversion is a separate call that the hooks here do not
 * invoke.
 */
package com.component.statistic.base

import android.text.TextUtils
import com.comm.ads.callback.bean.OsAdStatisticBean
import com.google.gson.Gson

class LyAdStatistic {

    companion object {
        const val TAG = "TsAdStatistic"
        private val gson = Gson()

        @JvmStatic
        fun adRequest(dataBean: OsAdStatisticBean?) {

        }

        @JvmStatic
        fun adRequestResult(dataBean: OsAdStatisticBean?) {

        }

        @JvmStatic
        fun adShow(dataBean: OsAdStatisticBean?) {

        }

        @JvmStatic
        fun adClick(dataBean: OsAdStatisticBean?) {

        }


        /**
         * A null bean gives null. Otherwise all fifteen keys are always present, and most values
         * are copied straight from the bean. Callers must therefore expect null values, except for
         * page_title and ad_position.
         */
        fun getAdMapFromBean(dataBean: OsAdStatisticBean?): HashMap<String, Any?>? {
            if (dataBean == null) {
                return null
            }

            // A null or empty pageTitle falls back to an empty string, so title is never null
            // where it is stored.
            var title: String?
            if (!TextUtils.isEmpty(dataBean.pageTitle)) {
                title = dataBean.pageTitle
            } else {
                title = ""
            }
            val map = HashMap<String, Any?>()
            map.put("page_id", dataBean.pageId)
            map.put("page_title", title!!)
            // ad_position is fixed rather than read from the bean, so it is the same for every
            // bean.
            map.put("ad_position", "")
            map.put("ad_id", dataBean.adId)
            map.put("ad_name", dataBean.adName)
            map.put("ad_session_id", dataBean.adSessionId)
            map.put("ad_type", dataBean.adType)
            map.put("ad_content_type", dataBean.adContentType)
            map.put("ad_request_type", dataBean.adRequestType)
            map.put("ad_rank", dataBean.adRank)
            map.put("ad_tittle", dataBean.adTitle)
            map.put("ad_agency", dataBean.adAgency)
            map.put("request_result", dataBean.requestResult)
            map.put("url", dataBean.url)
            map.put("ad_click_type", dataBean.adClickType)

            return map
        }
    }
}
