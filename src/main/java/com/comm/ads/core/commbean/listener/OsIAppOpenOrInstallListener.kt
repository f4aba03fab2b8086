package com.comm.ads.core.commbean.listener

/**
 * Answer of the "open or install the app" dialog of a download ad.
 */
interface OsIAppOpenOrInstallListener {
    fun showOpenOrInstallApp()

    fun NoAppInstall(result: Int)
}
