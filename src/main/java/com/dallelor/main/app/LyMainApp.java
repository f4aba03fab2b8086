/*
 * Application class that owns process-wide statics (context, channel, device id and a main-looper
 * Handler) and orders startup. attachBaseContext stores the instance and installs multidex.
 * onCreate configures helpers and runs initSdks, which does ad, permission-dialog, Umeng and
 * tracked-class setup only in the main process. It then calls super.onCreate and, only if the
 * stored "user_click_protocol" flag is true, starts statistics, tracking, general initialisation
 * and panorama preloading. The post* helpers all go to one Handler on the main looper, so any
 * thread can schedule work on the UI thread.
 */
package com.dallelor.main.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.comm.common_sdk.helper.TsShareHelper;
import com.component.statistic.api.LyStatisticApi;
import com.component.statistic.helper.EAADHelper;
import com.component.statistic.helper.EATTADHelper;
import com.jess.arms.base.BaseApplication;
import com.cyberia.sky.R;
import com.dallelor.main.helper.LyDemoHelper;
import com.service.panorama.PanoramaService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppBootstrap;
import unnamed.ApplicationHelper;
import unnamed.AppContextHolder2;
import unnamed.ChannelUtils;
import unnamed.DeferredInitializer;
import unnamed.DeviceInfoUtils;
import unnamed.Logger;
import unnamed.MmkvStore;
import unnamed.PermissionDialogHelper;
import unnamed.ProcessInitHelper;
import unnamed.ProcessUtils;
import unnamed.ServiceLocator;
import unnamed.StartupHook;
import unnamed.TimeLogger;
import unnamed.ToastUtils3;
import unnamed.TrackedClassProvider;

public class LyMainApp extends BaseApplication {

    public static final String TAG="MainApp   ";
    public static Context appContext;
    public static final String KEY_SERVER_ENVIRONMENT = "server_environment";
    public static final String KEY_TEST_IS_OPEN = "test_is_open";
    public static String deviceId = "";
    public static String channel = "";
    public static boolean isInitialized = false;
    public static Application application;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static List<Class<?>> trackedClasses = new ArrayList<>(3);

    static {
        AppBootstrap.init();
    }
    // 接口请求头-渠道号
    public static String getChannel() {
        // Caches the first non-empty channel; while ChannelUtils returns empty, each call asks it
        // again.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getCachedChannel();
        }
        return channel;
    }

    public static String getAppDeviceId() {
        // A null context or a null ANDROID_ID leaves deviceId as "", so the lookup repeats on the
        // next call.
        if (TextUtils.isEmpty(deviceId)) {
            Context context = getContext();
            String id = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                deviceId = id;
            }
        }
        return deviceId;
    }

    public static Context getContext() {
        try {

            // Depends on attachBaseContext having set application. If application is still null,
            // the NullPointerException is swallowed and null is returned.
            if(appContext == null) {
                appContext = application.getApplicationContext();
            }
        } catch (Exception e) {
        }
        return appContext;
    }


    public static void postToMain(Runnable run) {
        // A null Runnable is silently dropped.
        if(mainHandler != null && run != null) {
            mainHandler.post(run);
        }
    }
    public static void postToMainDelayed(Runnable run,long delayed) {
        if(mainHandler != null && run != null) {
            mainHandler.postDelayed(run,delayed);
        }
    }

    public static void runOnMainThread(Runnable run) {
        postToMain(run);
    }

    public static void post(Runnable run) {
        postToMain(run);
    }

    public static void postDelayed(Runnable run, long delayed) {
        postToMainDelayed(run, delayed);
    }

    public static void postDelay(Runnable run, long delayed) {
        postToMainDelayed(run, delayed);
    }

    public static void removeFromMain(Runnable run) {
        // Only pending posts of this same Runnable instance are removed; a run already in progress
        // is not stopped.
        if(mainHandler != null && run != null) {
            mainHandler.removeCallbacks(run);
        }
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before onCreate, so getContext can resolve the context from this point on.
        LyMainApp.application = this;
        TimeLogger.startTiming("Application");

        ApplicationHelper.getInstance().installMultiDex(base);
    }

    public final void initSdks(Context base) {
        String processName = ProcessUtils.getCurrentProcessName();
        // Other processes of the app have a different process name and skip this block, but every
        // process still reaches ProcessInitHelper.onProcessStart.
        if (TextUtils.equals(processName, getPackageName())) {
            appContext = getApplicationContext();
            //初始化广告sdk
            AdManager.getInstance().init();
            //初始化权限对话框
            PermissionDialogHelper.getInstance().initRegularDialogConfig(this);

            TrackedClassProvider helper = TrackedClassProvider.INSTANCE;
            helper.init();
            getChannel();
            TsShareHelper.initUmeng(base, "YOUR_UMENG_APP_KEY",
                    getChannel());

            // The list is cleared before filling, so repeated calls replace the provider's classes
            // rather than append them.
            if (trackedClasses != null) {
                trackedClasses.clear();
                List<Class<?>> extraClasses = helper.getTrackedClasses();
                if (extraClasses != null) {
                    trackedClasses.addAll(extraClasses);
                }
            }
        }
        ProcessInitHelper.onProcessStart(getApplicationContext(), processName);
    }

    @Override
    public void onCreate() {
        Logger.setDebug(false);
        ServiceLocator.init(this);
        ToastUtils3.toastLayout = R.layout.ly_weather_common_toast_view;
        AppContextHolder2.getShared().init(this);
        EAADHelper.INSTANCE.init();
        EATTADHelper.INSTANCE.init();
        initExtras();
        // initSdks runs before super.onCreate, and the consent-gated work below runs after it.
        initSdks(getApplicationContext());
        super.onCreate();

        // 用户同意隐私协议后再初始化
        boolean isAgree = MmkvStore.getDefault().getBoolean("user_click_protocol",false);

        if(isAgree) {
            ApplicationHelper.getInstance().initStatistics(application);
            ApplicationHelper.getInstance().initTrackingIfEnabled(application);
            ApplicationHelper.getInstance().initialize(this);
            ServiceLocator.getInstance().getService(PanoramaService.class).preloadPanorama(this);//预加载全景
        }
        LyDemoHelper.loadLibrary();
        DeferredInitializer.run();

        StartupHook.run("");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so exitTrack is not reached there.
        LyStatisticApi.exitTrack();
    }

    public final void initExtras() {

    }
}
