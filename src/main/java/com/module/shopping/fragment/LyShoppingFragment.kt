/*
 * Supplies LyWebViewFragment with the goods host followed by /transfer?f=/ as its URL.
 */
package com.module.shopping.fragment

import com.comm.common_sdk.base.http.HostUrls
import com.dallelor.weather.webview.fragment.LyWebViewFragment

/**
 * 商城tab：商品站首页
 */
class LyShoppingFragment : LyWebViewFragment() {
    override fun getUrl(): String? {
        return HostUrls.getGoodsHost() + "/transfer?f=/"
    }
}
