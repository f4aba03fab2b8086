package com.component.statistic.track;

import android.app.Application;

import java.util.HashMap;

/**
 * 统计，当前为空实现
 */
public class LyTrackUtil {
    /**
     * 初始化
     */
    public static void init(Application application, String tn) {
    }

    /**
     * 退出
     */
    public static void onExit() {
    }

    /**
     * 统计相关数据
     */
    public static void onEvent(String eventName, HashMap<String, Object> params) {
    }
}
