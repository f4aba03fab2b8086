package com.jalriria.upgrade.core.config

/**
 * The upgrade module's environment: the app hands it the provider of the environment
 * (an EnvType ordinal) and of the product-mode flag at start.
 */
object UpgradeEnv {
    interface EnvProvider {
        fun getEnv(): Int
    }

    interface FlagProvider {
        fun isEnabled(): Boolean
    }

    enum class EnvType {
        Product,
        Test
    }

    private var envProvider: EnvProvider? = null
    private var flagProvider: FlagProvider? = null

    @JvmStatic
    fun init(envProvider: EnvProvider, flagProvider: FlagProvider) {
        this.envProvider = envProvider
        this.flagProvider = flagProvider
    }
}
