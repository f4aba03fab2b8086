/*
 * Reports the exposure and click of the wish barrage button and the exposure of its result popup.
 * Each method sends a new LyEventBean that carries only a fixed event code, with no pageId or
 * caller data, through LyStatistic.Companion.onShow or onClick.
 */
package com.component.statistic.helper;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyWishStatisticHelper {
    /**
     * 祈福弹幕按钮展示
     */
    public static void wishBarrageButtonShow() {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "qifu_danmubutton_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 祈福弹幕按钮点击
     */
    public static void wishBarrageButtonClick() {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "qifu_danmubutton_click";
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 祈福弹幕弹窗
     */
    public static void wishBarragePopupShow() {
        // The result popup has only a show event; this class reports no click for it.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "qifu_danmuresultpop_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }
}
