/*
 * Ad list item whose constructor values adPositon and adType are returned through the overridden
 * adPosition and viewType.
 */
package com.comm.common_res.entity

import e.e.a.d.a

/**
 * @Description 通用广告
 */
data class CommItemADBean(
    var adPositon: String,
    val adType: Int = TYPE_AD_FIRST,
) : a() {

    override val adPosition: String
        get() = adPositon
    override val viewType: Int
        get() = adType

    /**
     * These are mutable JvmField defaults, so reassigning TYPE_AD_FIRST changes the adType of
     * items built later without an explicit type.
     */
    companion object {
        @JvmField
        var TYPE_AD_FIRST = 666

        @JvmField
        var TYPE_AD_SECOND = 667

        @JvmField
        var TYPE_AD_THIRD = 668

        @JvmField
        var TYPE_AD_FOURTH = 669

        @JvmField
        var TYPE_AD_FIFTH = 670
    }

}
