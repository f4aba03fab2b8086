package com.comm.ads.core.commbean.listener

/**
 * Answer of the ad SDK's exit-retention page.
 */
interface OsIUnitaryListener {
    fun onConfirmExit()

    fun onContinueBrowsing()
}
