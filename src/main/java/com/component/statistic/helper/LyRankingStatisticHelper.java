/*
 * Reports analytics events for ranking, task, voting, popup and other screens, one static method
 * per event. Each method fills a new LyEventBean with a fixed event code and the caller's strings,
 * then hands it to LyStatistic.Companion.onClick or onShow. Some methods tag the bean with the
 * page id that the LyPageId singleton holds at call time, a few take a page id from the caller,
 * and the rest set no pageId. The class keeps no state, so its methods can be called in any order
 * and as often as the screens need.
 */
package com.component.statistic.helper;

import com.component.statistic.LyPageId;
import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;

/**
 * 排行-点击、浏览统计类
 */
public class LyRankingStatisticHelper {

    /**
     * 任务完成弹窗-点击
     */
    public static void taskFinishClick(String elementContent, String clickContent) {
        // A new bean is built for each call, so no field set for one event can leak into the next.
        LyEventBean mLyEventBean = new LyEventBean();
        // The page id is read from the LyPageId singleton at the moment of the click, so the event
        // carries whichever page id the singleton holds then.
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.eventCode = "task_finish_popup_click";
        // elementPosition is set to an empty string rather than left at the value the new bean
        // starts with.
        mLyEventBean.elementPosition = "";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        // Click events go through onClick, and show events go through onShow. The matching show
        // method below sends the same page id and element content but no clickContent.
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 任务完成弹窗-浏览
     */
    public static void taskFinishShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.eventCode = "task_finish_popup_show";
        mLyEventBean.elementPosition = "";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 登录引导弹窗点击
     */
    public static void loginGuidePopup8888Click(String buttonName, String guideType) {
        // Unlike the task finish popup events, this event sets no pageId.
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_login_guide_popup_click";
        mLyEventBean.elementContent = buttonName;
        // guideType goes into clickContent here, while the show event below puts guideType into
        // elementContent.
        mLyEventBean.clickContent = guideType;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 登录引导弹窗显示
     */
    public static void loginGuidePopup8888Show(String guideType) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_login_guide_popup_show";
        mLyEventBean.elementContent = guideType;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 付费弹窗点击
     */
    public static void paidPopup8888Click(String elementContent, String popupName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_paid_popup_click";
        mLyEventBean.elementContent = elementContent;
        // popup_name has no field of its own on the bean, so it is put into the map that getEvents
        // returns before the bean is sent. For example, paidPopup8888Click("close", "vip") sends
        // element content "close" and popup_name "vip".
        mLyEventBean.getEvents().put("popup_name", popupName);
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 付费弹窗显示
     */
    public static void paidPopup8888Show(String popupName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_paid_popup_show";
        // The show event carries only popup_name and sets no element content.
        mLyEventBean.getEvents().put("popup_name", popupName);
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 小猪弹窗-点击
     */
    public static void pigClick(String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "saving_bank_popup_click";
        mLyEventBean.elementPosition = "";
        // positionName is stored as elementContent, and elementPosition is cleared as in the task
        // finish popup events.
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 小猪弹窗-浏览
     */
    public static void pigShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "saving_bank_popup_show";
        mLyEventBean.elementPosition = "";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 分享-点击
     */
    public static void shareClick(String pageId, String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "share_page_click";
        // The page id comes from the caller, not from the LyPageId singleton, so the share event
        // is tagged with whatever page the caller passes in.
        mLyEventBean.pageId = pageId;
        mLyEventBean.elementPosition = "";
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 分享-浏览
     */
    public static void shareShow(String pageId) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "share_page_show";
        mLyEventBean.pageId = pageId;
        mLyEventBean.elementPosition = "";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 睡眠页点击
     */
    public static void sleepPageClick(String sleepType, String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "sleep_page_click";
        // The sleep type is stored in pageName, not in elementContent, so one event code covers
        // several sleep pages that are told apart by pageName.
        mLyEventBean.pageName = sleepType;
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 睡眠页浏览
     */
    public static void sleepPageShow(String sleepType) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "sleep_page_show";
        mLyEventBean.pageName = sleepType;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 任务页点击
     */
    public static void taskPageClick(String taskType, String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "task_page_click";
        // As on the sleep page, the task type goes into pageName and the clicked position goes
        // into elementContent.
        mLyEventBean.pageName = taskType;
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 喝水-浏览
     */
    public static void drinkPageShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "drink_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 喝水-点击
     */
    public static void drinkPageClick(String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "drink_page_click";
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 走路-浏览
     */
    public static void walkPageShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "walk_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 走路-点击
     */
    public static void walkPageClick(String positionName) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "walk_page_click";
        mLyEventBean.elementContent = positionName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 任务入口点击(8888)
     */
    public static void taskEntry8888Click(String elementContent, String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        // Task entry events take the page id from LyPageId, so the same entry shown on different
        // pages is recorded under different page ids.
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.eventCode = "8888_taskentry_click";
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 任务入口浏览(8888)
     */
    public static void taskEntry8888Show(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.eventCode = "8888_taskentry_show";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 投票入口浏览
     */
    public static void voteEntryShow(String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_entry_show";
        // Here eventCode is set before pageId, but the order of these assignments has no effect,
        // because nothing is sent until onShow is called.
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 投票入口点击
     */
    public static void voteEntryClick(String elementContent, String clickContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_entry_click";
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.elementContent = elementContent;
        mLyEventBean.clickContent = clickContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 捐赠弹窗浏览
     */
    public static void donatePopupShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "donate_popup_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 捐赠弹窗点击
     */
    public static void donatePopupClick(String elementContent){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "donate_popup_click";
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 投票页点击
     */
    public static void votingPageClick(String pageName, String elementContent) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "voting_page_click";
        // The caller supplies both the page name and the clicked element, and no page id is
        // attached.
        mLyEventBean.pageName = pageName;
        mLyEventBean.elementContent = elementContent;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 增加关联账号页浏览
     */
    public static void addAttendPageShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "add_attend_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }
    /**
     * 增加关联账号页点击
     */
    public static void addAttendPageClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "add_attend_page_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 目的地详情页浏览
     */
    public static void destinationDetailPageShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "destination_detail_page_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * 目的地详情页点击
     */
    public static void destinationDetailPageClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "destination_detail_page_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 追上目标弹窗浏览
     */
    public static void chasePopupShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "chase_popup_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }
    /**
     * 追上目标弹窗点击
     */
    public static void chasePopupClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "chase_popup_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 目的地为空弹窗浏览
     */
    public static void nothingcardPopupShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "nothingcard_popup_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }
    /**
     * 目的地为空弹窗点击
     */
    public static void nothingcardPopupClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "nothingcard_popup_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 添加卡完成弹窗点击
     */
    public static void addcardFinishPopupClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "addcard_finish_popup_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 添加卡弹窗浏览
     */
    public static void addcardPopupShow(){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "addcard_popup_show";
        LyStatistic.Companion.onShow(mLyEventBean);
    }
    /**
     * 添加卡弹窗点击
     */
    public static void addcardPopupClick(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "addcard_popup_click";
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 关联账号弹窗浏览
     */
    public static void attendPopupShow(String clickName){
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "attend_popup_show";
        // Although the parameter is named clickName, this show event stores it as elementContent.
        mLyEventBean.elementContent = clickName;
        LyStatistic.Companion.onShow(mLyEventBean);
    }
    /**
     * 关联账号弹窗点击
     */
    public static void attendPopupClick(String clickName,String custom){
        LyEventBean mLyEventBean = new LyEventBean();
        // For this popup, only the click event is tagged with the LyPageId page id;
        // attendPopupShow above sends none.
        mLyEventBean.pageId = LyPageId.Companion.getInstance().getPageId();
        mLyEventBean.eventCode = "attend_popup_click";
        mLyEventBean.elementContent = clickName;
        // The custom argument is sent as clickContent.
        mLyEventBean.clickContent = custom;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 认证弹窗点击
     */
    public static void authenticationPopupClick(String clickType, String guideType) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "authentication_popup_click";
        mLyEventBean.elementContent = clickType;
        // Like the login guide popup, the clicked type goes into elementContent and the guide type
        // into clickContent, with no page id.
        mLyEventBean.clickContent = guideType;
        LyStatistic.Companion.onClick(mLyEventBean);
    }

    /**
     * 认证弹窗浏览
     */
    public static void authenticationPopupShow(String type) {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "authentication_popup_show";
        mLyEventBean.elementContent = type;
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /** 价值排名 */
    public static void valueRankingIconShow() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_value_ranking_icon_show";
        // The page id is read through LyPageId.getInstance() directly, whereas the earlier methods
        // go through LyPageId.Companion.getInstance().
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        LyStatistic.Companion.onShow(mLyEventBean);
    }

    /**
     * Reports a click on the value ranking icon. It carries the current LyPageId page id, as the
     * show event above does, so shows and clicks can be compared page by page.
     */
    public static void valueRankingIconClick() {
        LyEventBean mLyEventBean = new LyEventBean();
        mLyEventBean.eventCode = "8888_value_ranking_icon_click";
        mLyEventBean.pageId = LyPageId.getInstance().getPageId();
        LyStatistic.Companion.onClick(mLyEventBean);
    }
}
