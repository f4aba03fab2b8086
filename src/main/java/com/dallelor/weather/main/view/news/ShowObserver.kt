package com.dallelor.weather.main.view.news

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.Logger

/**
 * Receives the debounced attach events of the news flipper and logs when one arrives.
 */
class ShowObserver : Observer<Any> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    override fun onSubscribe(d: Disposable) {}

    fun showOnEvent(integer: Int) {
        if (integer == 1) {
            Logger.d("ttttttttssssssssss", "show")
        }
    }

    override fun onNext(o: Any) {
        // Only Int values are expected, and any other type fails the cast.
        showOnEvent(o as Int)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
