/*
 * Reports the permission dialog's show and click events, each tagged with the page id from
 * LyPageId and the element content, with the click also carrying click content.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyPermissionStatisticHelper {

    /*权限弹框显示*/
    public static void jurisdictionPopupShow(String elementContent) {
        LyEventBean statisticEventBean = new LyEventBean();
        // The page id is read at call time, so it reflects the LyPageId state when the dialog
        // event fires.
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "jurisdiction_popup_show";
        statisticEventBean.elementContent = elementContent;

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    /*权限弹框点击*/
    public static void jurisdictionPopupClick(String elementContent, String clickContent) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = LyPageId.getInstance().getPageId();
        statisticEventBean.eventCode = "jurisdiction_popup_click";
        statisticEventBean.elementContent = elementContent;
        statisticEventBean.clickContent = clickContent;

        LyStatistic.Companion.onClick(statisticEventBean);
    }

}
