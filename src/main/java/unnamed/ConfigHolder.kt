package unnamed

import com.comm.common_sdk.config.bean.TsGlobalEntity
import com.comm.common_sdk.config.bean.TsSwitchEntity

/**
 * The app's config entities last loaded by ConfigHelper.loadConfig, in memory.
 */
class ConfigHolder private constructor() {
    @Volatile
    var switchEntity: TsSwitchEntity? = null

    @Volatile
    var globalEntity: TsGlobalEntity? = null

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun getInstance(): ConfigHolder = instance
    }
}
