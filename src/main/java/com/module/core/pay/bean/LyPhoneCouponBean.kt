package com.module.core.pay.bean

/**
 * 描 述：卡券实体类
 */
data class LyPhoneCouponBean(
    var couponDesc: String? = null,
    var couponId: Int = 0,
    var couponName: String? = null,
    var id: Int = 0,
    var price: Float = 0f,
    var receive: Int = 0,
    var usePrice: Float = 0f,
    var couponNo: String? = null,
    var couponNum: Int = 0
)
