/*
 * Holds one entry of three strings: act, type and os.
 */
package com.component.guide.permission.bean

data class Url(
    val act: String,
    val type: String,
    val os: String
)
