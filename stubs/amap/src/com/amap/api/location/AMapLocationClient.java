// Stand-in for AMap's AMapLocationClient: locates at the position of the setting "sky.location" ("lat,lon[,province,city,district]"); without it locating fails (error 12).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** The position of the setting, or null. */
    public static double[] settingLocation() {
        String value = System.getProperty("sky.location");
        if (value == null) return null;
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reports once, on the main looper, from the setting and ignores the options, whereas the SDK
     * locates the device and keeps reporting at intervals unless set for a single fix.
     */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) return;
            double[] at = settingLocation();
            if (at == null) {
                listener.onLocationChanged(new AMapLocation(0, 0, 12));
                return;
            }
            // the place names are the setting's further parts (a district missing is the city)
            String[] parts = (System.getProperty("sky.location") + ",,,").split(",", -1);
            String city = parts[3].trim();
            String district = parts[4].trim().isEmpty() ? city : parts[4].trim();
            listener.onLocationChanged(new AMapLocation(at[0], at[1], parts[2].trim(), city, district));
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
