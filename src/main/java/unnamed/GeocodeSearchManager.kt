/*
 * Wraps a GaoDeSearchService found through ServiceLocator and forwards geocode listener
 * registration and asynchronous location lookups to it. Each call first resolves the service and
 * returns silently if none is available. Listener and lookup calls run initGeocode beforehand
 * unless it has already completed, as tracked by geocodeInitialized. Callers reach a lazily
 * created process-wide instance through getInstance.
 */
package unnamed

import android.content.Context
import com.service.gaodesearch.GaoDeSearchService

class GeocodeSearchManager {
    private var geocodeInitialized = false
    private var service: GaoDeSearchService? = null

    fun getService(): GaoDeSearchService? {
        // The lookup is repeated on every call while the locator returns null, so a service
        // registered later is still picked up.
        if (service == null) {
            service = ServiceLocator.getInstance().getService(GaoDeSearchService::class.java)
        }
        return service
    }

    fun initGeocode(context: Context?) {
        if (getService() == null) {
            return
        }
        getService()!!.initGeocodeSearch(context)
        // The flag is set only after initGeocodeSearch returns, so if that call throws, the next
        // listener or lookup call retries initialization.
        geocodeInitialized = true
    }

    fun setGeocodeListener(context: Context?, listener: GeocodeSearchListener?) {
        if (getService() == null) {
            return
        }
        if (!geocodeInitialized) {
            initGeocode(context)
        }
        getService()!!.setGeocodeSearchListener(listener)
    }

    fun geocodeAsync(context: Context?, lon: Double, lat: Double) {
        if (getService() == null) {
            return
        }
        if (!geocodeInitialized) {
            initGeocode(context)
        }
        // Longitude is passed before latitude, matching this method's own parameter order.
        getService()!!.setGeocodeSearchLocationAsyn(lon, lat)
    }

    companion object {
        @Volatile
        private var instance: GeocodeSearchManager? = null

        @JvmStatic
        fun getInstance(): GeocodeSearchManager? {
                // Double-checked locking: the outer check skips the lock once the instance exists,
                // @Volatile makes the write visible to other threads, and the inner check stops
                // two racing threads from each creating an instance.
                if (instance == null) {
                    synchronized(
                        GeocodeSearchManager::class.java
                    ) {
                        if (instance == null) {
                            instance =
                                GeocodeSearchManager()
                        }
                    }
                }
                return instance
        }
    }
}
