/*
 * Passes pojos to block unchanged, including null.
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.CommodityBean

/**
 * 推荐商品
 */
suspend fun deliverProductRecommend(block: (List<CommodityBean>?) -> Unit, pojos: List<CommodityBean>?) {
    block(pojos)
}
