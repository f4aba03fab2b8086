package com.dallelor.weather.webview.fragment

import unnamed.ConfigListener
import unnamed.ResultCallbacks

class ResultCallback : ConfigListener {
    override fun onFailed(errorCode: Int, message: String?) {
        // Failures are passed on with this callback; success needs no handling.
        ResultCallbacks.onFailed(this, errorCode, message)
    }

    override fun onSuccess() {
    }
}
