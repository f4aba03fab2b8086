/*
 * Stands for an ad slot in a multi-type news list. It is built either from an id and request
 * source or from a ready-made View, and slots sort by list position.
 */
package com.module.weathernews.bean

import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity

class LyInfoStreamAd : MultiItemEntity, Comparable<LyInfoStreamAd> {
    var id: String? = null


    /**
     * 新闻查询方式
     */
    var requestSource: String? = null


    var adView: View? = null
    var adContent: String? = null
    /**
     * The item type is fixed at 1, which lets a multi-item adapter tell ad rows apart from other
     * entries.
     */
    override fun getItemType(): Int = 1
    var itemId = 0 // item位置
    var isRefresh: Boolean = true
    var isShowBottomLine: Boolean = true

    constructor(itemId: Int, id: String?, requestSource: String?) {
        this.itemId = itemId
        this.id = id
        this.requestSource = requestSource
    }

    constructor(itemId: Int, adView: View?) {
        this.itemId = itemId
        this.adView = adView
    }

    /**
     * Sorts ads by ascending itemId. For example, itemIds 3 and 7 give -4, so the ad at 3 comes
     * first.
     */
    override fun compareTo(o: LyInfoStreamAd): Int {
        return this.itemId - o.itemId
    }
}
