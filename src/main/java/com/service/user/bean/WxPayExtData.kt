/*
 * Holds an order number and a pay request code, which default to null and 0.
 */
package com.service.user.bean

data class WxPayExtData(var orderNo: String? = null, var payRequestCode: Int = 0)
