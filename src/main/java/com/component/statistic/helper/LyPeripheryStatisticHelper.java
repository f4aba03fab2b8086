/*
 * Reports show, click and slide events, each tagged with the page id from LyPageId at call time;
 * click and slide also take a type that becomes element content only when non-empty.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

/**
 * 统计-外围
 */
public class LyPeripheryStatisticHelper {

    /*外围显示 */
    public static void peripheryShow() {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "periphery_show";
        LyStatistic.Companion.onShow(statisticEventBean);
    }

    /*外围点击 */
    public static void peripheryClick() {
        // The no-argument click defaults the element content to 内容.
        peripheryClick("内容");
    }

    public static void peripheryClick(String type) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "periphery_click";

        // A null or empty type leaves elementContent at the bean's default.
        if (!(TextUtils.isEmpty(type))) {
            statisticEventBean.elementContent = type;
        }

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    /*外围滑动 */
    public static void peripherySlide(String type) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "periphery_slide";

        if (!(TextUtils.isEmpty(type))) {
            statisticEventBean.elementContent = type;
        }

        // Slides go through onSlide rather than onShow or onClick.
        LyStatistic.Companion.onSlide(statisticEventBean);
    }

}
