/*
 * Lists the sixteen compass wind directions, each with its Chinese name in desc and a lowercase
 * abbreviation in value. A direction is found from its name through a map filled once at companion
 * initialisation.
 */
package com.jalriria.osscore.speech

import android.text.TextUtils
import java.util.HashMap

/**
 * 风向枚举
 */
enum class OsSpeechWindDirectionEnum(val desc: String, val value: String) {
        N("北风","n"),
        NNE("北东北风","nne"),
        NE("东北风","ne"),
        ENE("东东北风","ene"),
        E("东风","e"),
        ESE("东东南风","ese"),
        SE("东南风","se"),
        SSE("南东南风","sse"),
        S("南风","s"),
        SSW("南西南风","ssw"),
        SW("西南风","sw"),
        WSW("西西南风","wsw"),
        W("西风","w"),
        WNW("西西北风","wnw"),
        NW("西北风","nw"),
        NNW("北西北风","nnw");
    companion object{
        //按描述索引的枚举表
        @JvmField
        val byDesc: MutableMap<String, OsSpeechWindDirectionEnum> = HashMap(16)
        /**
         * Lookup matches the full name exactly: "东北风" gives NE, while "东北" or an empty string
         * gives null.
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
