/*
 * Sends a named custom event through LyStatistic at most once, remembering each sent name as a
 * true boolean under "hc_" plus the name in LyMmkvU.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.mmkv.LyMmkvU;

import java.util.HashMap;

public class EAHcStatistic {

    /**
     * 每个事件只上报一次，已上报的记录在 mmkv 中
     */
    public static void iLoveGgOrPeopleValueHuichuan(String eventName) {
        if (LyMmkvU.getBoolean("hc_" + eventName)) {
            return;
        }
        // The flag is written before the send, so if onCustom throws, the event is still marked
        // sent and is not retried.
        LyMmkvU.putBoolean("hc_" + eventName, true);
        HashMap<String, Object> eventsMap = new HashMap<>();
        LyStatistic.Companion.onCustom(eventName, eventsMap);
    }
}
