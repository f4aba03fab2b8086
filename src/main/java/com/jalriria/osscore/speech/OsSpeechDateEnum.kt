/*
 * Maps the spoken Chinese month labels (1月 to 12月) and day-of-month labels (1日 to 31日) to enum
 * constants. Each constant carries that text in desc and an English key in value. The companion
 * fills byDesc once, when the class initializes, and every lookup method reads that map by exact
 * desc text.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 *   [日期]  1月1日、2月2日、3月3日、4月4日
 *    5月5日、6月6日、7月7日、8月8日、9月9日
 *    10月10日 、11月11日、12月12日，
 *    1日2日3日4日5日6日7日8日9日10日
 *    11日、12日、13日、14日、15日、16日、
 *    17日、18日、19日、20日、21日、22日、23日、24日、25日、26日、27日、28日、29日、30日、31日
 */
enum class OsSpeechDateEnum(
    val desc: String, //文字描叙
    val value: String
) {
    //==========月===========
    Jan("1月", "Jan"),
    Feb("2月", "Feb"),
    Mar("3月", "Mar"),
    Apr("4月", "Apr"),
    May("5月", "May"),
    Jun("6月", "Jun"),
    Jul("7月", "Jul"),
    Aug("8月", "Aug"),
    Sep("9月", "Sep"),
    Oct("10月", "Oct"),
    Nov("11月", "Nov"),
    Dec("12月", "Dec"),

    //==========日===========
    one("1日", "one"),
    two("2日", "two"),
    three("3日", "three"),
    four("4日", "four"),
    five("5日", "five"),
    six("6日", "six"),
    seven("7日", "seven"),
    eight("8日", "eight"),
    nine("9日", "nine"),
    ten("10日", "ten"),
    eleven("11日", "eleven"),
    twelve("12日", "twelve"),
    thirteen("13日", "thirteen"),
    fourteen("14日", "fourteen"),
    fifteen("15日", "fifteen"),
    sixteen("16日", "sixteen"),
    seventeen("17日", "seventeen"),
    eighteen("18日", "eighteen"),
    nineteen("19日", "nineteen"),
    twenty("20日", "twenty"),
    twentyone("21日", "twentyone"),
    twentytwo("22日", "twentytwo"),
    twentythree("23日", "twentythree"),
    twentyfour("24日", "twentyfour"),
    twentyfive("25日", "twentyfive"),
    twentysix("26日", "twentysix"),
    twentyseven("27日", "twentyseven"),
    twentyeight("28日", "twentyeight"),
    twentynine("29日", "twentynine"),
    thirty("30日", "thirty"),
    thirtyone("31日", "thirtyone");



    companion object {
        @JvmField
        val byDesc: MutableMap<String, OsSpeechDateEnum> = HashMap(45)

        init {
            // Runs in declaration order, so each desc must stay unique; a repeated desc would
            // leave only the later constant in the map.
            values().forEach { byDesc[it.desc] = it }
        }

        @JvmStatic
        fun getByDesc(desc: String): OsSpeechDateEnum? {
            // Matches desc exactly: getByDesc("3月") gives Mar, while "Mar", " 3月" or an empty
            // string give null.
            return if (TextUtils.isEmpty(desc)) null else byDesc[desc]
        }


        /**
         * Matches on desc, not value, the same as getByDesc, so fromValue("Mar") returns null.
         */
        @JvmStatic
        fun fromValue(desc: String): OsSpeechDateEnum? = getByDesc(desc)

        @JvmStatic
        fun findById(desc: String): OsSpeechDateEnum? = getByDesc(desc)
    }

}
