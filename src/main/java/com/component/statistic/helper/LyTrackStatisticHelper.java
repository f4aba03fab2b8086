/*
 * Sends custom track events 1 to 5 through LyStatistic.Companion.onTrackEvent, each with an empty
 * property map. Events 1 to 3 are reported once each, guarded by flags stored through
 * LyTrackStatisticCacheUtil, and event 3 also stores its report time. Events 4 and 5 are reported
 * only when LyTimeUtil.isYesterday holds for that stored time, so they depend on onEvent3 having
 * run first.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.utils.LyTimeUtil;
import com.component.statistic.utils.LyTrackStatisticCacheUtil;

import java.util.HashMap;

/**
 * 自定义埋点事件
 */
public class LyTrackStatisticHelper {

    /**
     * 只上报一次
     */
    public static void onEvent1() {
        if (LyTrackStatisticCacheUtil.getEvent1Report())
            return;
        HashMap<String, Object> propertyJson = new HashMap<>();
        LyStatistic.Companion.onTrackEvent("event_1", propertyJson);
        // The flag is saved only after onTrackEvent returns, so if that call throws, the flag
        // stays unset and the next call tries again.
        LyTrackStatisticCacheUtil.saveEvent1Report(true);
    }

    /**
     * 只上报一次
     */
    public static void onEvent2() {
        if (LyTrackStatisticCacheUtil.getEvent2Report())
            return;
        HashMap<String, Object> propertyJson = new HashMap<>();
        LyStatistic.Companion.onTrackEvent("event_2", propertyJson);
        LyTrackStatisticCacheUtil.saveEvent2Report(true);
    }

    /**
     * 只上报一次，并记录上报时间
     */
    public static void onEvent3() {
        if (LyTrackStatisticCacheUtil.getEvent3Report())
            return;
        HashMap<String, Object> propertyJson = new HashMap<>();
        LyStatistic.Companion.onTrackEvent("event_3", propertyJson);
        LyTrackStatisticCacheUtil.saveEvent3Report(true);
        // onEvent4 and onEvent5 test this timestamp. It is written only on the first report, so it
        // stays fixed at that moment.
        LyTrackStatisticCacheUtil.saveEvent3ReportTime(System.currentTimeMillis());
    }

    /**
     * event_3 于昨天上报时才上报
     */
    public static void onEvent4() {
        // No flag of its own is kept here, so every call made while isYesterday holds for
        // event_3's stored time sends event_4 again; onEvent5 behaves the same way.
        if (!LyTimeUtil.isYesterday(LyTrackStatisticCacheUtil.getEvent3ReportTime()))
            return;
        HashMap<String, Object> propertyJson = new HashMap<>();
        LyStatistic.Companion.onTrackEvent("event_4", propertyJson);
    }
    /**
     * event_3 于昨天上报时才上报
     */
    public static void onEvent5() {
        if (!LyTimeUtil.isYesterday(LyTrackStatisticCacheUtil.getEvent3ReportTime()))
            return;
        HashMap<String, Object> propertyJson = new HashMap<>();
        LyStatistic.Companion.onTrackEvent("event_5", propertyJson);
    }
}
