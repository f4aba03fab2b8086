/*
 * Pairs a livingType string with its list of LyLifeAdapterItemBean entries.
 */
package com.module.livinindex.bean

data class Living(
    val livingList: List<LyLifeAdapterItemBean>,
    val livingType: String
)
