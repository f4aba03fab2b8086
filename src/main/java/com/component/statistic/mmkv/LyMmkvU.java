/*
 * Stores boolean, int and string values for statistics in the MMKV file named
 * statistic_cache_file. Every access goes through getMmkv, which looks the instance up by that
 * name on each call instead of keeping it in a field.
 */
package com.component.statistic.mmkv;

import com.tencent.mmkv.MMKV;

public class LyMmkvU {

    public static final String KEY_GG_SHOW = "statistic_key_gg_show";
    public static final String KEY_VIDEO_GG_SHOW = "statistic_video_gg_show";
    public static final String KEY_SAME_DAY = "statistic_key_same_day";

    private static String fileName = "statistic_cache_file";

    public static void putBoolean(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return getMmkv().getBoolean(key, false);
    }

    public static void putInt(String key, int value) {
        getMmkv().putInt(key, value);
    }

    public static int getInt(String key) {
        // A read that throws is printed and treated as 0, the same as a missing key.
        try {
            return getMmkv().getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void putString(String key, String string) {
        getMmkv().putString(key, string);
    }

    public static String getString(String key, String string) {
        try {
            // If the read throws, an empty string comes back, not the caller's default.
            return getMmkv().getString(key, string);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static MMKV getMmkv(){
        return MMKV.mmkvWithID(fileName, 0);
    }
}
