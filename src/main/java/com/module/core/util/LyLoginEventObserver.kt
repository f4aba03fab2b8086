/*
 * Turns the next login event on the default EventBus into a LoginCallback call, bounded by a
 * LifecycleOwner: the constructor attaches to its lifecycle, ON_CREATE subscribes to the bus and
 * ON_DESTROY unsubscribes.
 */
package com.module.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.service.user.event.OsLoginEvent

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.LoginCallback

/**
 * A [LifecycleObserver] that notifies callback on [OsLoginEvent] received.
 *
 */
class LyLoginEventObserver(
    val lifecycleOwner: LifecycleOwner,
    val callback: LoginCallback,
    val loginSource: String?
) : LifecycleObserver {

    init {
        // Adding an observer replays missed lifecycle events, so an owner that is already created
        // still triggers onCreate.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this@LyLoginEventObserver)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private fun onLoginEvent(event: OsLoginEvent) {

        // A null source forwards any event; otherwise only an event whose fromSource equals it
        // reaches the callback.
        loginSource?.let {
            if (event.fromSource == loginSource) {
                callback.onLogin(event)
            }
        } ?: callback.onLogin(event)

        // The first event from any source ends the subscription, whether it matched or not.
        lifecycleOwner.lifecycle.removeObserver(this@LyLoginEventObserver)
        EventBus.getDefault().unregister(this@LyLoginEventObserver)
    }
}
