/*
 * Ad-request listener: failures go to ConfigListener's default onFailed, and success is ignored.
 */
package com.dallelor.weather.webview.fragment

import unnamed.ConfigListener

class ResultCallback : ConfigListener {
    override fun onFailed(errorCode: Int, message: String?) {
        super.onFailed(errorCode, message)
    }

    override fun onSuccess() {
    }
}
