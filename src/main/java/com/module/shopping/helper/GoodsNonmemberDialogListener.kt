/*
 * Runs a center dialog that shows an ad view above an auto-scrolling, page-snapping list of
 * commodities, and reports how the dialog ended through the suspended continuation. The ad
 * callbacks are the entry points. onAdSuccess inflates the layout, builds the list and starts a
 * handler loop that advances one item every scrollDuration milliseconds. Goods clicks, ad clicks,
 * close and errors stop that loop. Each exit checks block.isActive before resuming it, so only the
 * first exit decides the result. recyclerView, adapter and layoutManager stay null until
 * onAdSuccess, and the handler and onAdClose return early while they are null.
 */
package com.module.shopping.helper

import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager
import com.comm.common_sdk.base.http.HostUrls
import com.comm.common_sdk.utils.setupOverFlyingLayoutManager
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.cyberia.sky.R
import com.module.shopping.adapter.LyHomeShoppingNonmemberAdapter
import com.module.shopping.helper.pojo.LyGoodsDialogResult
import com.service.user.bean.CommodityBean
import org.simple.eventbus.EventBus
import kotlinx.coroutines.CancellableContinuation
import unnamed.AdListener
import unnamed.ConfigHelper
import unnamed.AppScope
import unnamed.ViewAnimUtils.animateView
import kotlinx.coroutines.launch

class GoodsNonmemberDialogListener(
    private val dialog: TsBaseCenterDialogLife,
    private val helper: LyHomeDialogHelper,
    private val pojos: List<CommodityBean>,
    private val block: CancellableContinuation<LyGoodsDialogResult>,
    private val statisticSource: String,
    private val entryTag: String
) : AdListener {

    /**
     * Delay in milliseconds between automatic steps. onAdSuccess resets it to 3000 and may replace
     * it with the value from the ad's first list entry.
     */
    var scrollDuration = 3000L

    /**
     * The single message id drives the auto-scroll loop. Removing it before each send keeps at
     * most one step pending.
     */
    private val messageId = 1
    var recyclerView: RecyclerView? = null
    var adapter: LyHomeShoppingNonmemberAdapter? = null
    var layoutManager: TsOverFlyingLayoutManager? = null

    // Scrolls the goods list to the next item and schedules the following step
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == messageId) {
                val recyclerView = recyclerView ?: return
                val adapter = adapter ?: return
                val layoutManager = layoutManager ?: return

                // On the last item nothing scrolls, but the message is still rescheduled. With 5
                // items and currentPosition 4, the loop keeps ticking without moving until someone
                // removes the message.
                if (layoutManager.currentPosition != adapter.data.size - 1) {
                    recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 1)
                }

                val messageId = messageId
                removeMessages(messageId)
                sendEmptyMessageDelayed(messageId, scrollDuration)
            }
        }
    }

    /**
     * position is the index read from the clicked view's tag. The method resumes with a plain
     * success result that carries no retain data, stops the auto-scroll and posts a tab event. It
     * then opens the goods page and logs the click.
     */
    private fun onGoodsClicked(position: Int) {
        val adapter = adapter
        if (adapter == null || adapter.data.isNullOrEmpty()) {
            return
        }

        if (block.isActive) {
            val result = LyGoodsDialogResult(true)
            block.resumeWith(Result.success(result))
        }
        handler.removeMessages(messageId)
        val tabItem = TsHomeTabEvent(LyMainTabItem.SHOPPING_TAB)
        EventBus.getDefault().post(tabItem)

        val commodityBean = adapter.data[position]
        // The URL is the goods host plus a transfer path holding the uuid. For uuid "abc" with the
        // config flag on, it becomes host + "/transfer?f=/goods/abc/confirm"; with the flag off,
        // "/confirm" is left out.
        helper.weatherServerDelegate?.openWebPage(buildString {
            append(HostUrls.getGoodsHostWithOverride())
            if (ConfigHelper.isAogcdEnabled()) {
                append("/transfer?f=/goods/")
                append(commodityBean.uuid)
                append("/confirm")
            } else {
                append("/transfer?f=/goods/")
                append(commodityBean.uuid)
            }
        })

        val source = statisticSource
        val actionData = this.adapter?.data?.let {
            helper.getAdapterData(it)
        }
        val eventValue = "非会员推荐——点击商品"
        LyShoppingStatisticHelper.goodsEntryPopupClick(source, eventValue, actionData)
    }

    override fun onAdClicked(ad: OsAdCommModel<*>?) {
        handler.removeMessages(messageId)
        val adapter = adapter
        adapter?.release()
        if (block.isActive) {
            val result = LyGoodsDialogResult(true)
            block.resumeWith(Result.success(result))
        }
    }

    override fun onAdClose(ad: OsAdCommModel<*>?) {
        val layoutManager = layoutManager ?: return
        val adapter = adapter ?: return

        // The closed ad's list stops scrolling; a shown-again dialog gets its own listener.
        handler.removeMessages(messageId)
        // With closeShowAgain, block is not resumed here. The adapter, layout manager,
        // continuation and this listener are handed to awaitNonmemberAdClose in the app scope.
        // Otherwise the adapter is released and block resumes with the position from buildResult.
        if (ad != null && ad.closeShowAgain) {
            AppScope.launch {
                awaitNonmemberAdClose(
                    helper,
                    dialog,
                    pojos,
                    entryTag,
                    statisticSource,
                    adapter,
                    block,
                    this@GoodsNonmemberDialogListener,
                    layoutManager
                )
            }
        } else {
            adapter.release()
            if (block.isActive) {
                val result = buildResult(adapter, layoutManager)
                block.resumeWith(Result.success(result))
            }
        }

        // The close statistic is reported in both branches.
        val source = statisticSource
        val actionData = this.adapter?.data?.let {
            helper.getAdapterData(it)
        }
        val eventValue = "非会员推荐——点击关闭"
        LyShoppingStatisticHelper.goodsEntryPopupClick(source, eventValue, actionData)
    }

    /**
     * Unlike the other exits, an error resumes with success false.
     */
    override fun onAdError(ad: OsAdCommModel<*>?, code: Int, message: String?) {
        handler.removeMessages(messageId)
        val adapter = adapter
        adapter?.release()
        if (block.isActive) {
            val success = false
            val result = LyGoodsDialogResult(success)
            block.resumeWith(Result.success(result))
        }
    }

    override fun onAdExposed(ad: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsEntryPopupShow(statisticSource)
    }

    /**
     * Maps the carousel position to an index into pojos. A position at or past the last index
     * gives lastIndex. Any other position gives pojos.indexOf of that item, which is -1 if it is
     * absent. Empty data has a lastIndex of -1, so the first branch returns -1.
     */
    fun buildResult(
        adapter: LyHomeShoppingNonmemberAdapter,
        layoutManager: TsOverFlyingLayoutManager
    ): LyGoodsDialogResult {
        val data = adapter.data

        val isSelected = true
        val selectedPosition = if (layoutManager.currentPosition >= data.lastIndex) {
            data.lastIndex
        } else {
            pojos.indexOf(data[layoutManager.currentPosition])
        }
        return LyGoodsDialogResult(true, isSelected, selectedPosition)
    }

    /**
     * Without an ad or adView this returns silently, leaving no list, no scroll loop and block
     * unresumed.
     */
    override fun onAdSuccess(ad: OsAdCommModel<*>?) {
        if (ad == null) {
            return
        }
        val adView = ad.adView ?: return

        val dialogView = dialog.dialogView
        val container = dialogView.findViewById<ViewGroup>(R.id.container)!!
        helper.activity.layoutInflater.inflate(R.layout.ly_dialog_home_member, container, true)

        val list = ad.yywList
        // Resetting before the override keeps a repeated success from inheriting an earlier
        // duration.
        scrollDuration = 3000L
        val firstOrNull = list?.getOrNull(0)
        if (firstOrNull != null) {
            scrollDuration = firstOrNull.scrollDuration
        }

        val adContainer = dialogView.findViewById<ViewGroup>(R.id.adContainer)!!
        adContainer.addView(adView)

        dialogView.findViewById<View>(R.id.rootView)!!.animateView(R.anim.ts_dialog_enter_scale_anim)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)!!
        this.recyclerView = recyclerView
        layoutManager = recyclerView.setupOverFlyingLayoutManager(
            1f,
            0,
            false,
            Int.MAX_VALUE,
            false
        )

        // Snapping makes each fling or smooth scroll settle on exactly one item.
        val pageSnapHelper = PagerSnapHelper()
        pageSnapHelper.attachToRecyclerView(recyclerView)

        // Touching the list pauses auto-scrolling until the gesture ends
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.removeMessages(messageId)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> {
                    val messageId = messageId
                    handler.removeMessages(messageId)
                    val delayMills = scrollDuration
                    handler.sendEmptyMessageDelayed(messageId, delayMills)
                }
            }
            // Returning false leaves the event unconsumed, so dragging and item clicks still work.
            false
        }

        // The first step fires after scrollDuration. The adapter is assigned later in this same
        // call, so it is already set when the handler runs.
        val messageId = messageId
        val delayMills = scrollDuration
        handler.sendEmptyMessageDelayed(messageId, delayMills)

        val adapter = LyHomeShoppingNonmemberAdapter(View.OnClickListener { view ->
            Tracker.onClick(view)
            onGoodsClicked(view.getTag(R.id.position) as Int)
        })
        this.adapter = adapter
        recyclerView.adapter = adapter
        adapter.setNewData(pojos)
    }
}
