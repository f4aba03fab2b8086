/*
 * Loads and shows a full-screen video ad from a third-party ad SDK, and passes its results to
 * AdLoadListener and VideoAdListener. The constructor starts the SDK once per app id through
 * HlAdClient.initSuccessMap, then builds the native loader and the AdSlot. loadAd hands this
 * object to the SDK, which calls back onError or onFullScreenVideoAdLoad. On load, BiddingHelper
 * decides whether the ad is kept. If it is kept, showAd can play it, and the interaction callbacks
 * forward exposure, click, close, completion and skip events.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hling.core.common.utils.MyUtils;
import com.hling.sdk.HlAdClient;

public class TtFullScreenVideoAdLoader implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, AdLoader {
    public static final String TAG = "TtBannerAd";
    /**
     * The exposure is reported once, and a click sets this back to true so the next onAdShow
     * reports again.
     */
    public boolean canReportShow = true;
    public final AdLoadListener adListener;
    public final VideoAdListener videoListener;
    public Activity activity;
    public AdSlotInfo adInfo;

    public TTAdNative adNative;
    public AdSlot adSlot;
    public TTFullScreenVideoAd fullScreenAd;
    public boolean loaded;
    public boolean clickBlocked = false;


    public TtFullScreenVideoAdLoader(Activity activity, AdSlotInfo adInfo, AdLoadListener adListener, VideoAdListener videoListener) {
        this.adListener = adListener;
        this.videoListener = videoListener;
        this.activity = activity;
        this.adInfo = adInfo;
        // Any exception here is reported as a failure with code 0. If it happens before
        // createAdNative, adNative stays null and loadAd does nothing.
        try {
            // Initialise the SDK only once per app id
            if (!Boolean.TRUE.equals(HlAdClient.initSuccessMap.get(adInfo.appId))) {
                TtAdManagerHolder.init(activity, adInfo.appId);
                HlAdClient.initSuccessMap.put(adInfo.appId, true);
            }
            // The request time is set here, and the response time is set in onError or
            // onFullScreenVideoAdLoad.
            this.adInfo.setRequestTime(System.currentTimeMillis());
            adNative = TtAdManagerHolder.get().createAdNative(activity);
            adSlot = new AdSlot.Builder().setCodeId(adInfo.codeId).setSupportDeepLink(true)
                    .setImageAcceptedSize(MyUtils.getScreenSize(activity, true)[0], MyUtils.getScreenSize(activity, true)[1])
                    .build();
        } catch (Exception e) {
            Log.e("11111", "===error===" + e);
            this.adListener.onAdFailed("插屏广告初始化失败", 0, "sdk_csj", this.adInfo);
            e.getStackTrace();
        }
    }


    @Override
    public void loadAd() {
        if (adNative != null) {
            adNative.loadFullScreenVideoAd(adSlot, this);
        }

    }

    @Override
    public void release() {
        // Only the reference is dropped. showAd also checks fullScreenAd, so after release it does
        // nothing.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
    }


    @Override
    public void showAd() {
        // loaded becomes true only when the bid is won, so an ad that lost the bid is never shown.
        if (fullScreenAd != null && loaded) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

        }
    }


    @Override
    public void onError(int code, String message) {
        adInfo.setResponseTime(System.currentTimeMillis());
        this.adListener.onAdFailed("TT:" + message, code, "sdk_csj", adInfo);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
        adInfo.setResponseTime(System.currentTimeMillis());
        // The price is recorded either way. A win stores the ad and registers this object as its
        // interaction listener, so the show, click and video callbacks below reach it. A loss
        // reports code 102 and keeps no reference to the ad.
        BidResult result = BiddingHelper.checkBid(adInfo, 0);
        adInfo.setBidPrice(result.getPrice());
        if (result.isWin()) {
            loaded = true;
            this.fullScreenAd = tTFullScreenVideoAd;
            fullScreenAd.setFullScreenVideoAdInteractionListener(this);
            adListener.onAdLoaded(adInfo, "sdk_csj", result.getPrice());
        } else {
            //竞价失败
            adListener.onAdFailed("csj:竞价失败", 102, "sdk_csj", adInfo);
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {

    }

    @Override
    public void onAdShow() {
        if (canReportShow) {
            canReportShow = false;
            adListener.onAdExposed(adInfo);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // Clicks are ignored while clickBlocked is true.
        if (adListener != null && !clickBlocked) {
            canReportShow = true;
            adListener.onAdClicked(adInfo);
        }
    }

    @Override
    public void onAdClose() {
        if (adListener != null) {
            adListener.onCloseAd();
        }
    }

    @Override
    public void onVideoComplete() {
        if (videoListener != null) {
            videoListener.onVideoCompleted(adInfo);
        }
    }

    @Override
    public void onSkippedVideo() {
        if (videoListener != null) {
            videoListener.onSkippedVideo();
        }
    }
}
