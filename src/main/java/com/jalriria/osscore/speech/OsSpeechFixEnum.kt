/*
 * Holds the fixed Chinese phrases that weather broadcasts are built from, such as greetings, time
 * spans, precipitation wording and temperature wording, each with an English key in value. byDesc
 * is filled from every constant when the class initializes, keyed by the spoken text, and
 * findByDesc turns a phrase back into its constant.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 *    [固定场景语]
 *    白天，夜间，次
 *    今天，明天，
 *    天气
 */
enum class OsSpeechFixEnum (
    val desc: String, //文字描叙
    val value: String
){

    DAY("白天","day"),
    /**
     * The desc starts with a full-width comma, so only "，夜间" matches this constant; plain "夜间" is
     * not found.
     */
    DOT_NIGHT("，夜间","dot_night"),
    /**
     * These three share their desc text with OsSpeechFrequencyEnum's TIMES1 to TIMES3, but each
     * enum has its own map, so there is no clash.
     */
    TIMES1("1次","times1"),
    TIMES2("2次","times2"),
    TIMES3("3次","times3"),

    /**
     * [播报素材]
     *    今天白天到夜间，
     *    今天夜间到明天白天，
     *    天气
     */
    DAY_TO_NIGHT("今天白天到夜间","dayToNight"),
    NIGHT_TO_DAY("今天夜间到明天白天","nightToDay"),
    CURRENT_SKYCON("天气","weather"),
    /**
     *    今天有
     *    记得做好防护哦
     *    今天天气
     *    昼夜温差
     *    明天天气
     *    未来45天，降水天气有
     *    最近的
     *    最近一次降水
     *    有
     *    升温
     *    降温
     *    最高温度
     *    最低温度
     *    昼夜温差最大
     *    未来45天，无降水
     *    开始下
     *    停止下
     */
    ruiqitqDays("您好，瑞奇天气为您播报未来45日天气","ruiqitqDays"),
    dayHave("今天有","dayHave"),
    weatherProtect("记得做好防护哦","weatherProtect"),
    dayWeather("今天天气","dayWeather"),
    differenceTemperature("昼夜温差","differenceTemperature"),
    tomorrowWeather("明天天气","tomorrowWeather"),
    next45DaysPrecipitation("未来45天，降水天气有","next45DaysPrecipitation"),
    recent("最近的","recent"),
    precipitationAppear("最近一次降水","newRecentPrecipitation"),
    have("有","have"),
    heatUp("升温","newHeatUp"),
    heatDown("降温","newHeatDown"),
    maximumTemperature("最高温度","maximumTemperature"),
    minimumTemperature("最低温度","minimumTemperature"),
    maximumDifferenceTemperature("昼夜温差最大","newMaximumDifferenceTemperature"),
    newNoPrecipitation("未来45天，无降水","newNoPrecipitation"),
    rainStart("开始下","rainStart"),
    rainEnd("停止下","rainEnd"),
    newRuiqitq("您好，瑞奇为您播报","newRuiqitq"),
    newRuiqitqDays("您好，瑞奇为您播报未来45日天气","newRuiqitqDays"),
    appear("出现在","newAppear"),

    ruiqitq_day("您好，瑞奇天气为您播报今明天气","ruiqitq_day"),
    ruiqitq_days15("您好，瑞奇天气为您播报未来15日天气","ruiqitq_days15"),
    nextPrecipitation_days15("未来15天，降水天气有","nextPrecipitation_days15"),
    noPrecipitation_days15("未来15天，无降水","noPrecipitation_days15"),
    temperature("温度","temperature"),
    to("到","to"),
    today("今天","today"),
    tomorrow("明天","tomorrow");


    companion object {
        @JvmField
        val byDesc: MutableMap<String, OsSpeechFixEnum> = HashMap(14)


        init {
            values().forEach { byDesc[it.desc] = it }
        }

        fun findByDesc(desc: String): OsSpeechFixEnum? {
            return if (TextUtils.isEmpty(desc)) null else byDesc[desc]
        }

    }

}
