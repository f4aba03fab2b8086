/*
 * Lifecycle observer that registers the wrapped subscriber with the default EventBus on ON_CREATE
 * and unregisters it on ON_DESTROY, so the subscription lasts from the owner's creation to its
 * destruction.
 */
package com.comm.common_sdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.simple.eventbus.EventBus

/**
 * 事件总线注册管理器——跟随生命周期注册与注销订阅者
 */
internal class EventBusUtil(private val subscriber: Any) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(subscriber)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(subscriber)
    }
}
