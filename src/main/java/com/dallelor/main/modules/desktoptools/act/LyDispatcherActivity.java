/*
 * Handles clicks from the home-screen widgets. Each click arrives with a key_source string, plus a
 * key_index for the main screen, and initData turns it into a screen start, a broadcast or a
 * statistic. initData calls finish first, so the activity shows no UI and only forwards the click.
 * Until the user_click_protocol flag in MMKV is true, a click opens LyLauncherActivity instead,
 * and LaunchGuard can also drop a click. The static isFromDispatcherActivity flag is shared with
 * the widget settings screens, which also set or clear it.
 */
package com.dallelor.main.modules.desktoptools.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.event.TsHomeTabEvent;
import com.component.statistic.event.LyMainTabItem;
import com.component.statistic.helper.LyStatisticHelper;
import com.dallelor.main.main.activity.LyMainActivity;
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X2Receiver;
import com.dallelor.main.modules.flash.LyLauncherActivity;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.graphic.WeatherGraphicService;

import org.simple.eventbus.EventBus;

import unnamed.ActivityStack;
import unnamed.CityManagerProvider;
import unnamed.Logger;
import unnamed.LaunchGuard;
import unnamed.MmkvStore;
import unnamed.PermissionChecker;
import unnamed.ServiceLocator;

/**
 * 桌面小插件点击事件分发界面
 */
public class LyDispatcherActivity extends FragmentActivity {

    /**
     * This flag is set true here and in LyAppWidgetSettingActivity.initView. It is reset to false
     * in that activity's onDestroy and in the 4x1 fragment's onDestroy.
     */
    public static boolean isFromDispatcherActivity = false;
    public static String fromDispatcherActivity = "fromDispatcherActivity";

    /**
     * These are the key_source values that initData compares against. Any other value, or a
     * missing one (getString returns null), falls to the launcher branch at the end.
     */
    public static String clickRefresh = "clickRefresh";
    public static String clickPlayYuYin = "playYuYin";
    public static String goToMainActivity = "goToMainActivity";
    public static String goToQualityActivity = "goToQualityActivity";
    public static String goToFlashActivty = "goToFlashActivty";
    public static String goToRainActivity = "goToRainActivity";
    public static String KEY_SOURCE = "key_source";
    public static String KEY_INDEX = "key_index";
    /**
     * Both are filled from the launching intent's extras, and index stays 0 when key_index is
     * absent.
     */
    public String sourceAct = "";
    public int index = 0;

    /**
     * Passes any result straight back to this activity's caller, then closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception thrown while dispatching closes the activity instead of crashing it.
        try {
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        // finish runs first so the activity closes after onCreate whatever branch runs; it only
        // marks the activity to close, so the screen starts and broadcasts below still go out.
        finish();
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                sourceAct = getIntent().getExtras().getString(KEY_SOURCE);
                index = getIntent().getExtras().getInt(KEY_INDEX);
                isFromDispatcherActivity = true;
                Logger.log("snow", "==========DispatcherActivity=====sourceAct==" + sourceAct);
                // Until the protocol flag is true (default false), the click opens the launcher,
                // and ActivityStack.finishAll runs first if a launcher is already alive. If that
                // start throws, dispatch falls through to the normal branches below.
                if (!MmkvStore.getDefault().getBoolean("user_click_protocol",
                        false)) {
                    if (ActivityStack.isActivityAlive(LyLauncherActivity.class)) {
                        ActivityStack.finishAll();
                    }
                    Intent intent = new Intent(this, LyLauncherActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The click is dropped when LaunchGuard reports a block.
                if (LaunchGuard.isBlocked()) {
                    return;
                }
                if (TextUtils.equals(sourceAct, clickRefresh)) {
                    //点击刷新
                    LyStatisticHelper.widgetsClick("refresh");
                } else if (TextUtils.equals(sourceAct, goToMainActivity)) {
                    //去主界面

                    Intent intent = new Intent(this, LyMainActivity.class);
                    // The source marker and index are passed on to the main screen. Index 0 is
                    // counted as the 15-day forecast click and any other index as multi-day
                    // weather.
                    intent.putExtra(KEY_SOURCE, fromDispatcherActivity);
                    intent.putExtra(KEY_INDEX, index);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    if (index == 0) {
                        LyStatisticHelper.widgetsClick("15day_forecast");
                    } else {
                        LyStatisticHelper.widgetsClick("multi_dayweather");
                    }


                } else if (TextUtils.equals(sourceAct, goToRainActivity)) {

                    //雨相关界面

                    AttentionCityEntity cityInfoBean = CityManagerProvider.getInstance().getCurrentCity();

                    // The minute_rainfall click is counted only when the current city is a located
                    // city. The rainfall item is checked only when that city also has a name and
                    // the graphic service is found.
                    if (cityInfoBean != null) {
                        boolean isLocationCity = cityInfoBean.isPositionCity();  // 是否是定位城市
                        String cityName = cityInfoBean.getCityName();  // 城市名称
                        if (isLocationCity) {
                            if (!TextUtils.isEmpty(cityName)) {
                                WeatherGraphicService graphicService = ServiceLocator.getInstance().getService(WeatherGraphicService.class);
                                if (graphicService != null) {
                                    graphicService.setCheckedItem(this, "checked_water");
                                }
                            }
                            LyStatisticHelper.widgetsClick("minute_rainfall");
                        }
                    }


                } else if (TextUtils.equals(sourceAct, clickPlayYuYin)) {

                    //播放桌面语音

                    Logger.log("snow", "==========DispatcherActivity==播放語音===permission==");

                    // Without storage write permission, the click opens the launcher. With it, a
                    // play-voice broadcast goes directly to LyAppWidget4X2Receiver.
                    if (!PermissionChecker.getInstance().hasPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Logger.log("snow", "==========DispatcherActivity==播放語音222222===permission==");
                        Intent intent = new Intent(this, LyLauncherActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {

                        Logger.log("snow", "==========DispatcherActivity==isActivityExist==" + ActivityStack.isActivityAlive(LyMainActivity.class));

                        Intent intent = new Intent(this, LyAppWidget4X2Receiver.class);
                        intent.setAction("android.appwidget.action.PLAYVOICEWEATHER");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendBroadcast(intent);
                        LyStatisticHelper.widgetsClick("voicebroadcast");
                    }

                } else if (TextUtils.equals(sourceAct, goToQualityActivity)) {

                    // 跳转到空气质量页面
                    ServiceLocator.getInstance().build("/app/AirQualityActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation();


                } else {

                    //去闪屏
                    Intent intent = new Intent(this, LyLauncherActivity.class);
                    // This fallback handles any other or missing source: it opens the launcher,
                    // posts a home-tab event on the default EventBus and counts a "widgets" click.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    TsHomeTabEvent homeTabEvent = new TsHomeTabEvent(LyMainTabItem.HOME_TAB);
                    EventBus.getDefault().post(homeTabEvent);
                    LyStatisticHelper.widgetsClick("widgets");

                }

            }
        }

    }
}
