/*
 * Builds LyEventBean records for the like button and its guides. Each sets an event code and
 * element content, and guide clicks add click content. Show events go through onShow and click
 * events through onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyLikeStatisticHelper {

    /**
     * 点赞-已点赞-点击
     */
    public static void dianZanAlreadyClick(String elementContent) {
        // No pageId is set in any bean in this class, unlike the permission and periphery helpers.
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_already_click";
        statisticEventBean.elementContent = elementContent;

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    /**
     * 点赞-点击
     */
    public static void dianZanClick(String elementContent) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_click";
        statisticEventBean.elementContent = elementContent;

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    /**
     * 点赞-新引导-点击
     */
    public static void dianZanNewGuideClick(String elementContent, String clickContent) {
        // Guide clicks add clickContent, which the plain like clicks leave unset.
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_new_guide_click";
        statisticEventBean.elementContent = elementContent;
        statisticEventBean.clickContent = clickContent;

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    /**
     * 点赞-新引导-显示
     */
    public static void dianZanNewGuideShow(String elementContent) {
        // Show events carry element content only, with no click content.
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_new_guide_show";
        statisticEventBean.elementContent = elementContent;

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    /**
     * 点赞-引导-点击
     */
    public static void dianZanGuideClick(String elementContent, String clickContent) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_guide_click";
        statisticEventBean.elementContent = elementContent;
        statisticEventBean.clickContent = clickContent;

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    /**
     * 点赞-引导-显示
     */
    public static void dianZanGuideShow(String elementContent) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "dianzan_guide_show";
        statisticEventBean.elementContent = elementContent;

        LyStatistic.Companion.onShow(statisticEventBean);
    }

}
