/*
 * Callback pair for the yes and no buttons of a dialog.
 */
package com.component.modifycity.callbacks

/**
 *选择回调
 */
interface LyChooseCallback {
    fun clickConfirm()

    fun clickCancel()
}
