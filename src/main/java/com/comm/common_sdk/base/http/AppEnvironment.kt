/*
 * Holds the server environment that ApiManage reads, behind a synchronized getter.
 */
package com.comm.common_sdk.base.http

object AppEnvironment {
    @JvmField
    var sServerEnvironment = ServerEnvironment.Product

    // 始终使用生产环境
    @JvmStatic
    @Synchronized
    fun getServerApiEnvironment(): ServerEnvironment {
        // Each call resets the field to Product, so a value assigned to sServerEnvironment never
        // reaches callers.
        sServerEnvironment = ServerEnvironment.Product
        return sServerEnvironment
    }


    enum class ServerEnvironment {
        /**
         * 测试环境
         */
        Test,

        /**
         * 开发预上线和生产环境
         */
        Product
    }
}
