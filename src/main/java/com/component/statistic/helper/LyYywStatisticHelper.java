/*
 * Reports exposure and click events for self-run ads under the codes selfad_show and selfad_click,
 * each with the page LyPageId reports at call time. The caller's elementContent names the
 * placement, such as splash, page or popup, and on clicks clickContent names the action, such as
 * tapping the ad, skipping or closing.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

public class LyYywStatisticHelper {
    /**
     * 自有广告展示
     * @param elementContent 自有广告展示 例：开屏自有广告，页面自有广告，弹窗自有广告
     */
    public static void yywShow(String elementContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.eventCode = "selfad_show";
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 自有广告点击
     * @param elementContent 自有广告展示 例：开屏自有广告，页面自有广告，弹窗自有广告
     * @param clickContent 例：开屏自有广告（点击广告，点击跳过），页面自有广告（点击广告，点击关闭），弹窗自有广告（点击广告，点击关闭）
     */
    public static void yywClick(String elementContent,String clickContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.eventCode = "selfad_click";
        lyEventBean.elementContent = elementContent;
        // Placement and action go in separate fields, so one event code covers every placement and
        // action pair.
        lyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }
}
