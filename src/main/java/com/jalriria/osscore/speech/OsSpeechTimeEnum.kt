/*
 * Maps the hours 0 to 23 to constants with a display text such as "7点" in desc and a key string in
 * value. A constant is found from its display text through a map built once when the companion is
 * initialised.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils
import java.util.HashMap

/**
 * 时间枚举
 */
enum class OsSpeechTimeEnum(val desc: String, val value: String) {
    zeroTime("0点","oneTime"),
    oneTime("1点","oneTime"),
    twoTime("2点","twoTime"),
    threeTime("3点","threeTime"),
    fourTime("4点","fourTime"),
    fiveTime("5点","fiveTime"),
    sixTime("6点","sixTime"),
    sevenTime("7点","sevenTime"),
    eightTime("8点","eightTime"),
    nineTime("9点","nineTime"),
    tenTime("10点","tenTime"),
    elevenTime("11点","elevenTime"),
    twelveTime("12点","twelveTime"),
    thirteenTime("13点","thirteenTime"),
    fourteenTime("14点","fourteenTime"),
    fifteenTime("15点","fifteenTime"),
    sixteenTime("16点","sixteenTime"),
    seventeenTime("17点","seventeenTime"),
    eighteenTime("18点","eighteenTime"),
    nineteenTime("19点","nineteenTime"),
    twentyTime("20点","twentyTime"),
    twentyoneTime("21点","twentyoneTime"),
    twentytwoTime("22点","twentytwoTime"),
    twentythreeTime("23点","twentythreeTime");
    companion object{
        //按描述索引的枚举表
        @JvmField
        val byDesc: MutableMap<String, OsSpeechTimeEnum> = HashMap(25)
        /**
         * Keys are the 24 distinct desc texts, so lookup is an exact match: "7点" gives sevenTime,
         * while "07点", "7" or an empty string give null.
         */
        init {
            for (e in values()) {
                byDesc[e.desc] = e
            }
        }
        //通过描述查找枚举
        fun findByDesc(desc:String)= if(TextUtils.isEmpty(desc)) null else byDesc[desc]
    }
}
