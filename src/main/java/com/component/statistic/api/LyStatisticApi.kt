/*
 * Setup and user identity go straight to AppLog. init passes the context, or the application when
 * the context is null. onLogin and onLogout set or clear the user unique id. Every event method
 * funnels into send with a fixed event_type for its family, and page events build their own
 * parameter map.
 */
package com.component.statistic.api

import android.app.Application
import android.content.Context
import com.bytedance.applog.AppLog
import org.json.JSONObject

/**
 * The app's door to the analytics SDK: every statistic event goes out through AppLog.onEventV3,
 * with its parameters as JSON and the kind of event (click, show, slide, ...) under "event_type".
 */
object LyStatisticApi {

    private var tracking = false

    @JvmStatic
    fun init(application: Application?, context: Context?, channel: String?) {
        AppLog.init(context ?: application, "", channel)
    }

    @JvmStatic
    fun initTrack(application: Application?, channel: String?) {
        tracking = true
    }

    @JvmStatic
    fun exitTrack() {
        tracking = false
        AppLog.flush()
    }

    @JvmStatic
    fun onLogin(userId: String?) {
        AppLog.setUserUniqueID(userId)
    }

    @JvmStatic
    fun onLogout() {
        AppLog.setUserUniqueID(null)
    }

    @JvmStatic
    fun onAfterPrivacy(params: Map<String, *>?) = send("after_privacy", "after_privacy", params)

    @JvmStatic
    fun onGrand(params: Map<String, *>?) = send("app_grant", "grant", params)

    /**
     * A null page id is dropped by send, so the event then carries only event_type.
     */
    @JvmStatic
    fun onViewPageStart(pageId: String?) = send("page_start", "page", mapOf("page_id" to pageId))

    @JvmStatic
    fun onViewPageEnd(pageId: String?, sourcePageId: String?) =
        send("page_end", "page", mapOf("page_id" to pageId, "source_page_id" to sourcePageId))

    @JvmStatic
    fun onClick(eventCode: String?, params: Map<String, *>?) = send(eventCode, "click", params)

    @JvmStatic
    fun onShow(eventCode: String?, params: Map<String, *>?) = send(eventCode, "show", params)

    @JvmStatic
    fun onSlide(eventCode: String?, params: Map<String, *>?) = send(eventCode, "slide", params)

    @JvmStatic
    fun onCustom(eventCode: String?, params: Map<String, *>?) = send(eventCode, "custom", params)

    /**
     * Keys of any type are accepted here, because send turns each key into a string with toString.
     */
    @JvmStatic
    fun onDataEvent(eventCode: String?, params: Map<*, *>?) = send(eventCode, "data", params)

    @JvmStatic
    fun onTrackEvent(eventName: String?, params: Map<String, *>?) = send(eventName, "track", params)

    /**
     * Nothing is sent without an event name. Null keys and null values are skipped. event_type is
     * written last, so it replaces any event_type the caller passed: {a=1, b=null, event_type=x}
     * with type click becomes {"a":1,"event_type":"click"}.
     */
    private fun send(event: String?, type: String, params: Map<*, *>?) {
        if (event == null) return
        val json = JSONObject()
        params?.forEach { (k, v) -> if (k != null && v != null) json.put(k.toString(), v) }
        json.put("event_type", type)
        AppLog.onEventV3(event, json)
    }
}
