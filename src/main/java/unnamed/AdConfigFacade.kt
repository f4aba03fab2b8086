/*
 * Forwards ad calls to an OsAdConfigService fetched from ServiceLocator and kept in a companion
 * field, so all callers share one lookup. Each entry point does nothing when no service is found,
 * and prints any exception instead of rethrowing it.
 */
package unnamed

import android.content.Context
import com.comm.ads.config.OsAdConfigService

class AdConfigFacade {
    companion object {
        private var service: OsAdConfigService? = null

        fun getService(): OsAdConfigService? {
            // A null lookup result is not remembered, so the next call asks ServiceLocator again.
            if (service == null) {
                service = ServiceLocator.getInstance().get(OsAdConfigService::class.java)
            }
            return service
        }

        fun requestAd(context: Context?, adsenseId: Int) {
            try {
                getService()?.requestAdsense(context, adsenseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Hands the listener to loadAdsense unchanged.
         */
        fun showAd(adsenseId: Int, listener: OnCommentResultListener?) {
            try {
                getService()?.loadAdsense(adsenseId, listener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun hideAd(context: Context?, adsenseId: Int) {
            try {
                getService()?.preloadAdsense(context, adsenseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Passes all three arguments to showAdsenseAd as given, nulls included.
         */
        fun configure(context: Context?, requestContent: String?, adsenseId: String?) {
            try {
                getService()?.showAdsenseAd(context, requestContent, adsenseId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
