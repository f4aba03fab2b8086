/*
 * Provider for the 4x3 home-screen widget. It handles the same voice weather and refresh actions
 * as the 4x2 provider but sends TYPE_4X3 and its own class. A broadcast passes AppWidgetProvider's
 * dispatch, then a 2-second gate on a static timestamp, before any action is looked at. The voice
 * button toggles playback and installs a listener that keeps "AppWidgetPlayState" and the widget
 * matched to the player. A refresh refreshes at once and again two seconds later.
 */
package com.dallelor.main.modules.desktoptools.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.component.statistic.helper.LyStatisticHelper;
import com.dallelor.main.app.LyMainApp;

import unnamed.WidgetType;
import unnamed.Logger;
import unnamed.PlayListenerHelper;
import unnamed.PlayStateListener;
import unnamed.WidgetRefresher;
import unnamed.AppWidgetManagerHelper;
import unnamed.ThreadHelper;
import unnamed.VoiceWeatherPlayer;
import unnamed.VoiceManager;
import unnamed.SharedPrefsHelper;

public class LyAppWidget4X3Receiver extends AppWidgetProvider {

    /**
     * Static so the 2-second gate holds across the separate receiver instances made for each
     * broadcast; starting at 0 lets the first broadcast through.
     */
    public static long lastReceiveTime = 0L;
    public static void refreshWidget(Context context) {
        WidgetRefresher.refresh(context, "widget4X3");
    }

    /**
     * Playback through VoiceManager, started from the voice action through
     * ThreadHelper.runOnBackground.
     */
    public static void playVoiceWeather(Context context) {
        VoiceManager.getInstance().play(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatch to onUpdate, onEnabled and the rest happens here, before the gate can drop the
        // broadcast.
        super.onReceive(context, intent);

        long currentTimeMillis = System.currentTimeMillis();
        // A dropped broadcast also resets the window: broadcasts at 0, 1900 and 3800 ms leave only
        // the first handled, because each gap is under 2000.
        if (currentTimeMillis - lastReceiveTime < 2000) {
            lastReceiveTime = currentTimeMillis;
            return;
        }
        lastReceiveTime = currentTimeMillis;
        String action = intent.getAction();
        if (TextUtils.equals("android.appwidget.action.PLAYVOICEWEATHER", action)) {
            LyStatisticHelper.widgetsClick("voicebroadcast");
            Logger.debug("snow", "==========onReceive===isPlaying====" + VoiceWeatherPlayer.isPlaying());
            // A tap while playing stops the player and resets the widget. Otherwise
            // "isneed_stop_yuyin_play" is set to false and playback starts in the background.
            if (VoiceWeatherPlayer.isPlaying()) {
                VoiceWeatherPlayer.stop(null, "");
                AppWidgetManagerHelper.getInstance().stopPlayback(context);
            } else {
                SharedPrefsHelper.putBoolean("isneed_stop_yuyin_play", false);
                ThreadHelper.runOnBackground(() -> playVoiceWeather(context));
            }

            // Set in both branches. onStarted passes LyAppWidget4X3Receiver to startPlayback,
            // where the 4x2 provider passes its own class.
            VoiceWeatherPlayer.setPlayStateListener(new PlayStateListener() {
                @Override
                public void onStopped() {
                    SharedPrefsHelper.putBoolean("AppWidgetPlayState", false);
                    AppWidgetManagerHelper.getInstance().stopPlayback(context);
                }

                @Override
                public void onStarted() {
                    SharedPrefsHelper.putBoolean("AppWidgetPlayState", true);
                    AppWidgetManagerHelper.getInstance().startPlayback(context, LyAppWidget4X3Receiver.class);
                }

                @Override
                public void release() {
                    PlayListenerHelper.recycle(this);
                }
            });


        } else if (TextUtils.equals("android.appwidget.action.CLICKREFRESH", action)) {
            LyStatisticHelper.widgetsClick("refresh");
            AppWidgetManagerHelper.getInstance().sendRefresh(context, WidgetType.TYPE_4X3, getClass());
            // Delayed second redraw under "widget4X3", on the main thread 2000 ms after the click.
            LyMainApp.postToMainDelayed(() -> refreshWidget(context), 2000L);
            Logger.debug("snow", "点击了=====5x2刷新=");
        } else {
            // Unmatched actions, system widget broadcasts included, go to the 4x3 default handler.
            AppWidgetManagerHelper.getInstance().handleDefaultAction4X3(context);
        }

    }

    //每次桌面小插件更新都会调用一次该方法
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.info("AppWidget", "开始了更新");
    }

    //当appwidget被删除执行这个函数
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.info("AppWidget", "删除成功！");
    }

    //当appwidget从移动设备上删除是执行这个函数
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.info("AppWidget", "删除成功！");
    }

    //当创建第一个appwidget时执行
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Logger.debug("snow", "创建成功！==" + getClass().getSimpleName());
        // Counts the first placement as an "add" event.
        LyStatisticHelper.widgetsClick("add");

    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

}
