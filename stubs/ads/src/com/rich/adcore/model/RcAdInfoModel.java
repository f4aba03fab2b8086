// Stand-in for the aggregated ad SDK's loaded ad: a placeholder view and the ad's facts.
package com.rich.adcore.model;

import android.view.View;
import android.view.ViewGroup;

public class RcAdInfoModel {
    public String adType;
    public String adUnion = "standin";
    public String placementId;
    public boolean isOperationPosition;
    public boolean isDownloadType;
    public boolean fetchSplashAdOnly;
    public String title;
    public String description;
    public View view;
    public double ecpm;

    /** Called back after the ad's own container is closed. */
    public abstract static class ExistCloseException {
        public abstract void exc();
    }

    /** Takes the ad view out of the container it was put in, then calls back. */
    public void onlyCloseExistAdContainer(ExistCloseException callback) {
        removeView();
        if (callback != null) callback.exc();
    }

    public void onlyCloseExistAdContainer(Runnable callback) {
        removeView();
        if (callback != null) callback.run();
    }

    private void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
