/*
 * Maps spoken occurrence counts 1次 to 45次 to the constants TIMES1 to TIMES45, each holding the
 * text in desc and an English key in value. The companion builds byDesc from all constants when
 * the class initializes, and all three lookup methods find a constant through it by exact desc.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 *    [次数]
 *    1次2次3次4次5次6次7次8次9次10次
 *    11次12次13次14次15次16次17次18次19次20次
 *    21次22次23次24次25次26次27次28次29次30次
 *    31次32次33次34次35次36次37次38次39次40次
 *    41次42次43次44次45次
 */
enum class OsSpeechFrequencyEnum (
    val desc: String, //文字描叙
    val value: String
){

    //==========次===========
    TIMES1("1次","times1"),
    TIMES2("2次","times2"),
    TIMES3("3次","times3"),
    TIMES4("4次", "times4"),
    TIMES5("5次", "times5"),
    TIMES6("6次", "times6"),
    TIMES7("7次", "times7"),
    TIMES8("8次", "times8"),
    TIMES9("9次", "times9"),
    TIMES10("10次","times10"),
    TIMES11("11次","times11"),
    TIMES12("12次","times12"),
    TIMES13("13次","times13"),
    TIMES14("14次","times14"),
    TIMES15("15次","times15"),
    TIMES16("16次","times16"),
    TIMES17("17次","times17"),
    TIMES18("18次","times18"),
    TIMES19("19次","times19"),
    TIMES20("20次","times20"),
    TIMES21("21次","times21"),
    TIMES22("22次","times22"),
    TIMES23("23次","times23"),
    TIMES24("24次","times24"),
    TIMES25("25次","times25"),
    TIMES26("26次","times26"),
    TIMES27("27次","times27"),
    TIMES28("28次","times28"),
    TIMES29("29次","times29"),
    TIMES30("30次","times30"),
    TIMES31("31次","times31"),
    TIMES32("32次","times32"),
    TIMES33("33次","times33"),
    TIMES34("34次","times34"),
    TIMES35("35次","times35"),
    TIMES36("36次","times36"),
    TIMES37("37次","times37"),
    TIMES38("38次","times38"),
    TIMES39("39次","times39"),
    TIMES40("40次","times40"),
    TIMES41("41次","times41"),
    TIMES42("42次","times42"),
    TIMES43("43次","times43"),
    TIMES44("44次","times44"),
    TIMES45("45次","times45");




    companion object {
        @JvmField
        val byDesc: MutableMap<String, OsSpeechFrequencyEnum> = HashMap(14)

        init {
            values().forEach { byDesc[it.desc] = it }
        }

        @JvmStatic
        fun getByDesc(desc: String): OsSpeechFrequencyEnum? {
            // Count 0 has no constant, so "0次" gives null, as does an empty string or a bare
            // number such as "7".
            return if (TextUtils.isEmpty(desc)) null else byDesc[desc]
        }


        @JvmStatic
        fun fromValue(desc: String): OsSpeechFrequencyEnum? = getByDesc(desc)

        /**
         * Takes a desc, not an id or index: findById("12次") returns TIMES12, while findById("12")
         * returns null.
         */
        @JvmStatic
        fun findById(desc: String): OsSpeechFrequencyEnum? = getByDesc(desc)
    }

}
