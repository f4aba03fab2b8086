package com.dallelor.weather.webview.fragment

import unnamed.ConfigResultListener

class ConfigCallback : ConfigResultListener {
    /**
     * Both outcomes are ignored; nothing here waits on the config result.
     */
    override fun onConfigSuccess() {
    }

    override fun onConfigFailed(errorCode: Int) {
    }
}
