/*
 * Builds key-value maps for permission-guide analytics events and forwards each one, with its
 * event code, to a PermissionCallBackService. The service is resolved once per EventHelper, in
 * init, through ServiceLocator by route path. The companion's instance always returns the one
 * object created by InstanceHelper. Each method fills a fresh HashMap with its own keys and then
 * calls onEvent.
 */
package com.component.guide.permission.event

import com.component.guide.permission.service.PermissionCallBackService
import unnamed.ServiceLocator

/**
 * 发送事件辅助类
 */
class EventHelper {

    val mService: PermissionCallBackService

    companion object {
        val instance: EventHelper
            get() = InstanceHelper.eventHelper
    }

    /**
     * The JVM initializes this holder on first access, so the shared EventHelper and its service
     * lookup are created lazily, once.
     */
    object InstanceHelper {
        val eventHelper = EventHelper()
    }

    init {
        // The non-null cast throws if navigation does not yield a PermissionCallBackService, so
        // construction, and with it instance, fails.
        mService = ServiceLocator.getInstance().build("/PApp/service/PermissionCallBackService").navigation() as PermissionCallBackService
    }

    //系统权限未开启自启动跳转/未忽略电池优化/未创建通知渠道/未开启锁屏显示/权限引导页后台弹窗/未开启悬浮窗）点击
    fun onEventClick(eventCode: String, clickContent: String) {
        val map = HashMap<String, Any>()
        map["click_content"] = clickContent
        mService.onEvent(eventCode, map)
    }

    //系统权限未开启自启动跳转/未忽略电池优化/未创建通知渠道/未开启锁屏显示/权限引导页后台弹窗/未开启悬浮窗）下弹框-跳转系统设置
    fun onEventPermissionClick(eventCode: String, elementContent: String, clickContent: String, processContent: Int) {
        val map = HashMap<String, Any>()
        map["element_content"] = elementContent
        map["click_content"] = clickContent
        // The Int is boxed into the map alongside the String values.
        map["process_content"] = processContent
        mService.onEvent(eventCode, map)
    }

    //系统权限未开启自启动跳转/未忽略电池优化/未创建通知渠道/未开启锁屏显示/权限引导页后台弹窗/未开启悬浮窗）授权状态
    fun onEventPermissionState(eventCode: String, elementContent: String, clickContent: String, resultContent: String) {
        val map = HashMap<String, Any>()
        // Only this method also copies the event code into the map as well as passing it to
        // onEvent.
        map["event_code"] = eventCode
        map["element_content"] = elementContent
        map["click_content"] = clickContent
        map["result_content"] = resultContent
        mService.onEvent(eventCode, map)
    }

    //系统权限未开启自启动跳转/未忽略电池优化/未创建通知渠道/未开启锁屏显示/权限引导页后台弹窗/未开启悬浮窗）弹窗出现
    fun onEventShow(eventCode: String, elementContent: String) {
        val map = HashMap<String, Any>()
        map["element_content"] = elementContent
        mService.onEvent(eventCode, map)
    }
}
