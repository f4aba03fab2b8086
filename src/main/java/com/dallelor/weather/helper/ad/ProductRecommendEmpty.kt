/*
 * Calls block with null, as the fetchers do when no data arrives.
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.CommodityBean

/**
 * 没有商品推荐
 */
suspend fun deliverEmptyProductRecommend(block: (List<CommodityBean>?) -> Unit) {
    block(null)
}
