// Stand-in for the BWT ad SDK (com.bwt.top): only its instance and the application context it runs in.
package com.bwt.top;

import android.app.Application;
import android.content.Context;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    /** The running application, as the SDK would keep it from its set-up. */
    public Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
