/*
 * Listens to one ad request from LyJsLoadAdServiceImpl and turns the ad SDK's callbacks into
 * changes on the web page. A view from a successful load is handed to AdViewAttachTask on the main
 * thread. An error or an empty view can trigger the second-slot request, and closing the ad
 * removes its view. The remaining callbacks either use the listener's default bodies or do
 * nothing.
 */
package com.dallelor.weather.ad.provider.ad;

import android.util.Log;
import android.view.View;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.dallelor.main.app.LyMainApp;

import unnamed.AdListener;
import unnamed.AdRequest;

/**
 * Carries the service, the request and the slot index that together say where in the page the ad
 * goes.
 */
public class AdLoadCallback implements AdListener {
    public final LyJsLoadAdServiceImpl service;

    public final AdRequest request;
    /**
     * "1", "2" or "" from getAdIndex; forms both the news-ad-<index> key and the page element id.
     */
    public final String adIndex;

    public AdLoadCallback(LyJsLoadAdServiceImpl service,
                   AdRequest request,
                   String adIndex) {
        this.service = service;
        this.request = request;
        this.adIndex = adIndex;
    }


    @Override
    public void onAdLoad(OsAdCommModel model) {
        // Java classes do not inherit a Kotlin interface's default bodies, so each one is called
        // through DefaultImpls.
        AdListener.DefaultImpls.onAdLoad(this, model);
    }

    @Override
    public void onAdShow(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdShow(this, model);
    }

    @Override
    public void onAdLeave(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdLeave(this, model);
    }

    @Override
    public void onAdClicked(OsAdCommModel model) {
    }

    @Override
    public void onAdError(OsAdCommModel model, int code, String message) {
        // A retry always requests the second position with forceReload false, whichever slot
        // failed, and only when the request allows it.
        if (null != request && request.canReload()) {
            Log.w("dkk", "------->>>> 加载失败广告");
            service.reloadSecondAd(request.activity, request.webView, request.pageUrl, false);
        }
    }

    @Override
    public void onAdSuccess(OsAdCommModel model) {
        final View adView = model.getAdView();
        if (null != adView) {
            if (null != request) {
                // Attaching runs on the main thread because it measures the view and adds it to
                // the WebView.
                LyMainApp.runOnMainThread(new AdViewAttachTask(this, adView));
            }
        } else {
            // A success that carries no view is handled like an error.
            if (null != request && request.canReload()) {
                service.reloadSecondAd(request.activity, request.webView, request.pageUrl, false);
            }
        }
    }

    @Override
    public void onAdClose(final OsAdCommModel model) {
        // request may be null here; deleteAdView2 then does nothing.
        service.deleteAdView2(request, adIndex, model.getAdView());
    }

    @Override
    public void onAdExposed(OsAdCommModel model) {
    }

    @Override
    public void onAdDetail(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdDetail(this, model);
    }

    @Override
    public void onRouterJump(OsAdCommModel model, String routerUrl, String routerParam, String extras) {
        AdListener.DefaultImpls.onRouterJump(this, model, routerUrl, routerParam, extras);
    }

    @Override
    public void onAdRewarded(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdRewarded(this, model);
    }

    @Override
    public void onAdStart(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdStart(this, model);
    }

    @Override
    public void onAdFinish(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdFinish(this, model);
    }

    @Override
    public void onAdCancel(OsAdCommModel model) {
        AdListener.DefaultImpls.onAdCancel(this, model);
    }
}
