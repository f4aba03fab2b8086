/*
 * Reports personal center binding events. The binding page view and binding clicks are sent as
 * LyEventBean events with a page id given by the caller. A binding success sends a custom event
 * first and then a login event.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

import java.util.HashMap;

/**
 * 个人中心-点击、浏览统计类
 */
public class LyUserCenterStatisticHelper {

    public static void bindingPageShow(String pageId) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "binding_page_show";
        mLyEventBean.pageId = pageId;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    public static void bindingClick(String pageId, String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = pageId;
        mLyEventBean.eventCode = "binding_click";
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * Sends binding_success with an empty property map, then passes the phone number to
     * LyStatistic.onLoginEvent; the phone number is not part of the custom event.
     */
    public static void bindingSuccess(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        LyStatistic.Companion.onCustom("binding_success", map);
        LyStatistic.onLoginEvent(phone);
    }
}
