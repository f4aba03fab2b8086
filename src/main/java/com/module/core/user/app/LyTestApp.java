/*
 * Application subclass that keeps app-wide static handles: its own instance, a lazily fetched
 * application context, a main-thread Handler and a channel string read once and cached.
 * attachBaseContext stores the instance before onCreate runs AppInitializer and statistics setup,
 * which is what lets getContext work afterwards.
 */
package com.module.core.user.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.component.statistic.api.LyStatisticApi;
import com.jess.arms.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ChannelUtils;

public class LyTestApp extends BaseApplication {
    public static final String TAG_PREFIX = "MainApp   ";

    public static Context appContext;
    public static Application app;

    public static String channel = "";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static List<Class<?>> activityClasses = new ArrayList<>(3);

    public static String getChannel() {
        // Cached only once it is non-empty; an empty result from ChannelUtils is fetched again on
        // the next call.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getCachedChannel();
        }

        return channel;
    }

    public static void runOnMainThread(Runnable runnable) {
        // A null runnable is dropped silently.
        if (null != mainHandler && null != runnable) {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        if (null != mainHandler && null != runnable) {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    public static Context getContext() {
        // Before attachBaseContext sets app, the call throws, the exception is swallowed, and null
        // is returned.
        try {
            if (appContext == null) {
                appContext = app.getApplicationContext();
            }
        }catch (Exception e){}

        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before statistics init, which reads the channel through getChannel.
        AppInitializer.init(this);

        // 统计配置
        LyStatisticApi.init(this,this,getChannel());
    }
}
