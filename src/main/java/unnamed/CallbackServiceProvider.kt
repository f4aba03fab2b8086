/*
 * Looks up an OsCallbackAppService through ServiceLocator on first use and exposes its headers,
 * params and status code to Java callers as static methods. Each accessor returns null, or 0 for
 * the status code, when no service is found or the call throws, so callers get a default instead
 * of an exception.
 */
package unnamed

import com.comm.ads.callback.OsCallbackAppService
import java.util.HashMap

class CallbackServiceProvider {
    companion object {
        private var service: OsCallbackAppService? = null

        /**
         * Caches the first non-null lookup result; while the lookup yields null, every call tries
         * the navigation again.
         */
        fun getService(): OsCallbackAppService? {
            if (service == null) {
                service =  ServiceLocator.getInstance().navigation(OsCallbackAppService::class.java)
            }
            return service
        }

        /**
         * @return 动态heads
         */
        @JvmStatic
        fun getHeaders(path:String?): okhttp3.Headers? {
            return if (getService() == null) {
                null
            } else try {
                // The cast is inside the try, so a service value of another type throws
                // ClassCastException here and the method returns null.
                getService()!!.getPathData(path) as okhttp3.Headers?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun getParams(): HashMap<String, Any>? {
            return if (getService() == null) {
                null
            } else try {
                getService()!!.getParams() as HashMap<String, Any>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun getServiceCode(): Int {
            return if (getService() == null) {
                0
            } else try {
                getService()!!.getStatusCode()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        /**
         * The body is empty; the service is resolved only on first use through getService.
         */
        @JvmStatic
        fun init(){
        }
    }
}
