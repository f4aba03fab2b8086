/*
 * Reports the entry show and click with page id, element content and a good name. It also sends
 * two show events, choujiang_jiangchi_show and choujiang_shaidan_show, that carry only their event
 * code.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyLuckDrawStatisticHelper {

    /**
     * 抽奖-显示
     */
    public static void choujiangEntryShow(String elementContent, String goodName) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "choujiang_entry_show";
        statisticEventBean.elementContent = elementContent;

        // good_name goes into the bean's getEvents() map rather than the goodName field that
        // LyH5StatisticHelper fills.
        statisticEventBean.getEvents().put("good_name", goodName);

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    public static void choujiangEntryClick(String elementContent, String clickContent, String goodName) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "choujiang_entry_click";
        statisticEventBean.elementContent = elementContent;
        statisticEventBean.clickContent = clickContent;

        statisticEventBean.getEvents().put("good_name", goodName);

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    public static void chouJiangJiangChiShow() {
        // No pageId or content is set, so only the event code identifies this event.
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "choujiang_jiangchi_show";

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    public static void chouJiangShaiDanShow() {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "choujiang_shaidan_show";

        LyStatistic.Companion.onShow(statisticEventBean);
    }

}
