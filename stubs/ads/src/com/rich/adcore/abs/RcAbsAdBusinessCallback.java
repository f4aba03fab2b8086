// Stand-in for the aggregated ad SDK's callback: every event, each doing nothing by default.
package com.rich.adcore.abs;

import com.rich.adcore.model.RcAdInfoModel;
import com.rich.adcore.model.RcExTraceEvent;

public abstract class RcAbsAdBusinessCallback {
    public void onAdLoaded(RcAdInfoModel adInfoModel) {
    }

    public void onAdLoadError(String errorCode, String errorMsg) {
    }

    public void onBeforeAdShow(RcAdInfoModel adInfoModel) {
    }

    public void onAdExposure(RcAdInfoModel adInfoModel) {
    }

    public void onAdClick(RcAdInfoModel adInfoModel) {
    }

    public void onAdClose(RcAdInfoModel adInfoModel) {
    }

    public void onAdNext(RcAdInfoModel adInfoModel) {
    }

    public void onAdVideoComplete(RcAdInfoModel adInfoModel) {
    }

    public void onRewardVideoCached(RcAdInfoModel adInfoModel) {
    }

    public void onAddComment(String content, RcAdInfoModel adInfoModel) {
    }

    public void onStartActivity(RcAdInfoModel adInfoModel, String routerPath, String tabName, String extraData) {
    }

    public void startDownload(RcAdInfoModel adInfoModel, String downloadUrl, boolean silent, boolean install) {
    }

    public void startWxMiniProgram(RcAdInfoModel adInfoModel, String appId, String username, String path, int minitype) {
    }

    public void onTraceEvent(RcExTraceEvent exTraceEvent, String adPositionId, String appSessionId, boolean isFill, String errorCode) {
    }
}
