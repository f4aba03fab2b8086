/*
 * Keeps report flags for day1, day2 and day3 and the day3 report time in an MMKV file named
 * TrackStatisticCache, opened in multi-process mode. The event methods are thin wrappers over
 * saveReport and getReport with a fixed key. Those two are public, so any key can be stored in the
 * same file. All methods share one MMKV instance, opened on first use.
 */
package com.component.statistic.utils;

import com.tencent.mmkv.MMKV;

/**
 day1、day2、day3 上报状态及day3上报时间的本地缓存
 */
public class LyTrackStatisticCacheUtil {

    //day1上报状态
    public static final String KEY_EVENT1_REPORT = "key_event1_report";
    //day2上报状态
    public static final String KEY_EVENT2_REPORT = "key_event2_report";
    //day3上报状态
    public static final String KEY_EVENT3_REPORT = "key_event3_report";
    //day3上报时间
    public static final String KEY_EVENT3_REPORT_TIME = "key_event3_report_time";

    //统计信息存取mmkv fileName
    public static final String FILE_NAME = "TrackStatisticCache";

    private static MMKV sMMKV;

    private static MMKV getMMKV() {
        if(sMMKV == null) {
            sMMKV = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return sMMKV;
    }


    /**
     * 保存event1上报状态
     * @param report 是否上报
     */
    public static void saveEvent1Report(boolean report) {
        saveReport(KEY_EVENT1_REPORT, report);
    }

    public static boolean getEvent1Report() {
        return getReport(KEY_EVENT1_REPORT);
    }

    /**
     * 保存event2上报状态
     * @param report 是否上报
     */
    public static void saveEvent2Report(boolean report) {
        saveReport(KEY_EVENT2_REPORT, report);
    }

    public static boolean getEvent2Report() {
        return getReport(KEY_EVENT2_REPORT);
    }

    /**
     * 保存event3上报状态
     * @param report 是否上报
     */
    public static void saveEvent3Report(boolean report) {
        saveReport(KEY_EVENT3_REPORT, report);
    }

    public static boolean getEvent3Report() {
        return getReport(KEY_EVENT3_REPORT);
    }

    /**
     * 保存event3上报时间
     * @param reportTime 上报时间
     */
    public static void saveEvent3ReportTime(long reportTime) {
        getMMKV().putLong(KEY_EVENT3_REPORT_TIME, reportTime);
    }

    public static long getEvent3ReportTime() {
        // This returns 0 when no day3 report time was saved.
        return getMMKV().getLong(KEY_EVENT3_REPORT_TIME,0);
    }

    /**
     * 保存上报状态
     * @param key 上报类型
     * @param report 是否上报
     */
    public static void saveReport(String key,boolean report){
        // The key is written as given, so a caller-made key lands beside the day flags in this
        // file.
        getMMKV().putBoolean(key, report);
    }

    /**
     * 获取上报状态
     * @param key 上报类型
     */
    public static boolean getReport(String key){
        // A flag that was never saved reads as false, meaning not reported.
        return getMMKV().getBoolean(key, false);
    }
}
