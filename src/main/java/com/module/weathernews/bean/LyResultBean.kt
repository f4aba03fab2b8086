/*
 * Holds one item of an info-stream list, as returned inside LyYiDianInfoStreamNewEntity.tsResult.
 * As a MultiItemEntity it lets a multi-type list adapter choose a layout from getItemType, which
 * depends only on how many image URLs the item has. The nested WemediaInfoBean carries the item's
 * author block.
 */
package com.module.weathernews.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class LyResultBean : MultiItemEntity {
    public var impid: String? = null
    public var actionUrl: String? = null
    public var comment_count: Int = 0
    public var category: String? = null
    public var ctype: String? = null
    public var date: String? = null
    public var docid: String? = null
    public var down: Int = 0
    public var duration: Int = 0
    public var image: String? = null
    public var image_urls: List<String>? = null
    public var source: String? = null
    public var summary: String? = null
    public var tags: List<*>? = null
    public var template: String? = null
    public var title: String? = null
    public var up: Int = 0
    public var url: String? = null
    public var video_type: String? = null
    public var deepLinkUrl: String? = null
    public var pn: String? = null
    public var dtype: String? = null
    public var itemid: String? = null
    public var share_url: String? = null
    public var play_count: Int = 0
    public var pageid: String? = null
    public var like: Int = 0
    public var comment_url: String? = null

    public var dislike_reasons: List<String>? = null

    public var wemedia_info: WemediaInfoBean? = null

    companion object {
        /**
         * These are the values getItemType returns, and the adapter maps each one to a layout, so
         * they must stay distinct.
         */
        public const val INFO_STREAM_ONE_PIC_ITEM_TYPE: Int = 1
        public const val INFO_STREAM_THREE_PIC_ITEM_TYPE: Int = 2
    }

    // 三张及以上图片使用三图样式，否则使用单图样式
    override fun getItemType(): Int {
            // A null list counts as size 0, because the Elvis operator binds tighter than >=. For
            // example, null or two URLs give 1, while three or five URLs give 2.
            return if (image_urls?.size?:0>=3) INFO_STREAM_THREE_PIC_ITEM_TYPE else INFO_STREAM_ONE_PIC_ITEM_TYPE
        }

    /**
     * Optional author block; it stays null when absent, and plus_v defaults to 0.
     */
    public class WemediaInfoBean {
        public var summary: String? = null
        public var image: String? = null
        public var name: String? = null
        public var fromId: String? = null
        public var plus_v: Int = 0
    }

    /**
     * Every monitor list may be null, and no code in this class reads them.
     */
    public var viewMonitorUrls: List<String>? = null
    public var clickMonitorUrls: List<String>? = null
    public var cdMonitorUrls: List<String>? = null
    public var fidMonitorUrls: List<String>? = null
    public var stdMonitorUrls: List<String>? = null
    public var alfMonitorUrls: List<String>? = null
    public var alsMonitorUrls: List<String>? = null
    public var alMonitorUrls: List<String>? = null
}
