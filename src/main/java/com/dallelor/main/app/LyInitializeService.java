/*
 * Starts SDK initialisation on the worker thread of an IntentService. start sends an Intent
 * carrying actionInit, and onHandleIntent acts only on that action by calling initSdkWithChannel.
 * That method reads the channel from LyMainApp.getChannel and passes it to initSdk. initGeekPush2
 * is a separate entry point that onHandleIntent does not call.
 */
package com.dallelor.main.app;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import unnamed.ApplicationHelper;
import unnamed.GeekPushHelper;

public class LyInitializeService extends IntentService {

    public static final String logTag = "InitializeService";
    public static final String actionInit = "com.module.main.action.INIT";

    public LyInitializeService() {
        super("InitializeService");
    }

    /**
     * Any exception from creating or starting the service is printed and swallowed, so callers
     * never see a failure.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, LyInitializeService.class);
            intent.setAction(actionInit);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void initGeekPush2(Application application) {
        Log.d(logTag, "InitializeService->initGeekPush()");
        // A null application returns after the first log line, so push setup is skipped without
        // error. Failures during push init are logged and not rethrown.
        if (application == null) return;
        try {
            Log.d(logTag, "InitializeService->initGeekPush(),开始极光推送初始化");
            GeekPushHelper.INSTANCE.init(application);
        } catch (Exception e) {
            Log.e(logTag, "InitializeService->initGeekPush(),极光推送初始化失败:" + e.getMessage());
            e.printStackTrace();
        }
    }
    public final void initSdk(Application application, String channel) {
        ApplicationHelper.getInstance().initShare();// 分享sdk初始化
    }
    public final void initSdkWithChannel(Application application) {
        try {
            initSdk(application,LyMainApp.getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Null intents and intents with any other action are ignored.
        if(intent != null) {
            if (actionInit.equals(intent.getAction())) {
                initSdkWithChannel(this.getApplication());
            }
        }
    }

    public LyInitializeService(String name) {
        super(name);
    }
}
