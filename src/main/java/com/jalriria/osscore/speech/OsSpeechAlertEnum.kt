/*
 * Lists weather warning kinds, one for each hazard and colour level, and pairs a Chinese display
 * text with an English key. The companion builds a map from display text to constant once, when it
 * is initialized, and all three lookup functions go through that map. A lookup takes the display
 * text, not the English key, and returns null for empty or unknown text.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils
import java.util.HashMap

/**
 * In every entry, value is the same string as the constant's name, including spellings such as
 * forBlue and typhoonBue. So value can be passed to valueOf.
 */
enum class OsSpeechAlertEnum(val desc: String, val value: String) {
    stormSnowRed("暴雪红色预警", "stormSnowRed"),
    stormSnowOrange("暴雪橙色预警", "stormSnowOrange"),
    stormSnowYellow("暴雪黄色预警", "stormSnowYellow"),
    stormSnowBlue("暴雪蓝色预警", "stormSnowBlue"),

    stormRainRed("暴雨红色预警", "stormRainRed"),
    stormRainOrange("暴雨橙色预警", "stormRainOrange"),
    stormRainYellow("暴雨黄色预警", "stormRainYellow"),
    stormRainBlue("暴雨蓝色预警", "stormRainBlue"),

    hailRed("冰雹红色预警", "hailRed"),
    hailOrange("冰雹橙色预警", "hailOrange"),
    hailYellow("冰雹黄色预警", "hailYellow"),
    hailBlue("冰雹蓝色预警", "hailBlue"),

    windRed("大风红色预警", "windRed"),
    windOrange("大风橙色预警", "windOrange"),
    windYellow("大风黄色预警", "windYellow"),
    windBlue("大风蓝色预警", "windBlue"),

    fogRed("大雾红色预警", "fogRed"),
    fogOrange("大雾橙色预警", "fogOrange"),
    fogYellow("大雾黄色预警", "fogYellow"),
    forBlue("大雾蓝色预警", "forBlue"),

    icyRoadRed("道路结冰红色预警", "icyRoadRed"),
    icyRoadOrange("道路结冰橙色预警", "icyRoadOrange"),
    icyRoadYellow("道路结冰黄色预警", "icyRoadYellow"),
    icyRoadBlue("道路结冰蓝色预警", "icyRoadBlue"),

    droughtRed("干旱红色预警", "droughtRed"),
    droughtOrange("干旱橙色预警", "droughtOrange"),
    droughtYellow("干旱黄色预警", "droughtYellow"),
    droughBlue("干旱蓝色预警", "droughBlue"),

    highTemperatureRed("高温红色预警", "highTemperatureRed"),
    highTemperatureOrange("高温橙色预警", "highTemperatureOrange"),
    highTemperatureYellow("高温黄色预警", "highTemperatureYellow"),
    highTemperatureBlue("高温蓝色预警", "highTemperatureBlue"),

    coldWaveRed("寒潮红色预警", "coldWaveRed"),
    coldWaveOrange("寒潮橙色预警", "coldWaveOrange"),
    coldWaveYellow("寒潮黄色预警", "coldWaveYellow"),
    coldWaveBlue("寒潮蓝色预警", "coldWaveBlue"),

    thunderRed("雷电红色预警", "thunderRed"),
    thunderOrange("雷电橙色预警", "thunderOrange"),
    thunderYellow("雷电黄色预警", "thunderYellow"),
    thunderBlue("雷电蓝色预警", "thunderBlue"),

    thunderWindRed("雷电大风红色预警", "thunderWindRed"),
    thunderWindOrange("雷电大风橙色预警", "thunderWindOrange"),
    thunderWindYellow("雷电大风黄色预警", "thunderWindYellow"),
    thunderWindBlue("雷电大风蓝色预警", "thunderWindBlue"),

    hazeRed("霾红色预警", "hazeRed"),
    hazeOrange("霾橙色预警", "hazeOrange"),
    hazeYellow("霾黄色预警", "hazeYellow"),
    hazeBlue("霾蓝色预警", "hazeBlue"),

    forestFireRed("森林火险红色预警", "forestFireRed"),
    forestFireOrange("森林火险橙色预警", "forestFireOrange"),
    forestFireYellow("森林火险黄色预警", "forestFireYellow"),
    forestFireBlue("森林火险蓝色预警", "forestFireBlue"),

    sandRed("沙尘红色预警", "sandRed"),
    sandOrange("沙尘橙色预警", "sandOrange"),
    sandYellow("沙尘黄色预警", "sandYellow"),
    sandBlue("沙尘蓝色预警", "sandBlue"),

    frostRed("霜冻红色预警", "frostRed"),
    frostOrange("霜冻橙色预警", "frostOrange"),
    frostYellow("霜冻黄色预警", "frostYellow"),
    frostBlue("霜冻蓝色预警", "frostBlue"),

    typhoonRed("台风红色预警", "typhoonRed"),
    typhoonOrange("台风橙色预警", "typhoonOrange"),
    typhoonYellow("台风黄色预警", "typhoonYellow"),
    typhoonBue("台风蓝色预警", "typhoonBue");

    companion object {

        /**
         * TextUtils.isEmpty catches both null-like empty input and "". Non-empty text must match a
         * desc exactly, or the map returns null.
         */
        fun findByDesc(desc: String): OsSpeechAlertEnum? =
            if (TextUtils.isEmpty(desc)) {
                null
            } else {
                byDesc[desc]
            }

        /**
         * The lookup is by display text, whatever the parameter suggests. findByType("台风红色预警")
         * returns typhoonRed, while findByType("typhoonRed") returns null.
         */
        fun findByType(desc: String): OsSpeechAlertEnum? = findByDesc(desc)

        /**
         * A function and a private property share this name. A call such as byDesc(x) resolves to
         * the function, and indexing such as byDesc[x] resolves to the map.
         */
        fun byDesc(desc: String): OsSpeechAlertEnum? = findByDesc(desc)

        /**
         * Filled from all 64 constants. The capacity argument is only a starting size, and the map
         * grows as needed.
         */
        private val byDesc: Map<String, OsSpeechAlertEnum> = kotlin.run {
            val map = HashMap<String, OsSpeechAlertEnum>(65)
            for (osae in values()) {
                // Every desc is distinct, so no entry overwrites another and each constant can be
                // found.
                map[osae.desc] = osae
            }
            map
        }
    }
}
