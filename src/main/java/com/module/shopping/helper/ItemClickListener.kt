/*
 * Handles a tap on a carousel goods item by opening that item's page and reporting the item-click
 * statistic.
 */
package com.module.shopping.helper

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.cyberia.sky.R

internal class ItemClickListener(
    private val retainDialog: RetainDialog,
    private val statisticName: String?,
    private val helper: LyHomeDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.onClick(v)
        // The index comes from the view's R.id.position tag, and the cast throws if that tag is
        // missing or is not an Int.
        retainDialog.openGoodsPage(v.getTag(R.id.position) as Int)
        LyShoppingStatisticHelper.goodsDetainPopupClick(
            statisticName, "首页挽留——点击商品",
            retainDialog.adapter?.getData()?.let { helper.getAdapterData(it) }
        )
    }
}
