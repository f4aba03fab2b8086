/*
 * Maps Chinese air-quality level texts to constants that carry an English key. findByDesc uses a
 * map built from all constants and returns null for empty or unknown text.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils
import java.util.HashMap

enum class OsSpeechAqiEnum(val desc: String, val value: String) {
    GOOD("优", "good"),
    SATISFACTORY("良", "satisfactory"),
    MODERATE("轻度污染", "moderate"),
    UNHEALTHY("中度污染", "unhealthy"),
    VERY_POOR("重度污染", "veryPoor"),
    HAZARDOUS("严重污染", "hazardous"),

    /**
     * Short forms share the value of their full form. For example, "轻度" and "轻度污染" both give
     * "moderate".
     */
    MODERATE_SHORT("轻度", "moderate"),
    UNHEALTHY_SHORT("中度", "unhealthy"),
    VERY_POOR_SHORT("重度", "veryPoor"),
    HAZARDOUS_SHORT("严重", "hazardous");

    companion object {

        fun findByDesc(desc: String): OsSpeechAqiEnum? =
            if (TextUtils.isEmpty(desc)) {
                null
            } else {
                byDesc[desc]
            }

        private val byDesc: Map<String, OsSpeechAqiEnum> = kotlin.run {
            val map = HashMap<String, OsSpeechAqiEnum>(14)
            for (osae in values()) {
                map[osae.desc] = osae
            }
            map
        }
    }
}
