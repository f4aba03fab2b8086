/*
 * LyGoodsDialogResult(true, true) gives needShowRetainDialog() true, and
 * LyGoodsDialogResult(false, true) gives false. lastShowPosition simply holds lastIndex.
 */
package com.module.shopping.helper.pojo

/**
 * 商品推荐弹窗的结果：是否展示成功、是否被关闭，以及关闭时最后展示的商品位置（-1 为无）
 */
class LyGoodsDialogResult(
    val successful: Boolean,
    val closed: Boolean = false,
    lastIndex: Int = -1
) {
    val lastShowPosition = lastIndex

    /** 弹窗展示后被关闭（未点商品或广告）时，接着弹挽留弹窗 */
    fun needShowRetainDialog() = successful && closed
}
