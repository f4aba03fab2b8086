/*
 * Receives a single complete notification once a refresh ends.
 */
package com.component.modifycity.callbacks

/**
 * 功能:下拉刷新的回调
 */
interface LyRefreshCallback {
    fun complete()
}
