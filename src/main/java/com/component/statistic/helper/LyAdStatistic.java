/*
 * Wraps ad, crash, launch, callback and retention reporting as static calls. Each call builds a
 * property map and passes it to LyStatistic.Companion.onCustom under an event name. adShow alone
 * keeps per-day counters in LyMmkvU: it resets them when the stored date string changes and caps
 * ordinary ad reports at 30 and rewarded-video reports at 20 per day. ggOrPeopleValue and iLove
 * both call EAHcStatistic, whose stored flags make each of its four i_loveN events go out at most
 * once across both paths.
 */
package com.component.statistic.helper;

import com.comm.ads.callback.bean.OsAdStatisticBean;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.mmkv.LyMmkvU;

import java.util.HashMap;

import unnamed.DateTimeUtils;
import unnamed.Logger;

public class LyAdStatistic {

    /**
     * These are compile-time constants, so code that references them gets the values inlined and
     * must be recompiled if one changes.
     */
    public static final boolean STATIC_CONFIG_RECORD_APP_BEHAVIOR_ENABLED = true;
    public static final String BEHAVIOR_MAIN_PROCESS_START = "1";
    public static final String BEHAVIOR_SC_RECEIVE_USER_PRESENT = "sr2";
    public static final String BEHAVIOR_MODULE_INIT_EA = "miea1";
    public static final String BEHAVIOR_SC_LAUNCH_1 = "sl1";
    public static final String BEHAVIOR_SC_LAUNCH_21 = "sl21";
    public static final String BEHAVIOR_SC_LAUNCH_SUB_1 = "sls1";
    public static final String BEHAVIOR_SC_LAUNCH_22 = "sl22";
    public static final String BEHAVIOR_SC_LAUNCH_SUB_21 = "sls21";
    public static final String BEHAVIOR_SC_LAUNCH_SUB_22 = "sls22";
    public static final String BEHAVIOR_SC_MODULE_INIT_1 = "si1";
    public static final String BEHAVIOR_SC_MODULE_INIT_2 = "si2";
    public static final String BEHAVIOR_SC_MODULE_INIT_3 = "si3";
    public static final String BEHAVIOR_SC_MODULE_INIT_21 = "si21";
    public static final String BEHAVIOR_SC_MODULE_INIT_22 = "si22";
    public static final String BEHAVIOR_SC_MODULE_INIT_23 = "si23";
    public static final String BEHAVIOR_MODULE_INIT_SA = "misa1";
    public static final String BEHAVIOR_MODULE_INIT_SERVICE = "misvs";
    public static final String BEHAVIOR_SC_MODULE_INIT_REGISTER = "sir1";

    /**
     * 每天按次数上报广告展示，跨天清零
     */
    public static void adShow(OsAdStatisticBean adStatisticBean) {
        // A null bean returns before the day check, so it neither reports nor resets the counters.
        if (adStatisticBean == null) {
            return;
        }
        // The day is identified only by the formatted date string; any difference from the stored
        // one, including the empty default on first run, counts as a new day.
        String time = DateTimeUtils.getCurrentDateString();
        if (!time.equals(LyMmkvU.getString("statistic_key_same_day", ""))) {
            Logger.e("statistic 跨天重置....");
            LyMmkvU.putString("statistic_key_same_day", time);
            // Both counters reset together, so each daily cap starts again from zero with the
            // first ad of a new day.
            LyMmkvU.putInt("statistic_key_gg_show", 0);
            LyMmkvU.putInt("statistic_video_gg_show", 0);
        }
        //普通广告
        int ggShowCount = LyMmkvU.getInt("statistic_key_gg_show");
        ggShowCount++;
        // Example: a stored 29 becomes 30, which is reported with element_content 30 and saved. A
        // stored 30 becomes 31, fails the test and is not saved, so every later ad that day is
        // skipped.
        if (ggShowCount <= 30) {
            Logger.log("statistic 普通广告--" + ggShowCount);
            HashMap<String, Object> eventsMap = new HashMap<>();
            eventsMap.put("element_content", ggShowCount);
            LyStatistic.Companion.onCustom("gg_show", eventsMap);
            // Saving only inside the branch keeps the stored count from climbing past 30.
            LyMmkvU.putInt("statistic_key_gg_show", ggShowCount);
        }
        //激励视频广告
        if ("广告激励事件".equals(adStatisticBean.getAdMotivating())) {
            int videoGgShowCount = LyMmkvU.getInt("statistic_video_gg_show");
            videoGgShowCount++;
            // The video counter follows the same scheme with a cap of 20, so the 21st
            // rewarded-video ad of the day and all after it send nothing.
            if (videoGgShowCount <= 20) {
                Logger.log("statistic 激励视频广告--" + videoGgShowCount);
                HashMap<String, Object> eventsMap = new HashMap<>();
                eventsMap.put("element_content", videoGgShowCount);
                LyStatistic.Companion.onCustom("video_gg_show", eventsMap);
                LyMmkvU.putInt("statistic_video_gg_show", videoGgShowCount);
            }
        }
    }

    public static void eaAppBlock(String elementContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("ea_app_block", eventsMap);
    }

    /**
     * crash_type is sent alongside element_content, so one event name covers every crash category.
     */
    public static void eaAppCrash(String elementContent, String crashType) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("crash_type", crashType);
        LyStatistic.Companion.onCustom("ea_app_crash", eventsMap);
    }

    public static void eaAppCrashCatch(String elementContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("ea_app_crash_catch", eventsMap);
    }

    /**
     * This shape of element, invoke, ds and tree content is shared by eaAppOffer, eaAppRequest,
     * onCreate, onResume and tryPwc, with only the event name differing. Null arguments go into
     * the HashMap as null values.
     */
    public static void eaAppImpression(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("ea_app_impression", eventsMap);
    }

    public static void eaAppOffer(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("ea_app_offer", eventsMap);
    }

    public static void eaAppPreRequest(String elementContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("ea_app_pre_request", eventsMap);
    }

    /**
     * preload_result_state carries the outcome, while the event name stays ea_app_preload whatever
     * the result.
     */
    public static void eaAppPreload(String elementContent, String preloadResultState, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("preload_result_state", preloadResultState);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("ea_app_preload", eventsMap);
    }

    public static void eaAppRequest(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("ea_app_request", eventsMap);
    }

    public static void fallback(String elementContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("fallback", eventsMap);
    }

    public static void ggOrPeopleHcValue(String elementContent) {
        // Routes through the two-argument overload, so the payload is the same single value
        // property under gg_or_people_value_huichuan, and the once-only i_loveN events are not
        // touched.
        ggOrPeopleValue("gg_or_people_value_huichuan", elementContent);
    }

    public static void ggOrPeopleValue(String elementContent) {
        // Before reporting, this fires the four once-only events through EAHcStatistic. After the
        // first call their flags are set, so these lines send nothing again, and later iLove calls
        // with love_time 3 to 6 skip their extra event too.
        EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love3_gg_or_people_value_huichuan");
        EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love4_gg_or_people_value_huichuan");
        EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love5_gg_or_people_value_huichuan");
        EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love6_gg_or_people_value_huichuan");
        ggOrPeopleValue("gg_or_people_value", elementContent);
    }

    public static void ggOrPeopleValue(String key, String elementContent) {
        // The key becomes the event name, and elementContent is sent under the property value
        // rather than element_content; this log line is written before every report.
        Logger.logWithTag("EAADHelper", "onAdExposed: " + "ggOrPeopleValue上报了" + "value" + elementContent);
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("value", elementContent);
        LyStatistic.Companion.onCustom(key, eventsMap);
    }

    public static void ggValue(String elementContent, int number, int cpm) {
        // Here elementContent is used as the event name itself, and the payload carries only the
        // number and cpm integers.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("number", number);
        eventsMap.put("cpm", cpm);
        LyStatistic.Companion.onCustom(elementContent, eventsMap);
    }

    /*i_love 上报参数 love_time：本次是第几次；
    第3到第6次另外回传对应的 i_loveN_gg_or_people_value_huichuan 事件*/
    public static void iLove(int iLoveNum) {
        // iLoveNum is taken as the count already done, so love_time is one more. For example,
        // iLoveNum 2 gives love_time 3, sends i_love, then the once-only i_love3 event.
        int loveTime = iLoveNum + 1;
        Logger.logWithTag("LoveHelper", "i_love上报第" + loveTime + "次");
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("love_time", loveTime);
        LyStatistic.Companion.onCustom("i_love", eventsMap);
        // An exception from the once-only send is printed and swallowed, after i_love has already
        // been reported.
        try {
            // Only love_time 3 to 6 triggers an extra event; any other value falls through the
            // switch, with only i_love sent.
            switch (loveTime) {
                case 3:
                    EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love3_gg_or_people_value_huichuan");
                    break;
                case 4:
                    EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love4_gg_or_people_value_huichuan");
                    break;
                case 5:
                    EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love5_gg_or_people_value_huichuan");
                    break;
                case 6:
                    EAHcStatistic.iLoveGgOrPeopleValueHuichuan("i_love6_gg_or_people_value_huichuan");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stayAlove(int iLoveNum) {
        // Uses the same one-based numbering as iLove but never sends the once-only events.
        int loveTime = iLoveNum + 1;
        Logger.logWithTag("LoveHelper", "stay_alove上报第" + loveTime + "次");
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("love_time", loveTime);
        LyStatistic.Companion.onCustom("stay_alove", eventsMap);
    }

    public static void peopleValue(String elementContent, int arpu) {
        // As in ggValue, elementContent names the event, and the payload is only arpu.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("arpu", arpu);
        LyStatistic.Companion.onCustom(elementContent, eventsMap);
    }

    public static void onCreate(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("on_create", eventsMap);
    }

    public static void onCreateCrash() {
        // Sends an empty property map, so the event name alone carries the information.
        HashMap<String, Object> eventsMap = new HashMap<>();
        LyStatistic.Companion.onCustom("on_create_crash", eventsMap);
    }

    public static void onResume(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("on_resume", eventsMap);
    }

    /*发起重试动作*/
    public static void impressionAgain(String elementContent, String retryContent, String treeContent) {
        // retry_content takes the place of invoke and ds content; requestAgain sends the same
        // three properties under request_again.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("retry_content", retryContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("impression_again", eventsMap);
    }

    public static void invokeLaunch(String elementContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("invoke_launch", eventsMap);
    }

    /*发起重试动作*/
    public static void requestAgain(String elementContent, String retryContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("retry_content", retryContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("request_again", eventsMap);
    }

    public static void ppGcb(String elementContent, String switchContent, String switchStateContent) {
        // ppGcb and registerGcb send the same switch_content and switch_state_content properties
        // and differ only in event name.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("switch_content", switchContent);
        eventsMap.put("switch_state_content", switchStateContent);
        LyStatistic.Companion.onCustom("pp_gcb", eventsMap);
    }

    public static void ppGcbResult(String elementContent, String resultState, String treeContent) {
        // Unlike registerGcbResult, which sends only element_content, this result event also
        // carries result_state and tree_content.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("result_state", resultState);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("pp_gcb_result", eventsMap);
    }

    public static void recordGcb(String elementContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("record_gcb", eventsMap);
    }

    public static void registerGcb(String elementContent, String switchContent, String switchStateContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("switch_content", switchContent);
        eventsMap.put("switch_state_content", switchStateContent);
        LyStatistic.Companion.onCustom("register_gcb", eventsMap);
    }

    public static void registerGcbResult(String elementContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("register_gcb_result", eventsMap);
    }

    public static void switchWallpaperImpression(String elementContent) {
        // Both wallpaper events send only element_content and differ only in name.
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("switch_wallpaper_impression", eventsMap);
    }

    public static void switchWallpaperInvoke(String elementContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        LyStatistic.Companion.onCustom("switch_wallpaper_invoke", eventsMap);
    }

    public static void tryPwc(String elementContent, String invokeContent, String dsContent, String treeContent) {
        HashMap<String, Object> eventsMap = new HashMap<>();
        eventsMap.put("element_content", elementContent);
        eventsMap.put("invoke_content", invokeContent);
        eventsMap.put("ds_content", dsContent);
        eventsMap.put("tree_content", treeContent);
        LyStatistic.Companion.onCustom("try_pwc", eventsMap);
    }
}
