/*
 * Tells whether a millisecond timestamp falls on the same day as the date DateHelper gives for
 * yesterday.
 */
package com.component.statistic.utils;

import java.util.Date;

import unnamed.DateHelper;

public class LyTimeUtil {

    /**
     * 判断传入时间戳是否为昨天
     */
    public static boolean isYesterday(long timeMillis){
        Date yesterday = DateHelper.getYesterday();
        Date todyStamp = new Date(timeMillis);

        return DateHelper.isSameDay(todyStamp, yesterday);
    }
}
