/*
 * Answers the ad layer's callbacks into the host app: the app context, page and tab navigation,
 * video and app downloads, stored values, common request parameters, and fixed rules for each ad
 * position name. The class has no fields and keeps no state of its own. Each method either hands
 * off to an app-wide singleton (ServiceLocator, PageLauncher, DayDetailNavigator, AppManager,
 * KeyValueStore, AppDownloader) or answers from hard-coded lists of position names. Three methods
 * classify a position name: isAdPositionEnabled, isAdPositionLoaded and getAdPositionKey. Each
 * checks its own list, so one name can get different answers from each.
 */
package com.dallelor.weather.ad.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.callback.OsCallbackAppService;
import com.comm.ads.core.commbean.OsCommYywExtra;
import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.component.statistic.LyPageId;
import com.component.statistic.event.LyMainTabItem;
import com.component.statistic.utils.LyStatisticCacheUtil;
import com.jalriria.ossservice.service.OssServerDelegate;
import com.dallelor.main.app.LyMainApp;
import com.jess.arms.integration.AppManager;
import com.service.user.UserService;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.Logger;
import unnamed.PageLauncher;
import unnamed.VideoDownListener;
import unnamed.ServiceLocator;
import unnamed.DownloadCallback;
import unnamed.CommonParams;
import unnamed.DownloadTask;
import unnamed.AppDownloader;
import unnamed.KeyValueStore;
import unnamed.DayDetailNavigator;

/**
 * Registers this implementation under the router path below, so callers can find it by that path
 * string rather than by class.
 */
@Route(
        name = "回调业务接口",
        path = "/weatherServer/callback"
)
public class LyCallbackAppServiceImpl implements OsCallbackAppService {


    @Override
    public void init(Context context) {

    }

    @Nullable
    @Override
    public Context getAppContext() {
        // Every caller gets the application-wide context from LyMainApp, never an activity. So
        // anything built from it outlives any single screen.
        return LyMainApp.getContext();
    }

    /**
     * The title and extras are ignored; only the url reaches PageLauncher, and always with the
     * application context.
     */
    @Override
    public void openWebPage(@Nullable Activity activity, @Nullable String title, @Nullable String url, @Nullable List<OsCommYywExtra> extras) {
        // With no activity, the page is launched with a null host. With an activity that is not a
        // FragmentActivity, neither branch runs, so nothing is opened at all.
        if (activity == null) {
            PageLauncher.getInstance().launch(LyMainApp.getContext(), url, null);
        } else {
            if (activity instanceof FragmentActivity) {
                PageLauncher.getInstance().launch(LyMainApp.getContext(), url, ((FragmentActivity) activity));
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. TextUtils.equals compares a null argument with each
     * literal as false, so null or any unlisted name falls through and returns true.
     */
    @Override
    public boolean isAdPositionEnabled(@NonNull String adPosition) {
        // listed positions report isSupportClose false
        if (TextUtils.equals("ly_start_cold", adPosition)
                || TextUtils.equals("ly_start_activity_cold_3.0", adPosition)
                || TextUtils.equals("ly_start_hot", adPosition)
                || TextUtils.equals("ly_start_activity_hot_3.0", adPosition)
                || TextUtils.equals("ly_weather_biginsert_cold", adPosition)
                || TextUtils.equals("ly_weather_biginsert_hot", adPosition)
                || TextUtils.equals("ly_edweather_insert", adPosition)
                || TextUtils.equals("ly_weather_voice_insert", adPosition)
                || TextUtils.equals("ly_airquality_insert", adPosition)
                || TextUtils.equals("ly_set_insert", adPosition)
                || TextUtils.equals("ly_apply_bottom_insert", adPosition)
                || TextUtils.equals("ly_weather_45day_video", adPosition)
                || TextUtils.equals("ly_weather_24h_video", adPosition)
                || TextUtils.equals("ly_weather_24H_insert", adPosition)
                || TextUtils.equals("ly_home_2F_bigpig", adPosition)
                || TextUtils.equals("ly_weather_slide", adPosition)
                || TextUtils.equals("ly_weather_icon_video", adPosition)
                || TextUtils.equals("ly_set_icon_video", adPosition)
                || TextUtils.equals("ly_weather_voice_video", adPosition)
                || TextUtils.equals("ly_info_insert", adPosition)
                || TextUtils.equals("ly_edweather_backinsert", adPosition)
                || TextUtils.equals("ly_weather_voice_backinsert", adPosition)
                || TextUtils.equals("ly_weather_voice_insert1", adPosition)
                || TextUtils.equals("ly_weather_voice_insert2", adPosition)
                || TextUtils.equals("ly_weather_voice_insert3", adPosition)
                || TextUtils.equals("ly_edweather_info_insert", adPosition)
                || TextUtils.equals("ly_weather_voice_play_insert", adPosition)
                || TextUtils.equals("ly_weather_voice_play_insert1", adPosition)
                || TextUtils.equals("ly_weather_voice_finish_insert", adPosition)
                || TextUtils.equals("ly_video_insert", adPosition)
                || TextUtils.equals("ly_video_backinsert", adPosition)
                || TextUtils.equals("ly_video_videoview_insert", adPosition)
                || TextUtils.equals("ly_video_videoview_video", adPosition)
                || TextUtils.equals("ly_video_videoview_fullscreen", adPosition)
                || TextUtils.equals("ly_edweather_icon_video", adPosition)
                || TextUtils.equals("ly_start_fullscreen_coldinsert_change", adPosition)
                || TextUtils.equals("ly_start_fullscreen_activity_cold_3.0", adPosition)
                || TextUtils.equals("ly_start_fullscreen_hotinsert_change", adPosition)
                || TextUtils.equals("ly_start_fullscreen_activity_hot_3.0", adPosition)
                || TextUtils.equals("ly_3Dmap_insert", adPosition)
                || TextUtils.equals("ly_3Dmap_fullscreen_insert", adPosition)
                || TextUtils.equals("ly_3Dmap_backinsert", adPosition)
                || TextUtils.equals("ly_3Dmap_fullscreen_backinsert", adPosition)
                || TextUtils.equals("ly_huafei_entry_double_video", adPosition)
                || TextUtils.equals("ly_huafei_back_double_video", adPosition)
                || TextUtils.equals("ly_huafei_free", adPosition)
                || TextUtils.equals("ly_huafei_9.9", adPosition)
                || TextUtils.equals("ly_huafei_free_back", adPosition)
                || TextUtils.equals("ly_huafei_back", adPosition)
                || TextUtils.equals("ly_huafei_back_double_success", adPosition)
                || TextUtils.equals("ly_8888_popup", adPosition)
                || TextUtils.equals("ly_8888_task_signin_video", adPosition)
                || TextUtils.equals("ly_8888_task_drink_video", adPosition)
                || TextUtils.equals("ly_8888_task_walk_video", adPosition)
                || TextUtils.equals("ly_8888_task_getup_video", adPosition)
                || TextUtils.equals("ly_8888_task_sleep_video", adPosition)
                || TextUtils.equals("ly_apply_back_huafei_video", adPosition)
                || TextUtils.equals("ly_apply_back_huafei", adPosition)
                || TextUtils.equals("ly_huafei_free_video", adPosition)
                || TextUtils.equals("ly_huafei_pay_video", adPosition)
                || TextUtils.equals("ly_huafei_free_receive", adPosition)
                || TextUtils.equals("ly_hb_weather_video", adPosition)
                || TextUtils.equals("ly_hongbao_popup_kai", adPosition)
                || TextUtils.equals("ly_hongbao_popup_ling", adPosition)
                || TextUtils.equals("ly_huafei_19.9", adPosition)
                || TextUtils.equals("ly_huafei_9.9", adPosition)
                || TextUtils.equals("ly_huafei_5", adPosition)
                || TextUtils.equals("ly_huafei_3", adPosition)
                || TextUtils.equals("ly_huafei_1", adPosition)
                || TextUtils.equals("ly_huafei_19.9_pay", adPosition)
                || TextUtils.equals("ly_huafei_9.9_pay", adPosition)
                || TextUtils.equals("ly_huafei_free_pay", adPosition)
                || TextUtils.equals("ly_hongbao_popup_kai", adPosition)
                || TextUtils.equals("ly_hongbao_popup_ling", adPosition)
                || TextUtils.equals("ly_huafei_entryback_double_video", adPosition)
                || TextUtils.equals("ly_3Dmap_video", adPosition)
                || TextUtils.equals("ly_wish_shouye_banner_video", adPosition)
                || TextUtils.equals("ly_hongbao_popup_2ndpage", adPosition)
                || TextUtils.equals("ly_hb_2ndpage_video", adPosition)
                || TextUtils.equals("ly_choujiang_refund_video", adPosition)
                || TextUtils.equals("ly_choujiang_get_video", adPosition)
                || TextUtils.equals("ly_choujiang_popup", adPosition)
                || TextUtils.equals("ly_choujiang_product", adPosition)
                || TextUtils.equals("ly_v2.8_choujiang_popup", adPosition)
                || TextUtils.equals("ly_v2.8_choujiang_product", adPosition)
                || TextUtils.equals("ly_choujiang_popup_3.0", adPosition)
                || TextUtils.equals("ly_choujiang_product_3.0", adPosition)
                || TextUtils.equals("ly_hb_pass_video", adPosition)
                || TextUtils.equals("ly_hb_stay_video", adPosition)
                || TextUtils.equals("ly_huafei_29.9_receive", adPosition)
                || TextUtils.equals("ly_huafei_29.9", adPosition)
                || TextUtils.equals("ly_29.9_insert", adPosition)
                || TextUtils.equals("ly_order_insert", adPosition)
                || TextUtils.equals("ly_huafei_29.9_direct", adPosition)
                || TextUtils.equals("ly_huafei_29.9_insert", adPosition)
                || TextUtils.equals("ly_huodong_popup", adPosition)
                || TextUtils.equals("ly_huafei_back_sale_3.0", adPosition)
                || TextUtils.equals("ly_huafei_payback_sale", adPosition)
                || TextUtils.equals("ly_goods_activity_popup", adPosition)
                || TextUtils.equals("ly_goods_introduction_popup", adPosition)
                || TextUtils.equals("ly_goods_nonmember_popup", adPosition)
                || TextUtils.equals("ly_goods_member_popup", adPosition)
                || TextUtils.equals("ly_goods_popup_detain", adPosition)
                || TextUtils.equals("ly_wb_video", adPosition)
                || TextUtils.equals("ly_wb_insert", adPosition)
                || TextUtils.equals("ly_hongbao_member_retain", adPosition)
                || TextUtils.equals("ly_weather_top_push", adPosition)
                || TextUtils.equals("ly_weather_bottom_card", adPosition)
                || TextUtils.equals("ly_selfad_pic1", adPosition)
                || TextUtils.equals("ly_selfad_pic2", adPosition)
                || TextUtils.equals("ly_selfad_pic3", adPosition)
                || TextUtils.equals("ly_selfad_pic4", adPosition)
                || TextUtils.equals("ly_selfad_pic5", adPosition)
                || TextUtils.equals("ly_selfad_pic6", adPosition)
                || TextUtils.equals("ly_selfad_pic7", adPosition)
                || TextUtils.equals("ly_selfad_pic8", adPosition)
                || TextUtils.equals("ly_set_service", adPosition)
        ) {
            // Example: "ly_start_cold" matches the first test and returns false.
            // "ly_weather_banner" is not listed and reaches the true branch below.
            Logger.info("OsCallbackAppServiceImpl", adPosition + "，isSupportClose false");
            return false;
        }
        // Any position not named above, including empty and null, ends here.
        Logger.info("OsCallbackAppServiceImpl", adPosition + "，isSupportClose" + true);
        return true;
    }

    /**
     * Returns the page key that groups a position name, or "" when it belongs to no group.
     */
    @Nullable
    @Override
    public String getAdPositionKey(@NonNull String adPosition) {
        // This guard must stay before the switch. A switch on a null String throws
        // NullPointerException, so null and "" both return "" here.
        if (TextUtils.isEmpty(adPosition)) {
            return "";
        }
        // There is no default branch, so an unmatched name keeps this empty value.
        String key = "";
        // Java forbids duplicate case labels, so each name can map to at most one key. Moving a
        // name means deleting it from its old group. Example: "ly_health_music" matches the health
        // group and returns "health_page".
        switch (adPosition) {
            case "ly_weather_weathervideo": case "ly_home_2F_bigpig":
            case "ly_apply_robot": case "ly_apply_title": case "ly_apply_video":
            case "ly_apply_back": case "ly_weather_life_card":
            case "ly_weather_icon_right_amongbig":case "ly_weather_videoguide":
            case "ly_weather_float_icon_right": case "ly_weather_biginsert_cold":
            case "ly_weather_biginsert_hot":
            case "ly_weather_icon_right_amongsmall":case "ly_weather_banner":
            case "ly_weather_45day_fullinsert": case "ly_weather_24h_video":case "ly_weather_float_icon_underwarn":
            case "ly_weather_home2": case "ly_weather_rain1": case "ly_weather_slide":
            case "ly_weather_today": case "ly_weather_map": case "ly_weather_float_banner":
            case "ly_weather_icon_left_amongsmall": case "ly_apply_bottom_insert":
            case "ly_weather_top_push":
            case "ly_weather_float_icon_left": case "ly_weather_45day_video":
            case "ly_weather_life_txtlink": case "ly_weather_icon":
            case "ly_weather_icon_left_amongbig":  case "ly_weather_bottom_card":
            case "ly_apply_topfixed_banner":
            case "ly_weather_calendar":case "ly_weather_45day_txtlink":
            case "ly_info_ad1":
            case "ly_info_ad2":
            case "ly_info_ad3":
            case "ly_info_ad4":
            case "ly_info_ad5":
            case "ly_weather_nearday":
            case "ly_weather_24H_insert":
            // "ly_weather_45days" sits in this home group, while "ly_45day_weatherinfo" and
            // "ly_45day_rain" below map to "45day_page". Group membership follows these lists, not
            // name prefixes.
            case "ly_weather_45days":
                //首页
                key = "home_page";
                break;
            // These two names need the exact capitalisation "AD1" and "AD2"; "ly_weathervideo_ad1"
            // would return "".
            case "ly_weathervideo_AD1":
            case "ly_weathervideo_AD2":
                //天气视频
                key = "forecast_video";
                break;
            case "ly_health_banner":case "ly_health_insert":
            case "ly_health_ask": case "ly_health_knowledge_card1":
            case "ly_health_music": case "ly_health_score":
                //健康
                key = "health_page";
                break;
            case "ly_meteorology_45day_video":case "ly_meteorology_banner":case "ly_meteorology_insert":
            case "ly_meteorology_agri": case "ly_meteorology_fish":
            case "ly_meteorology_gram":case "ly_meteorology_45day_fullinsert":
                //气象
                key = "meteorology_page";
                break;
            case "ly_fish_fishspace":case "ly_fish_weather":
            case "ly_fish_fishinfo_AD1": case "ly_fish_title":
                //钓鱼
                key = "fish_page";
                break;
            case "ly_edweather_24H":case "ly_edweather_24H_air":
            case "ly_edweather_lifecard": case "ly_edweather_icon":
            case "ly_edweather_info": case "ly_edweather_banner":
                // Unlike most groups, this one has no page comment. Every name here starts with
                // "ly_edweather_", but "ly_edweather_insert" and other edweather names are absent
                // and return "".
                key = "edweather_page";
                break;
            case "ly_weather_calendartails":
                //日历
                key = "date_page";
                break;
            case "ly_set_city":case "ly_set_icon":
                //设置
                key = "set_page";
                break;
            case "ly_agriculture_soil":case "ly_agriculture_agri_info":case "ly_agriculture_agri_index":
                key = "agriculture_page";
                break;
            case "ly_desktop_alarm":
                //桌面闹钟
                key = "desktop_alarm";
                break;
            case "ly_airquality_24H":case "ly_airquality_15day":
                //空气质量
                key = "airquality_page";
                break;
            // The same four start positions also return false from isAdPositionEnabled. They
            // appear in both lists.
            case "ly_start_hot":case "ly_start_cold":case "ly_start_activity_cold_3.0":
            case "ly_start_activity_hot_3.0":
                key = "start_page";
                break;
            case "ly_hot_topbanner":case "ly_hot_news_AD1":case "ly_hot_news_AD2":
            case "ly_hot_news_AD3": case "ly_hot_news_AD4":
                key = "hotweather_page";
                break;
            case "ly_addcity_bottom":case "ly_addcity_topbanner":
                key = "addcity_page";
                break;
            case "ly_editcity_bottom":
                key = "editcity_page";
                break;
            case "ly_life_health_card":case "ly_life_card1":
            case "ly_life_card2":case "ly_life_travel_card":
                key = "lifelist_page";
                break;
            case "ly_yidiannews_AD1":case "ly_yidiannews_AD2":
                key = "yidiannews";
                break;
            // The last group. Any name not listed in any case falls out of the switch and returns
            // the initial "".
            case "ly_45day_weatherinfo":case "ly_45day_rain":
                key = "45day_page";
                break;
        }
        return key;
    }

    /**
     * Delegates to OssServerDelegate when it is registered. If no such service is found, the
     * method does nothing and the listener is never called.
     */
    @Override
    public void loadUrl(String url, DownloadCallback listener) {
        OssServerDelegate modelService =
                ServiceLocator.getInstance().getService(OssServerDelegate.class);
        if (modelService != null) {
            // When isVideoDownloading is true the method returns before downloading, and listener gets
            // no call.
            if (modelService.isVideoDownloading()) {
                return;
            }
            // The listener reports success as a non-empty path. Example: onComplete("") calls
            // onResult(false, ""), while onComplete("/x.mp4") calls onResult(true, "/x.mp4").
            modelService.downloadVideo(
                    url,
                    new VideoDownListener() {
                        @Override
                        public void onComplete(String path) {
                            // A null listener is allowed; the download still runs and its result
                            // is simply dropped.
                            if (listener != null) {
                                listener.onResult(
                                        !TextUtils.isEmpty(path), path
                                );
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            // Failure goes to the interface's default onFail. This override passes
                            // nothing on to the caller's listener.
                            VideoDownListener.super.onFail(error);
                        }
                    }
            );
        }
    }

    @Override
    public void downloadApp(@NonNull String url, boolean isShowNotify, boolean isAutoInstall) {
        // The task is built with the application context and the url as given. The two flags are
        // forwarded unchanged to AppDownloader, with null as the second argument.
        DownloadTask taskBuild = new DownloadTask.Builder(LyMainApp.getContext(), url).build();
        AppDownloader.getInstance().start(taskBuild, null, isShowNotify, isAutoInstall);
    }

    @Override
    public boolean isAdPositionReady(@NonNull String adPosition) {
        // Returns true for every position, so callers never see a position as not ready.
        return true;
    }

    @Nullable
    @Override
    public Object getPathData(String path) {
        // Reads under the "weather" namespace, with the given path used as the key. The result may
        // be null, as the annotation states.
        return KeyValueStore.getInstance().get("weather", path);
    }

    @Nullable
    @Override
    public Object getParams() {
        // Hands back CommonParams.getParams() untyped, so callers must cast it to whatever type
        // that method returns.
        return CommonParams.getParams();
    }

    @Override
    public void openAdLink(@NonNull String adPosition, @NonNull String id, String adCode) {
        // DayDetailNavigator.open takes the id first and the position second, the reverse of this
        // method's parameters. Keep that order when changing either signature.
        DayDetailNavigator.open(id, adPosition, adCode);
    }

    @Override
    public void launchMiniProgram(@Nullable String userName, @Nullable String path, @Nullable String extMsg, int miniProgramType) {
        Logger.debug("LfCallbackAppServiceImpl", "startWxMiniProgram: " + "小程序");
        // The call does nothing unless a UserService is registered and the top activity is a
        // LifecycleOwner. No error or log reports when either check fails.
        UserService modelService = ServiceLocator.getInstance().getService(UserService.class);
        if (modelService != null) {
            Activity topActivity = AppManager.Companion.getInstance().getTopActivity();
            if(topActivity instanceof LifecycleOwner){
                // The same top activity is passed twice: once as the Activity and once cast to
                // LifecycleOwner. The cast is guarded by the instanceof check above.
                modelService.observeOrderStatus(
                        topActivity,userName,path,extMsg,miniProgramType,(LifecycleOwner) topActivity
                );
            }
        }
    }

    @Override
    public int getStatusCode() {
        // The code reported to the ad layer is whatever LyStatisticCacheUtil.getStartTimes
        // returns, not a server or HTTP status.
        return LyStatisticCacheUtil.getStartTimes();
    }

    @Override
    public void shareWithImages(@NonNull String shareType, @NonNull String title, List<String> images, List<OsCommYywExtra> extras) {

    }

    /**
     * Only the 20 names listed report true. Null gives false because each check calls equals on
     * the literal. Example: "ly_health_insert" returns true here, yet it is missing from
     * isAdPositionEnabled's list, which therefore also returns true for it.
     */
    @Override
    public boolean isAdPositionLoaded(@NonNull String adPosition) {
        if ("ly_weather_biginsert_cold".equals(adPosition) ||
                "ly_weather_biginsert_hot".equals(adPosition) ||
                "ly_meteorology_insert".equals(adPosition) ||
                "ly_apply_bottom_insert".equals(adPosition) ||
                "ly_weather_slide".equals(adPosition) ||
                "ly_home_2F_bigpig".equals(adPosition) ||
                "ly_health_insert".equals(adPosition) ||
                "ly_weather_voice_insert1".equals(adPosition) ||
                "ly_weather_voice_insert2".equals(adPosition) ||
                "ly_weather_voice_insert3".equals(adPosition) ||
                "ly_weather_voice_play_insert".equals(adPosition) ||
                "ly_weather_voice_play_insert1".equals(adPosition) ||
                "ly_info_insert".equals(adPosition) ||
                "ly_edweather_backinsert".equals(adPosition) ||
                "ly_start_fullscreen_coldinsert_change".equals(adPosition) ||
                "ly_start_fullscreen_activity_cold_3.0".equals(adPosition) ||
                "ly_start_fullscreen_hotinsert_change".equals(adPosition) ||
                "ly_start_fullscreen_activity_hot_3.0".equals(adPosition) ||
                "ly_weather_voice_backinsert".equals(adPosition) ||
                "ly_edweather_info_insert".equals(adPosition)
        ) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isAdPositionVisible(@NonNull String adPosition) {
        // Returns true for every position, whatever name is passed.
        return true;
    }

    @Override
    public void openPathWithExtras(@Nullable List<OsCommYywExtra> extras, @Nullable String path) {
        // Every navigation carries "lastPageId" with the current page id from LyPageId. The target
        // page can read where it was opened from.
        Bundle bundle = new Bundle();
        bundle.putString("lastPageId", LyPageId.Companion.getInstance().getPageId());
        // Extras are written after "lastPageId". An extra with that key therefore replaces it, and
        // when keys repeat the later extra wins. Null or empty extras leave only "lastPageId" in
        // the bundle.
        if(extras != null && extras.size() != 0){
            for(OsCommYywExtra extra : extras){
                bundle.putString(extra.getKey(),extra.getValue());
            }
        }
        // The route path is passed to ServiceLocator unchecked. The bundle built above rides along
        // as the navigation's extras.
        ServiceLocator.getInstance()
                .build(path)
                .with(bundle).navigation();
    }

    @Override
    public void logPlaceMaterial(int actionId, @NonNull String adPosition, @NonNull String materialType) {

    }

    @Override
    public void startWebPage(@NonNull String adId, @NonNull String adTitle, @NonNull String url, boolean isSupportClose) {
        DayDetailNavigator.openWithClose(adTitle, adId, url, isSupportClose);
    }

    @Override
    public void openTab(@Nullable List<OsCommYywExtra> extras, @Nullable String tabName) {
        // When there is no top activity, nothing happens: no navigation and no tab event.
        Activity topActivity = AppManager.Companion.getInstance().getTopActivity();
        if(topActivity != null){
            // The check compares the top activity's simple class name with a literal. Only when it
            // is "XtMainActivity" is the navigation to "/main/MainActivity" skipped.
            if(!TextUtils.equals("XtMainActivity", topActivity.getClass().getSimpleName())){
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than an activity, which Android rejects without it.
                ServiceLocator.getInstance()
                        .build("/main/MainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(LyMainApp.getContext());
            }
            Log.w("dkkkk", "首页 ===================>>>>>>>>> changeMainTab "+tabName);
            // The tab event is posted 300 ms after this call, whether or not navigation was
            // started above. A main activity started just before has that long to come up.
            LyMainApp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each branch compares tabName with one tab's elementName. A null or unmatched
                    // name posts no event at all. Example: passing HOME_TAB's elementName posts
                    // TsHomeTabEvent(HOME_TAB).
                    if(TextUtils.equals(tabName, LyMainTabItem.HOME_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.HOME_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.EVERY_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.EVERY_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.VIDEO_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.VIDEO_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.LUCK_DRAW_TAB.elementName)){
                        TsHomeTabEvent mainEvent = new TsHomeTabEvent(LyMainTabItem.LUCK_DRAW_TAB);
                        // Only the LUCK_DRAW_TAB branch sets isDrawYyw. Every other branch posts
                        // its event with the field left at its default.
                        mainEvent.isDrawYyw = true;
                        EventBus.getDefault().post(mainEvent);
                    } else if(TextUtils.equals(tabName, LyMainTabItem.SHOPPING_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.SHOPPING_TAB));
                    }  else if(TextUtils.equals(tabName, LyMainTabItem.VOICE_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.VOICE_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.AQI_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.AQI_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.SET_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.SET_TAB));
                    } else if(TextUtils.equals(tabName, LyMainTabItem.ACTIVITY_TAB.elementName)){
                        EventBus.getDefault().post(new TsHomeTabEvent(LyMainTabItem.ACTIVITY_TAB));
                    }
                }
            }, 300);
        }
    }


}
