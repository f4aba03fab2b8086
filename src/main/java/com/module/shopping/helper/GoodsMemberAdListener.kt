/*
 * Fills the member goods recommendation dialog once its ad has loaded, and settles a suspended
 * caller with a LyGoodsDialogResult. onAdSuccess inflates the layout, adds the ad view, builds a
 * four-column grid adapter and binds goods into it. That adapter is the state shared with item
 * clicks, onAdClose and GoodsRefreshClickListener. Click, close and error callbacks each resume
 * the continuation only while it is still active, so the first one to fire decides the result and
 * later ones do nothing. Item clicks and onAdClose return early unless onAdSuccess has already set
 * the adapter.
 */
package com.module.shopping.helper

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.base.http.HostUrls
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.cyberia.sky.R
import com.module.shopping.adapter.LyHomeShoppingMemberAdapter
import com.module.shopping.helper.pojo.LyGoodsDialogResult
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import kotlin.coroutines.resume
import unnamed.AdListener
import unnamed.AppScope
import unnamed.ConfigHelper
import unnamed.ViewAnimUtils.animateView

/**
 * 会员商品推荐弹窗的广告监听
 */
class GoodsMemberAdListener(private val life: TsBaseCenterDialogLife,
                            private val helper: LyHomeDialogHelper,
                            private val pojos: List<CommodityBean>,
                            private val pageId: String,
                            private val block: CancellableContinuation<LyGoodsDialogResult>,
                            private val positionId: String,) : AdListener {
    /**
     * Null until onAdSuccess assigns it. GoodsRefreshClickListener also reads it to report and
     * rebind the shown goods.
     */
    var adapter: BaseQuickAdapter<CommodityBean, BaseViewHolder>? = null

    /**
     * 根据商品位置进行相关跳转操作
     *
     * 此函数旨在根据用户点击的商品信息 (包括商品id) 进行对应的业务流程跳转到后续页面
     *
     * @param position 用户点击的商品在列表中的位置索引，当前会员商品列表是4个
     */
    private fun onGoodsItemClicked(position: Int) {
        val adapter = this.adapter ?: return
        if (adapter.data.isNullOrEmpty()) return

        // Resuming completes the continuation, so any later close or click callback sees isActive
        // as false and skips its own resume.
        if (block.isActive) block.resume(LyGoodsDialogResult(successful = true))

        //切换到商城tab
        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.SHOPPING_TAB))

        //跳转商品
        val goods = adapter.data[position]
        // With uuid "abc" and the flag on, this opens the host followed by
        // "/transfer?f=/goods/abc/confirm"; with the flag off it drops "/confirm". Nothing opens
        // when weatherServerDelegate is null.
        helper.weatherServerDelegate?.openWebPage("${HostUrls.getGoodsHostWithOverride()}${if (ConfigHelper.isAogcdEnabled()) {
            "/transfer?f=/goods/${goods.uuid}/confirm"
        } else {
            "/transfer?f=/goods/${goods.uuid}"
        }
        }")

        //商品入口弹窗点击
        LyShoppingStatisticHelper.goodsEntryPopupClick(pageId,
            "会员推荐——点击商品",
            this.adapter?.data?.let { helper.getAdapterData(it) },)

    }


    /**
     * An ad click counts as success for the waiting caller and does nothing else.
     */
    override fun onAdClicked(model: OsAdCommModel<*>?) {
        if (block.isActive) {
            block.resume(LyGoodsDialogResult(successful = true))
        }
    }

    /**
     * A null model, or one without an adView, leaves the dialog unfilled and the continuation
     * unresolved.
     */
    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adData = model ?: return
        val adView = adData.adView
        if (adView != null) {
            val dialogView = life.dialogView
            val adContainer = dialogView.findViewById<ViewGroup>(R.id.container)!!
            // The layout is attached into container, so the lookups below search the whole dialog
            // view, including the views just inflated.
            helper.activity.layoutInflater.inflate(R.layout.ly_dialog_home_nonmember,
                adContainer,
                true,)
            val adC = dialogView.findViewById<ViewGroup>(R.id.adContainer)!!
            adC.addView(adView)

            //弹窗进入动画
            dialogView.findViewById<View>(R.id.rootView)!!.animateView(R.anim.ts_dialog_enter_scale_anim)

            val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)!!
            // Four columns match the count of 4 passed to bindAdapterData and to the refresh
            // listener.
            recyclerView.setupGridLayoutManager(4, 0)
            adapter =
                LyHomeShoppingMemberAdapter { v ->
                    Tracker.onClick(v)
                    // The clicked item's index is read from the view's R.id.position tag and cast
                    // to Int.
                    onGoodsItemClicked(v.getTag(R.id.position) as Int)
                }
            recyclerView.adapter = adapter
            //刷新商品
            helper.bindAdapterData(pojos, adapter, pageId, 4)

            dialogView.findViewById<View>(R.id.vChange)!!
                .setOnClickListener(GoodsRefreshClickListener(pageId, this, helper, pojos, 4))

        }
    }

    /**
     * lastIndex is where the last shown goods sits in pojos. For example, if pojos[4..7] are
     * shown, it is 7. last() needs the shown list to be non-empty.
     */
    private fun createLastItemResult(adapter: BaseQuickAdapter<CommodityBean, BaseViewHolder>) =
        LyGoodsDialogResult(successful = true,
            closed = true,
            lastIndex = pojos.indexOf(adapter.data.last()),)

    override fun onAdClose(model: OsAdCommModel<*>?) {
        val adapter = this.adapter ?: return

        //处理广告关闭回调时重新显示广告的等待操作
        if (model?.closeShowAgain == true) {
            // The coroutine resumes the caller only after showGoodsMemberDialog returns, so the
            // original caller keeps waiting while the dialog is shown again. It uses the adapter
            // captured here.
            AppScope.scope.launch {
                helper.showGoodsMemberDialog(life, pojos, positionId, pageId)
                if (block.isActive) {
                    block.resume(createLastItemResult(adapter))
                }
            }
        } else if (block.isActive) {
            block.resume(createLastItemResult(adapter))
        }

        //商品入口弹窗点击
        LyShoppingStatisticHelper.goodsEntryPopupClick(pageId,
            "会员推荐——点击关闭",
            this.adapter?.data?.let { helper.getAdapterData(it) },)
    }

    /**
     * A failed ad resumes with successful = false, so the caller is not left suspended.
     */
    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        if (block.isActive) {
            block.resume(LyGoodsDialogResult(successful = false))
        }
    }

    /**
     * Reports the popup as shown when the ad is exposed.
     */
    override fun onAdExposed(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupShow(pageId)
    }
}
