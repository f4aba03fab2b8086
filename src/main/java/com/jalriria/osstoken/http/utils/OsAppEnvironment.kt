/*
 * Holds the current server environment, Product by default, and lets callers pick another one by
 * its enum ordinal.
 */
package com.jalriria.osstoken.http.utils

import kotlin.jvm.JvmStatic

object OsAppEnvironment {
    @JvmStatic
    // 允许多线程访问设置环境
    @Synchronized
    fun setEnvironment(value: Int) {
        // Ordinals map 0 to Dev, 1 to Test, 2 to Uat and 3 to Product; any other value, such as 4
        // or -1, throws and leaves environment unchanged.
        environment = when (value) {
            ServerEnvironment.Dev.ordinal -> {
                ServerEnvironment.Dev
            }

            ServerEnvironment.Test.ordinal -> {
                ServerEnvironment.Test
            }

            ServerEnvironment.Uat.ordinal -> {
                ServerEnvironment.Uat
            }

            ServerEnvironment.Product.ordinal -> {
                ServerEnvironment.Product
            }

            else -> {
                throw RuntimeException("ServerEnvironmentStub should not be null ")
            }
        }
    }

    // 服务器环境
    enum class ServerEnvironment {
        Dev, // 开发环境
        Test, // 测试环境
        Uat, // UAT环境
        Product // 正式环境
    }

    // 默认环境为正式环境
    var environment = ServerEnvironment.Product
}
