/*
 * Receives the two choices made on LyAdTipExitView's buttons.
 */
package com.module.panorama.widget

interface ExitCallback {
    fun onExit()

    fun onKeepOn()
}
