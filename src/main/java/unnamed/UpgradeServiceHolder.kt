package unnamed

import com.service.upgrade.service.OsUpgradeCallbackService

internal class UpgradeServiceHolder {
    companion object {
        private var service: OsUpgradeCallbackService? = null

        /**
         * Resolved through the router once and cached for later calls.
         */
        private fun  getService(): OsUpgradeCallbackService {
            if (service == null) {
                service = ServiceLocator.getInstance().navigation(OsUpgradeCallbackService::class.java)
            }
            return service!!
        }


        @JvmStatic
        fun getTitle(): String {
            return getService().upgradeVersion!!
        }

        @JvmStatic
        fun getContent(): String {
            return getService().upgradeUrl!!
        }
    }



}
