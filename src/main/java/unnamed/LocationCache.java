/*
 * Process-wide holder of the device location, fetched through PackageQueryUtils.getLocation and
 * kept with how long that lookup took. requestLocation starts a lookup only when none is running.
 * Its callbacks clear the in-progress flag, and getLocation answers with the fetched location or,
 * until one arrives, the fallback set by the caller.
 */
package unnamed;

import android.location.Location;
import android.util.Pair;

import com.tapsdk.tapad.TapAdLocation;
import com.tapsdk.tapad.internal.Callback;
import com.tapsdk.tapad.internal.utils.TapADLogger;

public class LocationCache {

    /**
     * Holder idiom: the instance is created when InstanceHolder is first used, which is on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static LocationCache instance = new LocationCache();
    }

    public LocationCache() {
    }

    /**
     * Volatile, so a reset written by a callback is seen by the next requestLocation check.
     */
    public volatile boolean locating = false;
    /**
     * -1 means no lookup is running.
     */
    public long startTime = -1L;
    public long elapsedMillis = 0L;
    public TapAdLocation location = null;
    public TapAdLocation mFallbackLocation = null;

    public static LocationCache getInstance() {
        return LocationCache.InstanceHolder.instance;

    }

    /**
     * A fetched location wins over the fallback. The Long is the lookup duration in milliseconds,
     * which is 0 right after a fallback is set.
     */
    public Pair<TapAdLocation, Long> getLocation() {
        return Pair.create(location == null ? mFallbackLocation : location, elapsedMillis);
    }

    public void setFallbackLocation(TapAdLocation location) {
        this.mFallbackLocation = location;
        elapsedMillis = 0;
    }

    /**
     * 此处防止重复调用定位
     */
    public void requestLocation() {
        synchronized (LocationCache.class) {
            if (!locating) {
                locating = true;
                startTime = System.currentTimeMillis();
                TapADLogger.d("start getLocation");
                PackageQueryUtils.getLocation(AppGlobals.context, new Callback<Location>() {
                    @Override
                    public void onSuccess(Location localLocation) {
                        TapADLogger.d("getLocation onSuccess:" + localLocation);
                        location = new TapAdLocation(localLocation.getLatitude(), localLocation.getLongitude(), localLocation.getAccuracy());
                        locating = false;
                        // Example: a lookup started at 1000 ms that succeeds at 1350 ms gives
                        // elapsedMillis 350.
                        elapsedMillis =  System.currentTimeMillis() - startTime;
                        startTime = -1L;
                    }

                    @Override
                    public void onFail(Exception ex) {
                        TapADLogger.d("getLocation fail:" + (ex != null ? ex.getMessage() : ""));
                        // On failure the earlier location and elapsedMillis stay as they were, so
                        // getLocation keeps returning them.
                        locating = false;
                        startTime = -1L;
                    }
                });
            }
        }
    }

}
