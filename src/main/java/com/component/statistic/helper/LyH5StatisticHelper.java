/*
 * Builds LyEventBean click and show events from a page id, event code and event name, then fills
 * optional fields from an encoded params string. ParamsDecoder decodes the string, Gson parses it
 * as a JSON object, and the known keys are copied onto the bean before LyStatistic sends it.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.base.LyStatistic;
import com.component.statistic.bean.LyEventBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.ParamsDecoder;

public class LyH5StatisticHelper {

    public static void onPageClick(String pageId, String eventCode, String eventName, String params) {

        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = pageId;
        statisticEventBean.eventCode = eventCode;
        statisticEventBean.eventName = eventName;

        // Must run before onClick so the parsed fields are already on the bean when it is sent.
        optionParams(params, statisticEventBean);

        LyStatistic.Companion.onClick(statisticEventBean);
    }

    public static void onPageShow(String pageId, String eventCode, String eventName, String params) {
        LyEventBean statisticEventBean = new LyEventBean();
        statisticEventBean.pageId = pageId;
        statisticEventBean.eventCode = eventCode;
        statisticEventBean.eventName = eventName;

        optionParams(params, statisticEventBean);

        LyStatistic.Companion.onShow(statisticEventBean);
    }

    private static void optionParams(String params, LyEventBean statisticEventBean) {
        // Null params leave the bean's optional fields untouched, and an empty decoded string does
        // the same.
        if (params != null) {
            try {
                String data = ParamsDecoder.decode(params);
                if (!TextUtils.isEmpty(data)) {
                    JsonParser parse = new JsonParser();
                    JsonObject jsonOjbect = parse.parse(data).getAsJsonObject();

                    // A key absent from the JSON sets its field to an empty string rather than
                    // leaving it unset.
                    statisticEventBean.goodName = jsonOjbect.has("good_name") ? jsonOjbect.get("good_name").getAsString() : "";
                    statisticEventBean.elementContent = jsonOjbect.has("element_content") ? jsonOjbect.get("element_content").getAsString() : "";
                    statisticEventBean.clickContent = jsonOjbect.has("click_content") ? jsonOjbect.get("click_content").getAsString() : "";
                    statisticEventBean.is0Yuan = jsonOjbect.has("is_0yuan") ? jsonOjbect.get("is_0yuan").getAsString() : "";
                    statisticEventBean.isPrayPay = jsonOjbect.has("is_pray_pay") ? jsonOjbect.get("is_pray_pay").getAsString() : "";
                }
            } catch (Exception e) {
                // A decode failure, JSON that is not an object, or a value that can't be read as a
                // string is printed and ignored. Fields assigned before the failure keep their
                // values, and the caller still sends the event.
                e.printStackTrace();
            }
        }
    }
}
