/*
 * Gson-mapped config model: key "rl" holds AdListBean entries, each with scalar settings, an
 * OsAdsenseExtra and an "rdi" list of AdsInfosBean items. AdsInfosBean is Comparable, so sorting
 * such a list orders items by ro and then posIndex.
 */
package com.comm.ads.config.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OsConfigBean : Serializable {

    @SerializedName("rl")
    var rl: List<AdListBean>? = null

    class AdListBean {

        @SerializedName("re")
        var re: OsAdsenseExtra? = null
            /**
             * The setter is private, so outside code assigns re through setRe, while Gson still
             * fills the field by reflection.
             */
            private set
        @SerializedName("rio")
        var rio = 1
        @SerializedName("rpid")
        var rpid: String? = null
        @SerializedName("sts")
        var sts = 0
        @SerializedName("rt")
        var rt: String? = null
        @SerializedName("rrt")
        var rrt = 0
        @SerializedName("smd")
        var smd = 0
        @SerializedName("sidd")
        var sidd = 0
        @SerializedName("rrs")
        var rrs: String? = null
        @SerializedName("rs")
        var rs = 0
        @SerializedName("rnum")
        var rnum = 0
        @SerializedName("rdi")
        var rdi: List<AdsInfosBean>? = null

        /**
         * Returns this so the assignment can be chained.
         */
        fun setRe(re: OsAdsenseExtra?): AdListBean {
            this.re = re
            return this
        }

        class AdsInfosBean : Comparable<AdsInfosBean> {

            @SerializedName("rcid")
            var rcid: String? = null
                get() {
                    // A stored "0" reads as an empty string; null and every other value pass
                    // through unchanged.
                    return if ("0" == field) {
                        ""
                    } else field
                }
            @SerializedName("to")
            var to = 0
            @SerializedName("ro")
            var ro = 0
            @SerializedName("ru")
            var ru: String? = null
            @SerializedName("rai")
            var rai: String? = null
            @SerializedName("cp")
            var cp = 0
            @SerializedName("rid")
            var rid: String? = null
            @SerializedName("mstr")
            var mstr: Long = 0
            @SerializedName("mst")
            var mst = 0
            var posIndex = 0

            /**
             * Ascending by ro, ties broken by posIndex: ro 2 against ro 5 gives -3, so this item
             * sorts first; with equal ro, posIndex 1 against 0 gives 1.
             */
            override fun compareTo(o: AdsInfosBean): Int {
                val tempPosition = ro - o.ro
                return if (tempPosition == 0) {
                    posIndex - o.posIndex
                } else tempPosition
            }
        }
    }
}
