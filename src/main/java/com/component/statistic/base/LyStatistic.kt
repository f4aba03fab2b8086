/*
 * Static entry points that forward statistics events to LyStatisticApi, most of them first writing
 * a warning-level log line through LyStatisticHelperLog. Privacy and permission events build a
 * string map stamped with the current time. Page, login and track events pass their arguments
 * straight through. Click, show, slide, custom and ad events send nothing when their bean or map
 * is null. Gson serialises payloads only for the log text.
 */
package com.component.statistic.base

import com.component.statistic.api.LyStatisticApi
import com.component.statistic.bean.LyEventBean
import com.component.statistic.utils.LyStatisticHelperLog
import com.google.gson.Gson

class LyStatistic {

    companion object {

        const val TAG = "XtStatistic"
        private val gson = Gson()

        @JvmStatic
        fun afterPrivacy() {
            LyStatisticHelperLog.w(TAG, "afterPrivacy")
            val hashMap = HashMap<String, String>()
            // ts is the current epoch time in milliseconds, carried as a string because the map
            // holds only strings.
            hashMap.put("ts", System.currentTimeMillis().toString() + "")
            LyStatisticApi.onAfterPrivacy(hashMap)
        }

        @JvmStatic
        fun grand(permission: String, isGrand: String) {
            val hashMap = HashMap<String, String>()
            hashMap.put("permission", permission)
            hashMap.put("permission_result", isGrand)
            hashMap.put("ts", System.currentTimeMillis().toString() + "")
            LyStatisticApi.onGrand(hashMap)
        }

        @JvmStatic
        fun onViewPageStart(pageId: String) {
            LyStatisticHelperLog.w(TAG, "onViewPageStart：$pageId")
            LyStatisticApi.onViewPageStart(pageId)
        }

        @JvmStatic
        fun onViewPageEnd(pageId: String, sourcePageId: String?) {
            LyStatisticHelperLog.w(TAG, "onViewPageEnd：$pageId" + " sourcePageId = " + sourcePageId)
            LyStatisticApi.onViewPageEnd(pageId, sourcePageId)
        }

        @JvmStatic
        fun onLoginEvent(userId: String?) {
            LyStatisticHelperLog.w(TAG, "onLoginEvent:userId=$userId")
            LyStatisticApi.onLogin(userId)
        }

        @JvmStatic
        fun onLogoutEvent() {
            LyStatisticHelperLog.w(TAG, "onLogoutEvent:")
            LyStatisticApi.onLogout()
        }

        @JvmStatic
        fun onTrackEvent(eventName: String?, params: HashMap<String, Any>?) {
            // params is forwarded even when null; only the event methods below guard against a
            // missing payload.
            LyStatisticHelperLog.w(TAG, "onTrackEvent：eventName = $eventName ::: " + gson.toJson(params))
            LyStatisticApi.onTrackEvent(eventName, params)
        }

        @JvmStatic
        fun onClick(eventBean: LyEventBean?) {
            // A null bean sends nothing. Otherwise only eventCode and events reach the API, while
            // the log shows the whole bean.
            eventBean?.let {
                LyStatisticHelperLog.w(TAG, "onClick：eventCode = " + it.eventCode + " ::: " + gson.toJson(it))
                LyStatisticApi.onClick(it.eventCode, it.events)
            }
        }

        @JvmStatic
        fun onCustom(eventCode: String, customMap: HashMap<String, Any?>?) {
            // The event is skipped entirely when the map is null, even though eventCode itself can
            // never be null.
            customMap?.let {
                LyStatisticHelperLog.w(TAG, "custom：eventCode = " + eventCode + " ::: " + gson.toJson(it))
                LyStatisticApi.onCustom(eventCode, it)
            }
        }

        @JvmStatic
        fun onShow(eventBean: LyEventBean?) {
            eventBean?.let {
                LyStatisticHelperLog.w(TAG, "onShow：eventBean.eventCode = " + it.eventCode + " ::: " + gson.toJson(it.events))
                LyStatisticApi.onShow(it.eventCode, it.events)
            }
        }

        @JvmStatic
        fun onSlide(eventBean: LyEventBean?) {
            eventBean?.let {
                LyStatisticHelperLog.w(TAG, "onSlide：" + gson.toJson(it.events))
                LyStatisticApi.onSlide(it.eventCode, it.events)
            }
        }

        @JvmStatic
        fun onAdEvent(eventCode: String?, customMap: Map<Any, Any>?) {
            // Ad events are sent through onDataEvent. A null map sends nothing, but a null
            // eventCode is still forwarded.
            customMap?.let {
                LyStatisticHelperLog.w(TAG, "onAdEvent：eventCode = " + eventCode + " ::: " + gson.toJson(it))
                LyStatisticApi.onDataEvent(eventCode, it)
            }
        }
    }


    /**
     * Holds constant permission names for phone, location and storage.
     */
    interface XNPermission {
        companion object {
            const val PHONE = "phone"
            const val LOCATION = "location"
            const val STORAGE = "storage"
        }
    }
}
