/*
 * Records pay-flow analytics events for the 9.9 page, the 19.9 page and retention popups, the
 * huafei paid success, failure and feedback screens, the feedback popup, the my-goods entry and
 * the huiyuan purchase entry. Every method builds a new LyEventBean, sets a fixed eventCode and
 * any values the caller passes, and hands it to LyStatistic.Companion.onShow for exposure events
 * or onClick for click events. The class holds no state, so methods can be called in any order,
 * and each call makes exactly one onShow or onClick call. Some events also set pageId, which is
 * read from the LyPageId singleton when the method runs.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

/**
 * 9.9、19.9上传统计手机回调
 */
public class LyUserPayStatisticHelper {

    /**
     * 9.9页面展示
     */
    public static void ninePageShow() {
        // No pageId or sourceFrom is set here, so this show event carries only its event code.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "9.9_page_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 9.9页面点击
     *
     * @param elementContent 元素内容
     */
    public static void ninePageClick(String elementContent) {
        // The element text is passed through as given, and unlike the 19.9 clicks this event gets
        // no pageId.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "9.9_page_click";
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9留存产品弹窗展示
     *
     * @param sourceFrom 来源页面
     */
    public static void nineteenPageShow(String sourceFrom) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "19.9_page_show";
        // pageId is read when this runs, so it is the page LyPageId reports at that moment, not
        // when the popup was built.
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.sourceFrom = sourceFrom;
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9留存产品弹窗点击
     *
     * @param elementContent 元素内容
     * @param sourceFrom     来源页面
     */
    public static void nineteenPageClick(String elementContent, String sourceFrom) {
        // Both where the click happened (elementContent) and where the user came from (sourceFrom)
        // are set, and either is passed on as given, null included.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "19.9_page_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        lyEventBean.sourceFrom = sourceFrom;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9留存产品弹窗展示
     *
     * @param elementContent 元素内容
     */
    public static void nineteenRetainPopupShow(String elementContent) {
        // The event code is separate from nineteenPageShow, and no sourceFrom is set; only the
        // caller's element text and the current pageId go with it.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "19.9_retain_popup_show";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9留存产品弹窗点击
     *
     * @param elementContent 元素内容
     */
    public static void nineteenRetainPopupClick(String elementContent) {
        // This pairs with nineteenRetainPopupShow: the show goes through onShow and this click
        // through onClick, and both get the current pageId.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "19.9_retain_popup_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9付费开通页展示
     */
    public static void huafeiPaidSuccessShow() {
        // This is a bare show event in which only the event code is set.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_success_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9付费失败页展示
     *
     * @param elementContent 元素内容   例：网络问题，支付失败
     */
    public static void huafeiPaidFailureShow(String elementContent) {
        // elementContent carries the failure text, for example a network problem message, so
        // failure exposures can be told apart by cause.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_failure_show";
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9付费失败页点击
     *
     * @param elementContent 元素内容
     */
    public static void huafeiPaidFailureClick(String elementContent) {
        // Unlike its show event, this click on the failure page gets the current pageId.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_failure_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9付费成功页展示
     */
    public static void huafeiPaidSuccessPopShow() {
        // Like the other huafei show events, this sets no pageId, only the code.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_success_pop_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9付费成功页点击
     *
     * @param elementContent 元素内容
     */
    public static void huafeiPaidSuccessPopClick(String elementContent) {
        // elementContent names the clicked element of the success popup, and the current page is
        // attached.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_success_pop_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9留存页反馈页展示
     */
    public static void huafeiPaidFeedbackShow() {
        // The feedback page exposure carries no element text and no page.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_feedback_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9留存页反馈页点击
     */
    public static void huafeiPaidFeedbackClick(String elementContent) {
        // The click gets the current pageId and the caller's element text, matching the other
        // huafei clicks.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_feedback_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9付费开通页点击
     */
    public static void huafeiPaidSuccessClick(String elementContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huafei_paid_success_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 19.9反馈弹框展示
     */
    public static void feedbackPopupShow() {
        // The feedback popup exposure sets only its event code.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "feedback_popup_show";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 19.9反馈弹框点击
     */
    public static void feedbackPopupClick(String elementContent) {
        // The element text comes from the caller unchanged, and pageId is read at call time.
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "feedback_popup_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 我的商品 入口展示
     */
    public static  void myGoodsShow() {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "my_goods_show";
        // sourceFrom is a fixed literal naming the payment-failure page, so this entry is always
        // reported as reached from there.
        lyEventBean.sourceFrom = "话费支付失败页面";
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 我的商品 入口点击
     */
    public static void myGoodsClick() {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "my_goods_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        // sourceFrom and elementContent are both fixed literals, the payment-failure page and a
        // retry-pay label, so the caller passes nothing.
        lyEventBean.sourceFrom = "话费支付失败页面";
        lyEventBean.elementContent = "点击重新支付";
        LyStatistic.Companion.onClick(lyEventBean);
    }

    /**
     * 会员购买入口展示
     * @param elementContent  元素内容
     */
    public static  void huiyuanEntryShow(String elementContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huiyuan_entry_show";
        // Unlike most show events in this class, this one sets pageId, so each exposure is tied to
        // the page showing the entry.
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(lyEventBean);
    }

    /**
     * 会员购买入口点击
     * @param elementContent  元素内容
     * @param clickContent    点击内容
     */
    public static  void huiyuanEntryClick(String elementContent,String clickContent) {
        LyEventBean lyEventBean = new LyEventBean();
        lyEventBean.eventCode = "huiyuan_entry_click";
        lyEventBean.pageId = LyPageId.getInstance().getPageId();
        lyEventBean.elementContent = elementContent;
        // clickContent is set apart from elementContent, so one element can report different click
        // actions. This is the only method in this class that fills clickContent.
        lyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(lyEventBean);
    }
}
