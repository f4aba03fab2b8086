package com.component.statistic.event;

/**
 * The main screen's bottom tabs: elementName is the tab's title; pageId and elementContent are
 * set by the page shown before its statistics are sent.
 */
public enum LyMainTabItem {
    HOME_TAB("首页"),
    EVERY_TAB("15日"),
    VIDEO_TAB("视频"),
    VOICE_TAB("语音"),
    LUCK_DRAW_TAB("抽奖"),
    SHOPPING_TAB("商城"),
    ACTIVITY_TAB("活动"),
    SEARCH_WEATHER_TAB("查天气"),
    REMIND_TAB("提醒"),
    SET_TAB("设置"),
    AQI_TAB("空气"),
    JIE_QI_TAB("节气"),
    OCEAN_TAB("海洋");

    public final String elementName;
    public String pageId;
    public String elementContent;

    LyMainTabItem(String elementName) {
        this.elementName = elementName;
    }
}
