/*
 * Captures the List<CouponBean> generic type so Gson can deserialize coupon lists.
 */
package com.module.core.util

import com.google.gson.reflect.TypeToken
import com.service.user.bean.CouponBean

class CouponListTypeToken : TypeToken<List<CouponBean>>()
