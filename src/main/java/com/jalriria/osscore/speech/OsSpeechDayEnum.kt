/*
 * Maps spoken day-count labels from 0天 through 45天 to enum constants, with the text in desc and an
 * English key in value. When the class initializes, the companion copies every constant into
 * byDesc, keyed by desc. getByDesc, fromValue and findById all resolve a label through that map,
 * so none of them work from value or from a number.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 *    [时间计算
 *    0天 1天2天3天4天5天6天7天8天9天10天11天12天13天14天15天16天17天18天19天20天21天22天23天24天25天26天27天28天29天30天31天、32天33天34天35天36天37天38天39天40天41天42天43天44天45天
 */
enum class OsSpeechDayEnum(
    val desc: String, //文字描叙
    val value: String
) {
    /**
     * zeroDay makes 0天 a valid label, so the range covers 46 counts, 0 to 45 inclusive.
     */
    zeroDay("0天","zeroDay"),
    oneDay("1天", "oneDay"),
    twoDay("2天", "twoDay"),
    threeDay("3天", "threeDay"),
    fourDay("4天", "fourDay"),
    fiveDay("5天", "fiveDay"),
    sixDay("6天","sixDay"),
    sevenDay("7天","sevenDay"),
    eightDay("8天","eightDay"),
    nineDay("9天","nineDay"),
    tenDay("10天","tenDay"),
    elevenDay("11天","elevenDay"),
    twelveDay("12天","twelveDay"),
    thirteenDay("13天","thirteenDay"),
    fourteenDay("14天","fourteenDay"),
    fifteenDay("15天","fifteenDay"),
    sixteenDay("16天","sixteenDay"),
    seventeenDay("17天","seventeenDay"),
    eighteenDay("18天","eighteenDay"),
    nineteenDay("19天","nineteenDay"),
    twentyDay("20天","twentyDay"),
    twentyoneDay("21天","twentyoneDay"),
    twentytwoDay("22天","twentytwoDay"),
    twentythreeDay("23天","twentythreeDay"),
    twentyfourDay("24天","twentyfourDay"),
    twentyfiveDay("25天","twentyfiveDay"),
    twentysixDay("26天","twentysixDay"),
    twentysevenDay("27天","twentysevenDay"),
    twentyeightDay("28天","twentyeightDay"),
    twentynineDay("29天","twentynineDay"),
    thirtyDay("30天","thirtyDay"),
    thirtyoneDay("31天","thirtyoneDay"),
    thirtyTwoDay("32天","thirtyTwoDay"),
    thirtyThreeDay("33天","thirtyThreeDay"),
    thirtyFourDay("34天","thirtyFourDay"),
    thirtyFiveDay("35天","thirtyFiveDay"),
    thirtSixDay("36天","thirtSixDay"),
    thirtySevenDay("37天","thirtySevenDay"),
    thirtyEightDay("38天","thirtyEightDay"),
    thirtyNineDay("39天","thirtyNineDay"),
    fortyDay("40天","fortyDay"),
    fortyOne("41天","fortyOne"),
    fortyTwoDay("42天","fortyTwoDay"),
    fortyThreeDay("43天","fortyThreeDay"),
    fortyFourDay("44天","fortyFourDay"),
    fortyFiveDay("45天","fortyFiveDay");

    companion object {
        @JvmField
        val byDesc: MutableMap<String, OsSpeechDayEnum> = HashMap(2)

        init {
            values().forEach { byDesc[it.desc] = it }
        }

        @JvmStatic
        fun getByDesc(desc: String): OsSpeechDayEnum? {
            // Returns null for an empty string or for any text outside 0天 to 45天, such as "46天",
            // or "5" without the 天 suffix.
            return if (TextUtils.isEmpty(desc)) null else byDesc[desc]
        }


        @JvmStatic
        fun fromValue(desc: String): OsSpeechDayEnum? = getByDesc(desc)

        @JvmStatic
        fun findById(desc: String): OsSpeechDayEnum? = getByDesc(desc)
    }

}
