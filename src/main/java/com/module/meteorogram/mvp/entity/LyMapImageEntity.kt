/*
 * Plain holder with four optional string fields, time, wns, rhu and tem, each null until set.
 */
package com.module.meteorogram.mvp.entity

import kotlin.jvm.JvmField

class LyMapImageEntity {

    @JvmField
    var time: String? = null

    @JvmField
    var wns: String? = null

    @JvmField
    var rhu: String? = null

    @JvmField
    var tem: String? = null


}
