/*
 * Runs on the main thread to store a loaded ad view under its news-ad-<index> key, measure it
 * without size limits, and ask the web page to make room for it at those pixel dimensions.
 */
package com.dallelor.weather.ad.provider.ad;

import android.view.View;

import unnamed.Logger;

public class AdViewAttachTask implements Runnable {
    public final View adView;
    public final AdLoadCallback callback;

    public AdViewAttachTask(AdLoadCallback callback, View adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void run() {
        if (null != callback.service.adViewMap) {
            // The key matches the one the page later reports to showAds, so updateAdLayout can
            // find this view.
            String key = "news-ad-" + callback.adIndex;
            callback.service.adViewMap.put(key, adView);
        }

        callback.service.measureView(adView);
        int width = adView.getMeasuredWidth();
        int height = adView.getMeasuredHeight();
        Logger.debug("dkk", "=====>>>> width x height = " + width + " x " + height);
        callback.service.insertAdView2(callback.request, adView, callback.adIndex, width, height);
    }
}
