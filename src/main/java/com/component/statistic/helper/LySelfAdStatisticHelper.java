/*
 * Reports when the home page self-developed ad popup is shown and when it is clicked. Each method
 * builds a LyEventBean tagged with the page id that the LyPageId singleton holds at call time,
 * then sends it through LyStatistic.Companion.onClick or onShow.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

/**
  * 自研广告-点击、浏览统计类
 */
public class LySelfAdStatisticHelper {

    /**
     * 首页自研弹窗-点击
     */
    public static void homeSelfadPopupClick(String elementContent,String clickContent){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "home_selfad_popup_click";
        mLyEventBean.elementContent = elementContent;
        // The click event adds clickContent on top of the fields that the show event sends.
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 首页自研弹窗-浏览
     */
    public static void homeSelfadPopupShow(String elementContent){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "home_selfad_popup_show";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }


}
