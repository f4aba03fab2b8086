/*
 * Reports the show and click of one entry, with the page id read from the LyPageId singleton at
 * call time, so each event carries whatever id that singleton holds when it fires.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyJdadStatisticHelper {

    /**
     * 合作入口-显示
     */
    public static void jdadShow() {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "mihuatang_entry_show";
        // Reached through Companion here, while other helpers call LyPageId.getInstance()
        // directly.
        statisticEventBean.pageId = LyPageId.Companion.getInstance().getPageId();

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    /**
     * 合作入口-点击
     */
    public static void jdadClick() {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.eventCode = "mihuatang_entry_click";
        statisticEventBean.pageId = LyPageId.Companion.getInstance().getPageId();

        LyStatistic.Companion.onClick(statisticEventBean);
    }

}
