package unnamed

import com.comm.ads.config.OsAdConfigService

/**
 * Whether an ad position is open in the ad configuration.
 */
class AdPositionManager private constructor() {

    fun isPositionOpen(position: String?): Boolean =
        ServiceLocator.getInstance().getService(OsAdConfigService::class.java)?.isAdOpen(position) == true

    companion object {
        private val INSTANCE = AdPositionManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
