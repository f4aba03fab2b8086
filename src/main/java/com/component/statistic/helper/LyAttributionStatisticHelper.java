/*
 * Reports attribution SDK events as fixed-name custom events through
 * LyStatistic.Companion.onCustom, with no stored state. The events cover initialisation, reports
 * that carry a time value, failures with a code and message, request handling and all_pure_app.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;

import java.util.HashMap;

public class LyAttributionStatisticHelper {
    /***
     * 归因SDK初始化完成
     */
    public static void initHsSdk() {
        // No properties are sent; the event name alone records initialisation.
        HashMap<String, Object> eventsMap = new HashMap<>();
        LyStatistic.Companion.onCustom("initialize_hsSDK", eventsMap);
    }

    /***
     * 归因SDK上报失败
     */
    public static void guiyinFail(String guiyin,int errorCode,String errorMassage) {
        // A failure is keyed by the guiyin string, with the integer code and the message stored
        // under error_code and error_massage.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("guiyin", guiyin);
        eventsMap.put("error_code", errorCode);
        eventsMap.put("error_massage", errorMassage);
        LyStatistic.Companion.onCustom("guiyin_fail", eventsMap);
    }

    /***
     * 归因SDK上报
     */
    public static void guiyinReport(String guiyin,long time) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("guiyin", guiyin);
        // time is a long and is boxed into the map as a Long.
        eventsMap.put("time", time);
        LyStatistic.Companion.onCustom("guiyin_report", eventsMap);
    }

    /***
     * 归因SDK调用处理请求
     */
    public static void disposeRequest(String elementContent,String opportunity) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("opportunity", opportunity);
        LyStatistic.Companion.onCustom("dispose_request", eventsMap);
    }

    public static void allPure(String opportunity) {
        // Sends only the opportunity value, under the event name all_pure_app.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("opportunity", opportunity);
        LyStatistic.Companion.onCustom("all_pure_app", eventsMap);
    }

}
