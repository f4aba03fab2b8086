/*
 * Adapts the payment request's finish callback to the coroutine: finishing resumes the
 * continuation with true, skipped once it is no longer active.
 */
package com.dallelor.weather.helper.ad

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import unnamed.FinishCallback as OnFinishListener

class FinishCallback(private val continuation: CancellableContinuation<Boolean>) : OnFinishListener {
    override fun onFinish() {
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }
}
