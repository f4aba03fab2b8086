/*
 * Caches the activation type, its save time, attribution data and an app start counter in an MMKV
 * file opened in multi-process mode. The activation type expires: getActivationType returns it
 * only within 15 minutes of the stored time, and otherwise blanks it. saveActivation writes the
 * type and the current time together. saveActivationType writes the type with time 0, so that type
 * reads as expired until saveActivationTime stamps a time.
 */
package com.component.statistic.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import unnamed.Logger;

/**
 客户端成功获取到激活类型时，以key: key_activation_type，value: 激活类型放至mmkv缓存内
 获取时读取key_activation_type_time时间戳，与当前时间比较，如果小于15分钟，就使用key_activation_type的值，否则清除激活类型并返回空
 */
public class LyStatisticCacheUtil {

    //统计信息存取mmkv fileName
    public static final String FILE_NAME = "StatisticCache";
    //客户端成功获取到激活类型 激活类型缓存
    public static final String KEY_ACTIVATION_TYPE = "key_activation_type";
    //客户端成功获取到激活类型 激活类型存储的时间缓存
    public static final String KEY_ACTIVATION_TYPE_TIME = "key_activation_type_time";
    //启动次数
    public static final String KEY_START_TIMES = "key_start_times";

    /**
     *  激活信息回调存储信息
     */
    public static final String ATTRIBUTION_DATA_KEY = "attribution_data";

    private static MMKV sMMKV;

    private static MMKV getMMKV() {
        // The instance is opened on first use and then reused by every method.
        if(sMMKV == null) {
            sMMKV = MMKV.mmkvWithID(FILE_NAME, MMKV.MULTI_PROCESS_MODE);
        }
        return sMMKV;
    }

    /**
     * 成功获取到激活类型时，保存激活类型，和存储当前的时间
     */
    public static void saveActivation(String activationType) {
        getMMKV().putString(KEY_ACTIVATION_TYPE, activationType);
        getMMKV().putLong(KEY_ACTIVATION_TYPE_TIME, System.currentTimeMillis());
    }

    /**
     * 存储激活类型的时间
     */
    public static void saveActivationTime(long activationTime) {
        getMMKV().putLong(KEY_ACTIVATION_TYPE_TIME, activationTime);
    }

    /**
     *  保存激活类型，并把存储时间置为0
     */
    public static void saveActivationType(String activationType) {
        getMMKV().putString(KEY_ACTIVATION_TYPE, activationType);
        getMMKV().putLong(KEY_ACTIVATION_TYPE_TIME, 0);
    }

    /**
     * 以当前时间作为激活类型的存储时间
     */
    public static void saveActivationTime(){
        saveActivationTime(System.currentTimeMillis());
    }

    /**
     * 获取激活类型缓存
     */
    public static String getActivationType() {
        String key = getMMKV().getString(KEY_ACTIVATION_TYPE, "");
        // An empty or missing type returns null, not an empty string.
        if(TextUtils.isEmpty(key)) {
            return null;
        }

        // A missing time reads as 0, which makes any stored type count as expired.
        long savedTime = getMMKV().getLong(KEY_ACTIVATION_TYPE_TIME, 0);

        //保存时间差
        long diffTime = System.currentTimeMillis() - savedTime;

        //时间差小于15分钟，返回当前的激活类型
        if(diffTime < 15*60*1000) {
            // The limit is 15*60*1000 = 900000 ms. If the type was saved at T, a read at T+600000
            // returns it and a read at T+900000 falls through and blanks it. A saved time later
            // than now gives a negative difference, which also returns the type.
            return key;
        }

        //时间差不小于15分钟，返回空，并清除激活类型
        getMMKV().putString(KEY_ACTIVATION_TYPE,"");
        // The type is blanked rather than removed, and the empty check above then treats it as
        // absent; the stored time is left as it is.
        return null;
    }

    /**
     * 激活信息回调
     */
    public static void saveAttributionData(String data){
        getMMKV().putString(ATTRIBUTION_DATA_KEY,data);
    }


    /**
     * 获取激活信息回调缓存数据
     */
    public static String getAttributionData() {
        // This returns an empty string, not null, when nothing was saved.
        return getMMKV().getString(ATTRIBUTION_DATA_KEY,"");
    }

    /**
     * 获取启动次数
     */
    public static int getStartTimes() {
        return getMMKV().getInt(KEY_START_TIMES, 0);
    }

    /**
     * 存储启动次数
     */
    public static void saveStarTimes(int times) {
        getMMKV().putInt(KEY_START_TIMES, times);
    }

    /*
     *  启动次数自增
     */
    public static void plusStartTimes(){
        // On a first launch the count reads the default 0 and 1 is stored.
        int times = getStartTimes() + 1;
        Logger.log("dkk","启动次数_activation "+times);
        saveStarTimes(times);
    }
}
