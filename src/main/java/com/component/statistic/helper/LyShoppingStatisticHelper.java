/*
 * Reports mall analytics for the goods retention popup, the goods entry popup and the mall page.
 * Popup events carry the current LyPageId page id and go through LyStatistic.Companion.onShow or
 * onClick, and their click events may also carry a goods name. The mall page show event sends only
 * its event code.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

/**
 * 商城-点击、浏览统计类
 */
public class LyShoppingStatisticHelper {

    /**
     * 商品挽留弹窗-点击
     */
    public static void goodsDetainPopupClick(String elementContent, String clickContent, String goodName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "goods_detain_popup_click";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        // TextUtils.isEmpty returns true for both null and "", so the goods name is copied only
        // when it has at least one character. Otherwise goodName keeps the value the new bean
        // starts with.
        if(!TextUtils.isEmpty(goodName)){
            mLyEventBean.goodName = goodName;
        }
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 商品挽留弹窗-浏览
     */
    public static void goodsDetainPopupShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "goods_detain_popup_show";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.getEvents();
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 商品入口弹窗-点击
     */
    public static void goodsEntryPopupClick(String elementContent, String clickContent, String goodName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "goods_entry_popup_click";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        // The same rule applies as for the retention popup: a null or empty goodName is not
        // written.
        if(!TextUtils.isEmpty(goodName)){
            mLyEventBean.goodName = goodName;
        }
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 商品入口弹窗-浏览
     */
    public static void goodsEntryPopupShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        mLyEventBean.eventCode = "goods_entry_popup_show";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.getEvents();
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 商城-浏览
     */
    public static void goodsMallChiShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        // The mall page view sets no page id and no element content.
        mLyEventBean.eventCode = "goods_mall_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }
}
