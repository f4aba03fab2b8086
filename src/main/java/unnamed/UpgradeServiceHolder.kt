/*
 * Fetches OsUpgradeCallbackService from ServiceLocator on first use and caches it in the
 * companion. Its strings are returned asserted non-null, so a null from the service throws
 * NullPointerException.
 */
package unnamed

import com.service.upgrade.service.OsUpgradeCallbackService

internal class UpgradeServiceHolder {
    companion object {
        private var service: OsUpgradeCallbackService? = null

        private fun  getService(): OsUpgradeCallbackService {
            if (service == null) {
                service = ServiceLocator.getInstance().navigation(OsUpgradeCallbackService::class.java)
            }
            return service!!
        }


        /**
         * Returns the service's getUpgradeVersion value; getRequestTokenURL returns this same
         * value.
         */
        @JvmStatic
        fun getUpgradeTitle(): String {
            return getService().getUpgradeVersion()!!
        }

        /**
         * Returns the service's getUpgradeUrl value.
         */
        @JvmStatic
        fun getUpgradeContent(): String {
            return getService().getUpgradeUrl()!!
        }
    
        /**
         * The host the request-token client is built on: the API base, as for request_token.
         */
        @JvmStatic
        fun getRequestTokenURL(): String = getUpgradeTitle()
    }



}
