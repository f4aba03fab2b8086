/*
 * Shared request constants, plus one mutable, unsynchronized global server time that starts at 0L.
 */
package com.comm.common_sdk.base.http

object Constants {
    const val OS_VERSION = "0"
    const val DEVICE_TYPE = "Android"
    const val CHANNEL_TEST = "lytq_test"
    const val CHANNEL_RELEASE = "lytq_guanwang"
    /**
     * 全局服务器时间
     */
    @JvmField
    var SERVER_TIME = 0L
}
