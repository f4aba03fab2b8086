package com.service.user.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default. Amounts are strings, so parse them before
 * comparing.
 */
@Parcelize
data class CouponBean(
    var id: String? = null,//优惠券id
    var couponName: String? = null,//优惠券名称
    var couponDesc: String? = null,//优惠券描述
    var couponType: String? = null,//优惠券类型
    var price: String? = null,//面值
    var usePrice: String? = null,//使用价格条件
    var maxPrice: String? = null,//使用最高价格条件
    var type: String? = null,//类型
    var endTime: Long? = null,//结束时间
    var couponNum : String? = null,//该类型优惠券的总数
    var couponNo :  String? = null,// 兑换码
) : Parcelable
