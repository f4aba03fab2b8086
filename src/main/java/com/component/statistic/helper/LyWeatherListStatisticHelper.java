/*
 * Reports exposure and click events for the weather list page. Both methods create a new
 * LyEventBean, set the pageId that LyPageId reports at call time and a fixed event code, and pass
 * it to LyStatistic.Companion.onShow or onClick; no state is kept between calls.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyWeatherListStatisticHelper {
    /**
     * 天气列表页面展示
     */
    public static void weatherlistShow() {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.eventCode = "weatherlist_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 天气列表页面点击
     * @param elementContent 元素内容
     */
    public static void weatherlistClick(String elementContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.eventCode = "weatherlist_click";
        // The clicked element text is passed through unchanged.
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }
}
