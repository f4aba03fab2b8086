/*
 * Implements the config callback as no-ops, so success and every error code are ignored.
 */
package com.dallelor.weather.webview.fragment


class ConfigCallback : unnamed.ConfigCallback {
    override fun onConfigSuccess() {
    }

    override fun onConfigFailed(errorCode: Int) {
    }
}
