/*
 * Turns reminder-page and AI weather-subscription interactions into analytics events. Each method
 * either fills a new LyEventBean with a fixed event code and passes it to LyStatistic.onClick or
 * LyStatistic.onShow, or builds a HashMap of snake_case keys and passes it with an event code to
 * LyStatistic.onCustom. No state is kept between calls. Every method lives in the companion with
 * @JvmStatic, so Java code can call it as RemindStatisticHelper.method(...). The weather, yujing
 * and jieri reminders each follow the same pattern: Chulai and Chufa report through onShow, and
 * Click reports through onClick.
 */
package com.component.statistic.helper

import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean

import java.util.HashMap

class RemindStatisticHelper {
    companion object {

        /**
         * 提醒页面点击
         */
        @JvmStatic
        fun remindPageClick(clickContent: String?) {
            // A fresh bean is built on every call, so fields set for one event never carry into
            // the next.
            val bean = LyEventBean()
            bean.eventCode = "remind_page_click"
            bean.clickContent = clickContent
            // Click events go through onClick, while every Chulai and Chufa method goes through
            // onShow.
            LyStatistic.onClick(bean)
        }

        /**
         * 天气提醒展示
         */
        @JvmStatic
        fun remindWeatherChulai(elementContent: String?) {
            val bean = LyEventBean()
            bean.eventCode = "remind_weather_chulai"
            bean.elementContent = elementContent
            LyStatistic.onShow(bean)
        }

        /**
         * 天气提醒触发
         */
        @JvmStatic
        fun remindWeatherChufa(
            elementContent: String?,
            states: HashMap<String, Any?>
        ) {
            // Chufa differs from Chulai only in that it also copies the caller's extra state map
            // into the bean.
            val bean = LyEventBean()
            bean.eventCode = "remind_weather_chufa"
            bean.elementContent = elementContent
            // putAll copies the entries, not the map itself, so later changes to states do not
            // alter this bean's events. A key that is already in events is overwritten by the
            // value from states.
            bean.events.putAll(states)
            // A trigger is reported as a show event, the same path the matching Chulai method
            // uses.
            LyStatistic.onShow(bean)
        }

        /**
         * 天气提醒内容点击
         */
        @JvmStatic
        fun remindWeatherClick(
            elementContent: String?,
            clickContent: String?
        ) {
            // Both contents are set so the click can be linked to the reminder element that was
            // displayed.
            val bean = LyEventBean()
            bean.eventCode = "remind_weather_click"
            bean.elementContent = elementContent
            bean.clickContent = clickContent
            LyStatistic.onClick(bean)
        }

        /**
         * 预警提醒展示
         */
        @JvmStatic
        fun remindYujingChulai(elementContent: String?) {
            val bean = LyEventBean()
            bean.eventCode = "remind_yujing_chulai"
            bean.elementContent = elementContent
            LyStatistic.onShow(bean)
        }

        /**
         * 预警提醒触发
         */
        @JvmStatic
        fun remindYujingChufa(
            elementContent: String?,
            states: HashMap<String, Any?>
        ) {
            val bean = LyEventBean()
            bean.eventCode = "remind_yujing_chufa"
            bean.elementContent = elementContent
            bean.events.putAll(states)
            LyStatistic.onShow(bean)
        }

        /**
         * 预警提醒内容点击
         */
        @JvmStatic
        fun remindYujingClick(
            elementContent: String?,
            clickContent: String?
        ) {
            val bean = LyEventBean()
            bean.eventCode = "remind_yujing_click"
            bean.elementContent = elementContent
            bean.clickContent = clickContent
            LyStatistic.onClick(bean)
        }

        /**
         * 节日提醒展示
         */
        @JvmStatic
        fun remindJieriChulai(elementContent: String?) {
            val bean = LyEventBean()
            bean.eventCode = "remind_jieri_chulai"
            bean.elementContent = elementContent
            LyStatistic.onShow(bean)
        }

        /**
         * 节日提醒触发
         */
        @JvmStatic
        fun remindJieriChufa(
            elementContent: String?,
            states: HashMap<String, Any?>
        ) {
            val bean = LyEventBean()
            bean.eventCode = "remind_jieri_chufa"
            bean.elementContent = elementContent
            bean.events.putAll(states)
            LyStatistic.onShow(bean)
        }

        /**
         * 节日提醒内容点击
         */
        @JvmStatic
        fun remindJieriClick(
            elementContent: String?,
            clickContent: String?
        ) {
            val bean = LyEventBean()
            bean.eventCode = "remind_jieri_click"
            bean.elementContent = elementContent
            bean.clickContent = clickContent
            LyStatistic.onClick(bean)
        }

        //========AI 订阅天气
        /**
         * 用于AI天气订阅弹窗展示
         */
        @JvmStatic
        fun iShow(isFrom: String?) {
            // A null isFrom is still stored, because HashMap keeps the key with a null value.
            val eventMap: HashMap<String, Any?> = HashMap()
            eventMap["is_from"] = isFrom

            LyStatistic.onCustom(
                "i_show",
                eventMap
            )
        }

        /**
         * 用于AI天气订阅弹窗开启立即订阅按钮点击
         */
        @JvmStatic
        fun iStart(
            elementContent: String?,
            loveRain: Boolean,
            loveAir: Boolean,
            loveWarning: Boolean,
            loveFestival: Boolean
        ) {
            val eventMap: HashMap<String, Any?> = HashMap()
            // A null elementContent is stored as an empty string. Every other key in this map is
            // always a non-null literal.
            eventMap["element_content"] = elementContent ?: ""
            // Each flag becomes a string, "是" when true and "否" when false. For example,
            // iStart("a", true, false, false, true) sends love_rain "是", love_air "否",
            // love_warning "否" and love_festival "是".
            eventMap["love_rain"] = if (loveRain) "是" else "否"
            eventMap["love_air"] = if (loveAir) "是" else "否"
            eventMap["love_warning"] = if (loveWarning) "是" else "否"

            eventMap["love_festival"] = if (loveFestival) "是" else "否"

            LyStatistic.onCustom(
                "i_start",
                eventMap
            )
        }


        /**
         * 用于AI天气订阅弹窗关闭按钮点击
         */
        @JvmStatic
        fun iLove(
            loveRain: Boolean,
            loveAir: Boolean,
            loveWarning: Boolean,
            loveFestival: Boolean
        ) {
            // Sends the same four flag keys as iStart but leaves out element_content.
            val eventMap: HashMap<String, Any?> = HashMap()
            eventMap["love_rain"] = if (loveRain) "是" else "否"
            eventMap["love_air"] = if (loveAir) "是" else "否"
            eventMap["love_warning"] = if (loveWarning) "是" else "否"

            eventMap["love_festival"] = if (loveFestival) "是" else "否"
            LyStatistic.onCustom(
                "i_love",
                eventMap
            )
        }


        @JvmStatic
        fun onEventMap(eventCode: String, map: HashMap<String, Any?>) {
            // Passes the caller's code and map through unchanged. No keys are added, so the caller
            // must supply every field the event needs.
            LyStatistic.onCustom(eventCode, map)
        }

        /**
         *  用于 AI 天气提醒入口点击
         */
        @JvmStatic
        fun aiRemindEnterClick(clickContent: String?) {
            // Only clickContent is set here. elementContent is left at whatever the new bean holds
            // by default.
            val bean = LyEventBean()
            bean.eventCode = "ai_remind_enter_click"
            bean.clickContent = clickContent
            LyStatistic.onClick(bean)
        }

        /**
         *   用于 AI 展现天气提醒和无法展现原因
         *   is_show
         *   why_no
         */
        @JvmStatic
        fun aiRemindModeShow(isShow: String?, whyNo: String?) {
            // Both values are stored as given, including nulls.
            val eventMap: HashMap<String, Any?> = HashMap()
            eventMap["is_show"] = isShow
            eventMap["why_no"] = whyNo

            LyStatistic.onCustom(
                "ai_remind_mode_show",
                eventMap
            )
        }
    }
}
