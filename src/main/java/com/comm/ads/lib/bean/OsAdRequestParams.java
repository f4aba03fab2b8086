package com.comm.ads.lib.bean;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad request: the activity it shows in, its position (and the second position of a double
 * splash), and the container a splash ad is put into.
 */
public class OsAdRequestParams {
    public Activity activity;
    public String adPosition;
    public String adPosition2;
    public boolean doubleSplash;
    public ViewGroup adContainer_2;

    public Activity getActivity() {
        return activity;
    }

    public OsAdRequestParams setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public OsAdRequestParams setAdPosition(String adPosition) {
        this.adPosition = adPosition;
        return this;
    }

    public String getAdPosition2() {
        return adPosition2;
    }

    public OsAdRequestParams setAdPosition2(String adPosition2) {
        this.adPosition2 = adPosition2;
        return this;
    }

    public boolean isDoubleSplash() {
        return doubleSplash;
    }

    public OsAdRequestParams setDoubleSplash(boolean doubleSplash) {
        this.doubleSplash = doubleSplash;
        return this;
    }

    public ViewGroup getAdContainer() {
        return adContainer_2;
    }

    public OsAdRequestParams setAdContainer(ViewGroup adContainer) {
        this.adContainer_2 = adContainer;
        return this;
    }
}
