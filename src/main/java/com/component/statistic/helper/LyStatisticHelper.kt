/*
 * Most public methods forward to one of four private builders. click, show and slide wrap bean and
 * send it through LyStatistic.onClick, onShow or onSlide. popup leaves the page id to the current
 * page and adds a page title. Custom events (process checks, location, sign-in, orders) skip the
 * bean and send a map through LyStatistic.onCustom, with null strings replaced by empty ones. A
 * few methods fill extra bean fields such as pageTitle, source_from_page or sourceFrom themselves
 * before sending.
 */
package com.component.statistic.helper

import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.component.statistic.event.LyMainTabItem

/**
 * The app's click, show and slide events, one method per event. Each fills an LyEventBean
 * (event code, page id, element content and position) and reports it through LyStatistic. Where a
 * caller gives no page id, the current one (LyPageId) is used.
 */
object LyStatisticHelper {

    private fun bean(code: String, pageId: String?, content: String?, position: String? = null): LyEventBean {
        val bean = LyEventBean()
        bean.eventCode = code
        // The fallback is read when the event fires, so it reflects whatever page LyPageId holds
        // at that moment.
        bean.pageId = pageId ?: LyPageId.getInstance().pageId
        bean.elementContent = content
        bean.elementPosition = position
        return bean
    }

    private fun click(code: String, pageId: String?, content: String?, position: String? = null) =
        LyStatistic.onClick(bean(code, pageId, content, position))

    private fun show(code: String, pageId: String?, content: String?, position: String? = null) =
        LyStatistic.onShow(bean(code, pageId, content, position))

    private fun slide(code: String, pageId: String?, content: String?, position: String? = null) =
        LyStatistic.onSlide(bean(code, pageId, content, position))

    /**
     * Popup events never take a caller page id, so they always fall back to the current page;
     * isClick alone picks click or show. For example, huaFeiEntryShow("x") sends huafei_entry_show
     * with pageTitle x and no content.
     */
    private fun popup(code: String, title: String?, content: String?, isClick: Boolean) {
        val bean = bean(code, null, content)
        bean.pageTitle = title
        if (isClick) LyStatistic.onClick(bean) else LyStatistic.onShow(bean)
    }

    // ---- generic ----
    @JvmStatic
    fun clickEvent(eventCode: String, position: String?, content: String?) = click(eventCode, null, content, position)

    /**
     * A null step is sent as an empty string, so the process key is always present.
     */
    @JvmStatic
    fun checkProcess(step: String?) {
        val map = HashMap<String, Any?>()
        map["process"] = step ?: ""
        LyStatistic.onCustom("check_process", map)
    }

    /**
     * The content is always the fixed back label; only the page id varies.
     */
    @JvmStatic
    fun backClick(pageId: String?) = click("back_click", pageId, "返回")

    /**
     * Reads pageId and elementContent from the enum entry, so the shown page must set them first;
     * an unset pageId falls back to the current page.
     */
    @JvmStatic
    fun tabClick(item: LyMainTabItem) = click("tab_click", item.pageId, item.elementContent)

    /**
     * Unlike dialogShow, the click goes through popup, so its page id is always the current one
     * and the action travels as content.
     */
    @JvmStatic
    fun dialogClick(action: String?, title: String?) = popup("dialog_click", title, action, true)

    @JvmStatic
    fun dialogShow(title: String?, pageId: String?) {
        val bean = bean("dialog_show", pageId, null)
        bean.pageTitle = title
        LyStatistic.onShow(bean)
    }

    @JvmStatic
    fun statisticExit(pageId: String?, content: String?) = click("exit_click", pageId, content)

    // ---- home ----
    @JvmStatic
    fun homeClick(position: String?, content: String?) = click("home_click", "home_page", content, position)

    /**
     * Both keys are always sent, with a missing answer turned into an empty string.
     */
    @JvmStatic
    fun homeIsDingWei(have: String?, open: String?) {
        val map = HashMap<String, Any?>()
        map["have_location"] = have ?: ""
        map["open_location"] = open ?: ""
        LyStatistic.onCustom("home_location", map)
    }

    /**
     * The operation type travels in the position field, as it does in homeOperationShow.
     */
    @JvmStatic
    fun homeOperationClick(type: String?, content: String?) = click("home_operation_click", "home_page", content, type)

    @JvmStatic
    fun homeOperationShow(type: String?) = show("home_operation_show", "home_page", null, type)

    @JvmStatic
    fun switchCitySlide() = slide("switchcity_slide", "home_page", "切换城市")

    @JvmStatic
    fun operationIconClick(content: String?) = click("operation_icon_click", "home_page", content)

    @JvmStatic
    fun hour24Click(pageId: String?, content: String?, position: String?) = click("24hour_click", pageId, content, position)

    @JvmStatic
    fun hour24Show(pageId: String?) = show("24hour_show", pageId, null)

    /**
     * hour24Slide and hour24Slide2 send the same 24hour_slide event and differ only in argument
     * order: here position comes before content.
     */
    @JvmStatic
    fun hour24Slide(pageId: String?, position: String?, content: String?) = slide("24hour_slide", pageId, content, position)

    @JvmStatic
    fun hour24Slide2(pageId: String?, content: String?, position: String?) = slide("24hour_slide", pageId, content, position)

    @JvmStatic
    @JvmOverloads
    fun nearbydayClick(content: String?, position: String? = null) = click("nearbyday_click", null, content, position)

    @JvmStatic
    fun nearbydayShow() = show("nearbyday_show", null, null)

    @JvmStatic
    fun nearbydaySlide(content: String?) = slide("nearbyday_slide", null, content)

    @JvmStatic
    fun contrastClick(content: String?) = click("contrast_click", "home_page", content)

    @JvmStatic
    fun contrastShow() = show("contrast_show", "home_page", null)

    @JvmStatic
    fun livingShow(content: String?) = show("lifeindex_show", null, content)

    @JvmStatic
    fun meteorologyShow(content: String?) = show("meteorology_show", null, content)

    @JvmStatic
    fun weatherVideoClick() = click("weathervideo_click", "home_page", null)

    @JvmStatic
    fun infoClick(pageId: String?, content: String?, position: String?) = click("info_click", pageId, content, position)

    // ---- days, air, minutes ----
    @JvmStatic
    fun day15Click(content: String?, position: String?) = click("15day_click", null, content, position)

    @JvmStatic
    fun day45Click(content: String?) = click("45day_click", "45day_page", content)

    /**
     * The show event takes the current page id, while day45Click and dateClick pin 45day_page.
     */
    @JvmStatic
    fun day45Show() = show("45day_show", null, null)

    @JvmStatic
    fun dateClick(position: String?, content: String?) = click("date_click", "45day_page", content, position)

    @JvmStatic
    fun airQualityClick(content: String?) = click("airquality_click", null, content)

    /**
     * Shares the airquality_click code with airQualityClick; this one pins airquality_page, while
     * the other uses the current page.
     */
    @JvmStatic
    fun airQuality1Click(content: String?) = click("airquality_click", "airquality_page", content)

    @JvmStatic
    fun airqualityShowShow(content: String?) = show("airquality_show", null, content)

    @JvmStatic
    fun healthClick(content: String?, position: String?) = click("health_click", "airquality_page", content, position)

    @JvmStatic
    fun siteClick(content: String?, position: String?) = click("site_click", "airquality_page", content, position)

    /**
     * Position comes first here, the reverse of siteClick's argument order.
     */
    @JvmStatic
    fun siteShow(position: String?, content: String?) = show("site_show", "airquality_page", content, position)

    @JvmStatic
    fun minuteClick(content: String?, position: String?) = click("minute_click", "gram_page", content, position)

    @JvmStatic
    fun rainClick(content: String?) = click("rain_click", null, content)

    // ---- cities and search ----
    @JvmStatic
    fun addIPClick(action: String?, title: String?) = popup("addIP_click", title, action, true)

    /**
     * Popup show events carry only the title, never content.
     */
    @JvmStatic
    fun addIPShow(title: String?) = popup("addIP_show", title, null, false)

    @JvmStatic
    fun addIpZhuJiClick(content: String?) = click("addIpZhuJi_click", "addcity_page", content)

    @JvmStatic
    fun addIpZhuJiShow() = show("addIpZhuJi_show", "addcity_page", null)

    @JvmStatic
    fun addcityClick(content: String?, position: String?) = click("addcity_click", "addcity_page", content, position)

    @JvmStatic
    fun editcityClick(content: String?, position: String?) = click("editcity_click", "editcity_page", content, position)

    @JvmStatic
    fun firstAddPageClick(content: String?) = click("firstadd_click", "firstadd_page", content)

    @JvmStatic
    fun firstAddPageShow() = show("firstadd_show", "firstadd_page", null)

    @JvmStatic
    fun searchPageClick(content: String?) = click("search_click", "search_page", content)

    @JvmStatic
    fun threeDAddcityEntryClick(pageId: String?, content: String?) = click("3D_entry_click", pageId, content)

    @JvmStatic
    fun threeDBannerEntryClick(pageId: String?, content: String?) = click("3D_banner_click", pageId, content)

    @JvmStatic
    fun threeDEntryShow(pageId: String?, content: String?) = show("3D_entry_show", pageId, content)

    /**
     * Membership travels in the position field: "1" for members and "0" otherwise.
     */
    @JvmStatic
    fun threeDPicPageClick(content: String?, isMember: Boolean) =
        click("3D_picpage_click", "3D_pic_page", content, if (isMember) "1" else "0")

    // ---- settings, sign-in, widgets ----
    @JvmStatic
    fun setClick(content: String?, position: String?) = click("set_click", "set_page", content, position)

    @JvmStatic
    fun pushClick(content: String?, position: String?) = click("push_click", "set_page", content, position)

    @JvmStatic
    fun fontSettingsClick(content: String?) = click("font_click", "font_page", content)

    @JvmStatic
    fun signInClick(content: String?) = click("signin_click", "signin_page", content)

    /**
     * source_from_page records the page the user came from; the page id is always signin_page.
     */
    @JvmStatic
    fun signInPageShow(sourcePageId: String?) {
        val bean = bean("signin_show", "signin_page", null)
        bean.source_from_page = sourcePageId
        LyStatistic.onShow(bean)
    }

    /**
     * is_new_user is sent as "1" or "0", and a null user id or login way becomes an empty string.
     */
    @JvmStatic
    fun signInSuccess(userId: String?, isNewUser: Boolean, way: String?) {
        val map = HashMap<String, Any?>()
        map["user_id"] = userId ?: ""
        map["is_new_user"] = if (isNewUser) "1" else "0"
        map["login_way"] = way ?: ""
        LyStatistic.onCustom("signin_success", map)
    }

    @JvmStatic
    fun signInFail(reason: String?) {
        val map = HashMap<String, Any?>()
        map["reason"] = reason ?: ""
        LyStatistic.onCustom("signin_fail", map)
    }

    /**
     * Sent with an empty map, so this custom event carries no parameters of its own.
     */
    @JvmStatic
    fun signOutSuccess() = LyStatistic.onCustom("signout_success", HashMap())

    @JvmStatic
    fun widgetsClick(content: String?) = click("widgets_click", "widgets_page", content)

    // ---- video and voice ----
    @JvmStatic
    fun videoEntryClick(title: String?, content: String?) = popup("video_entry_click", title, content, true)

    @JvmStatic
    fun videoEntryShow(title: String?) = popup("video_entry_show", title, null, false)

    @JvmStatic
    fun videoPlayClick(pageId: String?, content: String?) = click("video_play_click", pageId, content)

    @JvmStatic
    fun farmingPlayClick(pageId: String?, content: String?) = click("farming_play_click", pageId, content)

    @JvmStatic
    fun operationClick(pageId: String?, content: String?) = click("operation_click", pageId, content)

    @JvmStatic
    fun fullPageClick(content: String?) = click("full_click", "full_page", content)

    @JvmStatic
    fun nextClick(pageId: String?, content: String?) = click("next_click", pageId, content)

    @JvmStatic
    fun voicePageClick(content: String?) = click("voice_click", "voice_page", content)

    @JvmStatic
    fun voicePageOtherClick(content: String?) = click("voice_other_click", "voice_page", content)

    /**
     * Position comes before content in this signature, the reverse of most click methods.
     */
    @JvmStatic
    fun voiceSetPageClick(position: String?, content: String?) = click("voiceset_click", "voiceset_page", content, position)

    // ---- phone-bill (huafei) offers ----
    @JvmStatic
    fun huaFeiEntryClick(title: String?, content: String?) = popup("huafei_entry_click", title, content, true)

    @JvmStatic
    fun huaFeiEntryShow(title: String?) = popup("huafei_entry_show", title, null, false)

    @JvmStatic
    fun huafeiPopupClick(title: String?, content: String?) = popup("huafei_popup_click", title, content, true)

    @JvmStatic
    fun huafeiPopupShow(title: String?) = popup("huafei_popup_show", title, null, false)

    @JvmStatic
    fun hfretainPopupClick(title: String?, content: String?) = popup("hfretain_popup_click", title, content, true)

    @JvmStatic
    fun hfretainPopupShow(title: String?) = popup("hfretain_popup_show", title, null, false)

    @JvmStatic
    fun huafeiPageClick(content: String?) = click("huafei_click", "huafei_page", content)

    @JvmStatic
    fun huafeiPageShow() = show("huafei_show", "huafei_page", null)

    /**
     * goods_id is sent as a decimal string (12 becomes "12"), and a null order number, price or
     * pay way becomes an empty string.
     */
    @JvmStatic
    fun hfgoodsOrderSubmit(orderNo: String?, goodsId: Int, price: String?, payWay: String?) {
        val map = HashMap<String, Any?>()
        map["order_no"] = orderNo ?: ""
        map["goods_id"] = goodsId.toString()
        map["price"] = price ?: ""
        map["pay_way"] = payWay ?: ""
        LyStatistic.onCustom("hfgoods_order_submit", map)
    }

    /**
     * Unlike the popup-based events, the retain popup takes a caller page id and also records
     * sourceFrom next to the title.
     */
    @JvmStatic
    fun retainPopup1Click(pageId: String?, content: String?, title: String?, source: String?) {
        val bean = bean("retain_popup_click", pageId, content)
        bean.pageTitle = title
        bean.sourceFrom = source
        LyStatistic.onClick(bean)
    }

    /**
     * Fills the same fields as retainPopup1Click but reports them as a show event.
     */
    @JvmStatic
    fun retainPopup1Show(pageId: String?, content: String?, title: String?, source: String?) {
        val bean = bean("retain_popup_show", pageId, content)
        bean.pageTitle = title
        bean.sourceFrom = source
        LyStatistic.onShow(bean)
    }
}
