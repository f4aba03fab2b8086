/*
 * Handles the member dialog's change-group button. It reports the goods currently shown in the
 * listener's adapter, then rebinds count goods from pojos into that same adapter through
 * helper.bindAdapterData.
 */
package com.module.shopping.helper

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.service.user.bean.CommodityBean
import unnamed.ClickGuard

/**
 * 商品推荐弹窗刷新按钮的点击事件监听器
 *
 * 参数:
 * @param position 弹窗位置标识，用于统计上报和刷新商品。
 * @param listener 会员商品弹窗的广告监听，持有商品列表的适配器。
 * @param helper 弹窗辅助对象，用于刷新商品。
 * @param pojos 商品列表，包含需要展示或更新的商品信息。
 * @param count 商品展示的数量。
 */
class GoodsRefreshClickListener(private val position: String,
                                private val listener: GoodsMemberAdListener,
                                private val helper: LyHomeDialogHelper,
                                private val pojos: List<CommodityBean>,
                                private val count: Int,) : View.OnClickListener {
    /**
     * 处理点击事件
     * @param view 点击的视图。
     */
    override fun onClick(view: View) {
        Tracker.onClick(view)
        // Tracker runs before this guard, so rapid repeat clicks are still passed to it but skip
        // the statistics and rebinding.
        if (ClickGuard.isFastClick()) return
        LyShoppingStatisticHelper.goodsEntryPopupClick(position,
            "会员推荐——点击换一组商品",
            listener.adapter?.data?.let { helper.getAdapterData(it) },)
        // Reporting happens first, so the statistic reflects the goods shown at the moment of the
        // click. A null adapter is passed through unchanged.
        helper.bindAdapterData(pojos,
            listener.adapter,
            position,
            count,)
    }
}
