/*
 * Extension functions on LifecycleOwner: the two register functions attach an EventBusUtil
 * observer so registration follows the owner's lifecycle, while posting and unregistering call the
 * default EventBus directly.
 */
package com.comm.common_sdk.utils

import androidx.lifecycle.LifecycleOwner
import org.simple.eventbus.EventBus

//将 LifecycleOwner 自身注册为订阅者，随生命周期注册与注销
fun LifecycleOwner.registerOwnerForEvents() {
    lifecycle.addObserver(EventBusUtil(this))
}

//为 LifecycleOwner 添加事件订阅
fun LifecycleOwner.registerSubscriber(subscriber: Any) {
    lifecycle.addObserver(EventBusUtil(subscriber))
}

//发送事件
fun LifecycleOwner.postEvent(event: Any) = EventBus.getDefault().post(event)

//注销订阅者
fun LifecycleOwner.unregisterSubscriber(subscriber: Any) =
    EventBus.getDefault().unregister(subscriber)
