/*
 * Places native ads inside a web page. The host calls loadAd with its activity and WebView, this
 * class requests the first news-detail slot, and AdLoadCallback and AdViewAttachTask bring each
 * loaded view back here. The page's insertAdView script returns a vertical offset, which is
 * reduced by 5 and converted with ScreenUtils.dipToPx to position the view over the WebView; after
 * that the second slot may be requested. deleteAdView takes a view out again, and showAds
 * re-positions stored views using offsets the page reports. The latest activity and WebView are
 * kept in fields, and adViewMap, shared with the helper classes, holds views by key.
 */
package com.dallelor.weather.ad.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.common.webviewservice.ad.OsJsLoadAdService;
import com.common.webviewservice.entity.OsJsAdConfig;
import com.dallelor.main.app.LyMainApp;

import java.util.HashMap;
import java.util.List;

import unnamed.AdManager2;
import unnamed.AdRequest;
import unnamed.ScreenUtils;

@Route(path = "/AppMou/webPage/JsLoadAdService")
public class LyJsLoadAdServiceImpl implements OsJsLoadAdService {
    /**
     * Ads load only for pages whose URL contains this text.
     */
    public static final String MINI_H5_MARKER = "mini-h5";

    /**
     * Overwritten by every loadAd and reloadSecondAd call; updateAdLayout uses these fields, not
     * the ones stored in a request.
     */
    public Activity activity = null;
    /**
     * Filled by AdViewAttachTask; no code here removes entries, so a closed ad's view stays
     * mapped.
     */
    public final HashMap<String, View> adViewMap = new HashMap<>();
    public WebView webView = null;

    @Override
    public void init(Context context) {

    }

    /**
     * Ignores null requests, empty URLs and URLs without the marker. Otherwise it requests the ad
     * with a callback bound to this request and its slot index.
     */
    public final void loadAd(AdRequest request) {
        if (request == null) {
            return;
        }
        //只针对固定H5页面加载广告
        if (TextUtils.isEmpty(request.pageUrl)) {
            return;
        }
        if (!request.pageUrl.contains(MINI_H5_MARKER)) {
            return;
        }

        String adIndex = getAdIndex(request.adPosition);
        OsAdRequestParams builder = new OsAdRequestParams()
                .setActivity(request.activity)
                .setAdPosition(request.adPosition);
        AdManager2
                .getInstance()
                .requestAd(builder, new AdLoadCallback(this, request, adIndex));
    }

    /**
     * Maps the two news-detail positions to "1" and "2"; any other position gives "", which makes
     * the key news-ad- with no suffix.
     */
    public final String getAdIndex(String adPosition) {
        if ("ly_hot_newsdetails_AD1".equals(adPosition)) {
            return "1";
        } else if ("ly_hot_newsdetails_AD2".equals(adPosition)) {
            return "2";
        }

        return "";
    }

    @Override
    public void loadAd(@NonNull Activity activity, @NonNull WebView webView, @NonNull String pageUrl) {
        this.activity = activity;
        this.webView = webView;
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.webView = webView;
        request.pageUrl = pageUrl;
        request.adPosition = "ly_hot_newsdetails_AD1";
        request.forceReload = true;
        //在UI线程加载广告
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAd(request);
            }
        });
    }

    private void loadAdAsync(AdRequest request) {
        loadAd(request);
    }

    /**
     * Also replaces the stored activity and WebView, and posts the load to the main thread.
     */
    public final void reloadSecondAd(Activity activity, WebView webView, String pageUrl, boolean forceReload) {
        Log.w("dkk", "------->>>> 加载第二个广告");
        this.activity = activity;
        this.webView = webView;
        AdRequest request = new AdRequest();
        request.activity = activity;
        request.webView = webView;
        request.pageUrl = pageUrl;
        request.adPosition = "ly_hot_newsdetails_AD2";
        request.forceReload = forceReload;
        //在主线程加载第二个广告
        LyMainApp.runOnMainThread(() -> loadAdAsync(request));
    }

    public void insertAdView2(AdRequest request, View adView, String adIndex, int width, int height) {
        if (null != request
                && null != request.webView) {
            try {
                // Example: index "1" and a 300 x 250 px view give
                // javascript:insertAdView('news-ad-1', '300', '250').
                String url = "javascript:insertAdView('news-ad-" + adIndex + "', '" + width + "', '" + height + "')";
                request.webView.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The script's result is the offset; a null or empty result leaves the
                        // view unattached and requests no further ad.
                        if ("null".equals(value) || TextUtils.isEmpty(value)) {
                            return;
                        }

                        Log.w("dkk", "------->>>> value = " + value + " news-ad-" + adIndex);
                        if (null != adView
                                && null != request
                                && null != request.activity
                                && null != request.webView) {
                            // Example: a result of "120" moves the view down by dipToPx(115).
                            adView.setTranslationY(ScreenUtils.dipToPx(request.activity, Float.parseFloat(value) - 5));
                            request.webView.addView(adView);

                            // Once an ad is placed, the second slot is requested if the request
                            // allows it, using forceReload false.
                            if (null != request && request.canReload()) {
                                reloadSecondAd(request.activity, request.webView, request.pageUrl, false);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteAdView2(AdRequest request, String adIndex, View adView) {
        if (null != request
                && null != request.webView) {
            try {
                // The view is removed only in the script's callback, after the page has run
                // deleteAdView.
                String url = "javascript:deleteAdView('news-ad-" + adIndex + "')";
                request.webView.evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (null != adView) {
                            request.webView.removeView(adView);
                            adView.setVisibility(View.GONE);
                            request.webView.requestLayout();
                            request.webView.invalidate();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final View measureView(View v) {
        // UNSPECIFIED in both directions lets the view report its natural size, which
        // insertAdView2 then passes to the page.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v;
    }

    /**
     * Each config pairs a news-ad key with an offset. Entries without a stored view are skipped,
     * but an empty or "null" key that does map to a view stops the loop. A bad offset throws
     * NumberFormatException, which is caught outside the loop, so the remaining entries are not
     * moved.
     */
    public final void updateAdLayout(List<OsJsAdConfig> list) {
        try {
            for (OsJsAdConfig config : list) {
                if (null == config) {
                    continue;
                }

                View adView = adViewMap.get(config.key);
                if (null == adView
                        || null == webView) {
                    continue;
                }

                if ("null".equals(config.key) || TextUtils.isEmpty(config.key)) {
                    break;
                }

                Log.w("dkk", "------->>>> updateLayout " + config.key + " = " + config.value);
                webView.removeView(adView);
                adView.setTranslationY(ScreenUtils.dipToPx(activity, Float.parseFloat(config.value) - 5));
                webView.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAds(@Nullable List<OsJsAdConfig> list) {
        if (null == adViewMap) {
            return;
        }

        if (null == list) {
            return;
        }

        // Does nothing before loadAd has stored an activity; the layout update then runs on that
        // activity's UI thread.
        if (null == this.activity) {
            return;
        }

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateAdLayout(list);
            }
        });

    }
}
