/*
 * Handles the retain dialog's confirm button. It tracks the click, opens the goods page for the
 * adapter's selected index, and reports a statistic built from the dialog adapter's data, or null
 * when there is none.
 */
package com.module.shopping.helper

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.module.shopping.adapter.LyHomeShoppingRetainAdapter

internal class BuyClickListener(
    private val retainDialog: RetainDialog,
    private val adapter: LyHomeShoppingRetainAdapter,
    private val statisticName: String?,
    private val helper: LyHomeDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        // This button has no position tag, so the item that is currently highlighted decides which
        // goods page opens.
        retainDialog.openGoodsPage(adapter.selectIndex)
        LyShoppingStatisticHelper.goodsDetainPopupClick(
            statisticName, "首页挽留——立即抢购",
            retainDialog.adapter?.getData()?.let { helper.getAdapterData(it) }
        )
    }
}
