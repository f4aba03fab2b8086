/*
 * Reports red packet analytics events for the floating icon, the popup, the exchange popup, the
 * red packet page, the pay retention prompt, the pay page and the receive result. Most methods
 * build a LyEventBean with a fixed event code and pass it to LyStatistic.Companion.onShow or
 * onClick. The receive result instead sends a plain map through onCustom. Only the popup and
 * exchange popup events attach the page id that LyPageId holds at call time, and no state is kept
 * between calls.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

import java.util.HashMap;

/**
 * 红包-点击、浏览统计类
 */
public class LyRedPacketStatisticHelper {

    /**
     * 红包浮标-浏览
     */
    public static void redPacketIconShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        // The icon events carry no page id, only the caller's element content.
        mLyEventBean.eventCode = "hongbao_icon_show";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包浮标-点击
     */
    public static void redPacketIconClick(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_icon_click";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包弹窗-浏览
     */
    public static void redPacketPopupShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        // Popup events are tagged with the current LyPageId page, so a popup that appears on
        // several pages can be split by page.
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "hongbao_popup_show";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包弹窗-点击
     */
    public static void redPacketPopupClick(String elementContent, String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "hongbao_popup_click";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;

        // This is sent as a click. Its show counterpart has the same page id and element content
        // but no clickContent.
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包兑换弹窗-浏览
     */
    public static void redPacketExchangePopupShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "hongbao_exchange_popup_show";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包兑换弹窗-点击
     */
    public static void redPacketExchangePopupClick(String elementContent, String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "hongbao_exchange_popup_click";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包页面-浏览
     */
    public static void redPacketPageShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包页面-点击
     */
    public static void redPacketPageClick(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_page_click";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包支付挽留-浏览
     */
    public static void hongbaoPayDetainShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_pay_detain_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包支付挽留-点击
     */
    public static void hongbaoPayDetainClick(String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_pay_detain_click";
        // The pay retention and pay page clicks put the caller's value in clickContent and leave
        // elementContent unset, unlike the icon and page clicks above.
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包支付页-浏览
     */
    public static void hongbaoPayPageShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_pay_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 红包支付页-点击
     */
    public static void hongbaoPayPageClick(String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "hongbao_pay_page_click";
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 红包-领取结果
     */
    public static void redPacketReceiveResult(String elementContent, String ruleId) {
        // Receive results are sent as a plain HashMap through onCustom instead of a LyEventBean,
        // so each property is named here by hand. For example, redPacketReceiveResult("success",
        // "r1") sends hongbao_receive_results with element_content "success" and rule_id "r1". A
        // null argument is stored as a null value, since HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("element_content", elementContent);
        map.put("rule_id", ruleId);
        LyStatistic.Companion.onCustom("hongbao_receive_results", map);
    }
}
