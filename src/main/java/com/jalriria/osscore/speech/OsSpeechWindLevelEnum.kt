/*
 * Names wind levels 0 to 17 with their description and speech file name, and turns text in either
 * form back into an entry.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils

/**
 * 风级：0级到17级（audio/template/windLevel/）
 */
enum class OsSpeechWindLevelEnum(val level: Int, val desc: String, val value: String) {
    LEVEL0(0, "0级", "level0"), LEVEL1(1, "1级", "level1"), LEVEL2(2, "2级", "level2"),
    LEVEL3(3, "3级", "level3"), LEVEL4(4, "4级", "level4"), LEVEL5(5, "5级", "level5"),
    LEVEL6(6, "6级", "level6"), LEVEL7(7, "7级", "level7"), LEVEL8(8, "8级", "level8"),
    LEVEL9(9, "9级", "level9"), LEVEL10(10, "10级", "level10"), LEVEL11(11, "11级", "level11"),
    LEVEL12(12, "12级", "level12"), LEVEL13(13, "13级", "level13"), LEVEL14(14, "14级", "level14"),
    LEVEL15(15, "15级", "level15"), LEVEL16(16, "16级", "level16"), LEVEL17(17, "17级", "level17");

    /**
     * findByLevel tries the exact description first, then trims, drops a trailing 级 and parses. "
     * 3级 " and "3" both give LEVEL3, while "18" or "三级" give null.
     */
    companion object {
        @JvmStatic
        fun findByDesc(desc: String): OsSpeechWindLevelEnum? =
            if (TextUtils.isEmpty(desc)) null else values().firstOrNull { it.desc == desc }

        //"3级" 或 "3"
        @JvmStatic
        fun findByLevel(level: String): OsSpeechWindLevelEnum? =
            findByDesc(level) ?: level.trim().removeSuffix("级").toIntOrNull()?.let { l -> values().firstOrNull { it.level == l } }
    }
}
