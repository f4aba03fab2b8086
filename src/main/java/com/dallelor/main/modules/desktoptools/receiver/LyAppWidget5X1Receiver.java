/*
 * Provider for the 5x1 home-screen widget, the provider whose widgets LyAppWidget5X2SetFragment
 * pins and adjusts. A broadcast goes through AppWidgetProvider's dispatch and then a 2-second gate
 * on a static timestamp. After the gate it handles a refresh click by refreshing at once and again
 * two seconds later, or passes any other action to AppWidgetManagerHelper's 5x1 handler.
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
import unnamed.WidgetRefresher;
import unnamed.AppWidgetManagerHelper;

/**
 * - @describe: 5x1桌面小插件
 */
public class LyAppWidget5X1Receiver extends AppWidgetProvider {

    /**
     * Static so the gate holds across the receiver instances made for each broadcast; it is 0
     * until the first broadcast, which therefore always passes.
     */
    public static long lastReceiveTime = 0L;
    public static void refreshWidget(Context context) {
        WidgetRefresher.refresh(context, "widget5X1");
    }

    /**
     * 收到系统广播的时候就会现触发这个方法是一个入口函数
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Lifecycle dispatch happens here, so onUpdate, onEnabled and the others still run for
        // broadcasts the gate drops.
        super.onReceive(context, intent);
        long currentTimeMillis = System.currentTimeMillis();
        // Dropped broadcasts update the timestamp too: with arrivals at 0, 1000 and 2500 ms, only
        // the first is handled, since 2500 - 1000 < 2000.
        if (currentTimeMillis - lastReceiveTime < 2000) {
            lastReceiveTime = currentTimeMillis;
            return;
        }
        lastReceiveTime = currentTimeMillis;

        String action = intent.getAction();
        if (TextUtils.equals("android.appwidget.action.CLICKREFRESH", action)) {
            LyStatisticHelper.widgetsClick("refresh");
            AppWidgetManagerHelper.getInstance().sendRefresh(context, WidgetType.TYPE_5X1, getClass());
            // Second redraw under "widget5X1", posted to the main thread 2000 ms after the click.
            LyMainApp.postToMainDelayed(() -> refreshWidget(context), 2000L);
            Logger.debug("snow", "点击了=====5x1刷新=");
        } else {
            AppWidgetManagerHelper.getInstance().handleDefaultAction5X1(context);
        }
        // Logs the action only for broadcasts that passed the gate, since dropped ones have
        // already returned.
        Logger.info("AppWidget", "=onReceive==actionType=" + intent.getAction());
    }

    /**
     * 每次桌面小插件更新都会调用一次该方法
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Logger.info("AppWidget", "开始了更新");
    }

    /**
     * 当appwidget被删除执行这个函数
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.info("AppWidget", "删除成功！");
    }

    /**
     * 当appwidget从移动设备上删除是执行这个函数
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Logger.info("AppWidget", "删除成功！");
    }

    /**
     * 当创建第一个appwidget时执行
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Unlike the other providers, placing the first 5x1 widget also redraws all widgets
        // through AppWidgetManagerHelper before logging and counting the "add" event.
        AppWidgetManagerHelper.getInstance().refreshAllWidgets(context);
        Logger.info("AppWidget", "创建成功！");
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
