/*
 * Handles the retain dialog's cancel button. RetainDialog.onAdClose dismisses the dialog and
 * resumes the waiting coroutine with true, and then the give-up statistic is reported.
 */
package com.module.shopping.helper

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.component.statistic.helper.LyShoppingStatisticHelper

internal class CancelClickListener(
    private val retainDialog: RetainDialog,
    private val model: OsAdCommModel<*>?,
    private val statisticName: String?,
    private val helper: LyHomeDialogHelper
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        // If the adapter was never built, onAdClose returns early and the dialog stays open.
        retainDialog.onAdClose(model)
        LyShoppingStatisticHelper.goodsDetainPopupClick(
            statisticName, "首页挽留——放弃优惠",
            retainDialog.adapter?.getData()?.let { helper.getAdapterData(it) }
        )
    }
}
