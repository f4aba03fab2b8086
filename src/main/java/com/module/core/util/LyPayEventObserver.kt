/*
 * Turns the next pay event on the default EventBus into a PayCallback2 result, bounded by a
 * LifecycleOwner: the constructor attaches to its lifecycle, ON_CREATE subscribes and ON_DESTROY
 * unsubscribes.
 */
package com.module.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.service.user.event.OsPayEvent

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.PayCallback2

/**
 * A [LifecycleObserver] that notifies callback on [OsPayEvent] received.
 *
 */
class LyPayEventObserver(
    val lifecycleOwner: LifecycleOwner,
    val callback: PayCallback2,
    val payRequestCode: Int
) : LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this@LyPayEventObserver)
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private fun onPayEvent(event: OsPayEvent) {

        // Only an event carrying this observer's request code is delivered; with code 7, an event
        // for code 3 is dropped.
        if (event.payRequestCode == payRequestCode) {
            callback.onPayResult(event)
        }

        // Detaches after the first event whether or not the code matched, so a result for another
        // request also ends this wait.
        lifecycleOwner.lifecycle.removeObserver(this@LyPayEventObserver)
        EventBus.getDefault().unregister(this@LyPayEventObserver)
    }
}
