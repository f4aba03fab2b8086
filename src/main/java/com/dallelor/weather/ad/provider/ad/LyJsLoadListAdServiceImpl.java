package com.dallelor.weather.ad.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.webviewservice.ad.OsJsLoadListAdService;
import com.common.webviewservice.entity.OsJsAdConfig;

import java.util.List;

/**
 * Ads in the news list of a page: once the list has items, the page's ads are loaded through the
 * page ad service and placed where the page reports.
 */
@Route(path = "/AppMou/webPage/JsLoadListAdService")
public class LyJsLoadListAdServiceImpl implements OsJsLoadListAdService {
    private final LyJsLoadAdServiceImpl adService = new LyJsLoadAdServiceImpl();
    private Activity activity;
    private WebView webView;
    private String pageUrl;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadListAd(String url) {
        pageUrl = url;
    }

    @Override
    public void injectListAd(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void updateNewsSize(String newsSize) {
        int size;
        try {
            size = Integer.parseInt(newsSize.trim());
        } catch (Exception e) {
            return;
        }
        if (size > 0 && activity != null && webView != null) {
            adService.loadAd(activity, webView, pageUrl);
        }
    }

    @Override
    public void showListAds(List<OsJsAdConfig> list) {
        adService.showAds(list);
    }
}
