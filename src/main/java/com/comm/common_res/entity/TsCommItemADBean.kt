/*
 * Adapts an ad slot into the common item bean by overriding its getters, so code that walks
 * TsCommItemBean lists can read this item's position, two optional double-slot positions and its
 * view type.
 */
package com.comm.common_res.entity

data class TsCommItemADBean(var adPositon: String, val adType: Int = TYPE_AD_FIRST) :
    TsCommItemBean() {

    /**
     * Mutable Java-visible view-type codes: TYPE_AD_* run from 666 to 678 and TYPE_YYW_* run from
     * 881 to 887; adType defaults to whatever TYPE_AD_FIRST holds at construction time.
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
        @JvmField
        var TYPE_AD_SIX = 671
        @JvmField
        var TYPE_AD_SEVEN = 672
        @JvmField
        var TYPE_AD_EIGHT = 673
        @JvmField
        var TYPE_AD_NINE = 674
        @JvmField
        var TYPE_AD_TEN = 675
        @JvmField
        var TYPE_AD_ELEVEN = 676
        @JvmField
        var TYPE_AD_TWELVE = 677
        @JvmField
        var TYPE_AD_THIRTEEN = 678
        @JvmField
        var TYPE_YYW_FIRST = 881
        @JvmField
        var TYPE_YYW_SECOND = 882
        @JvmField
        var TYPE_YYW_THIRD = 883
        @JvmField
        var TYPE_YYW_FOURTH = 884
        @JvmField
        var TYPE_YYW_FIFTH = 885
        @JvmField
        var TYPE_YYW_SIX = 886
        @JvmField
        var TYPE_YYW_SEVEN = 887
    }

    /**
     * Both stay null until set after construction, and being body properties they are left out of
     * the data-class equals and hashCode.
     */
    var adPositionDouble1: String? = null
    var adPositionDouble2: String? = null

    override fun getAdPosDouble1() = adPositionDouble1
    override fun getAdPosDouble2() = adPositionDouble2
    override fun getAdPosition() = adPositon
    override fun getViewType() = adType
}
