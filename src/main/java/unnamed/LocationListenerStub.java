/*
 * Holds one static method that takes a LyLocationHelper location listener and does nothing with
 * it.
 */
package unnamed;

import com.dallelor.main.helper.LyLocationHelper;

public final class LocationListenerStub {

    public static void handleLocationListener(LyLocationHelper.LocationListener l) {
    }
}
