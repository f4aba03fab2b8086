/*
 * Shows the home retain dialog once its ad loads, hosting the ad view and an auto-paging carousel
 * of commodities, and reports the result to a suspended coroutine. onAdSuccess fills the shared
 * fields dialog, adapter, recyclerView, layoutManager and scrollDuration. ScrollHandler,
 * TouchPauseListener and the click listeners then read these fields or call back into
 * openGoodsPage and onAdClose. Opening goods, closing and clicking the ad resume with true, and an
 * error resumes with false. Every resume is guarded by isActive, so only the first one counts.
 */
package com.module.shopping.helper

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager
import com.comm.common_sdk.base.http.HostUrls
import com.comm.common_sdk.utils.setupOverFlyingLayoutManager
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyShoppingStatisticHelper
import com.cyberia.sky.R
import com.module.shopping.adapter.LyHomeShoppingRetainAdapter
import com.service.user.bean.CommodityBean
import kotlin.coroutines.resume
import org.simple.eventbus.EventBus
import unnamed.AdListener
import unnamed.ConfigHelper
import unnamed.ScreenUtils
import kotlinx.coroutines.CancellableContinuation
import unnamed.ViewAnimUtils.animateView

/** 首页挽留弹窗的广告监听 */
internal class RetainDialog(
    private val helper: LyHomeDialogHelper,
    private val commodityList: MutableList<CommodityBean>?,
    private val index: Int,
    private val statisticName: String?,
    private val continuation: CancellableContinuation<Boolean>
) : AdListener {
    /**
     * Returns without resuming when the adapter is missing or empty. Otherwise position must be a
     * valid index into the adapter data.
     */
    internal fun openGoodsPage(position: Int) {
        val list = adapter?.getData() ?: return
        if (list.isEmpty()) return
        if (continuation.isActive) continuation.resume(true)
        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.SHOPPING_TAB))
        val goodsBean = adapter!!.getData()[position]
        // When ConfigHelper.isAogcdEnabled() is true, "/confirm" is added after the uuid path. If
        // weatherServerDelegate is null, no page opens, but the coroutine has already resumed.
        helper.weatherServerDelegate?.openWebPage(
            HostUrls.getGoodsHostWithOverride() +
                    if (ConfigHelper.isAogcdEnabled()) "/transfer?f=/goods/" + goodsBean.uuid + "/confirm"
                    else "/transfer?f=/goods/" + goodsBean.uuid
        )
    }

    var dialog: TsBaseCenterDialogLife? = null
    var adapter: LyHomeShoppingRetainAdapter? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: TsOverFlyingLayoutManager? = null
    /**
     * Milliseconds between automatic page turns; onAdSuccess overwrites it.
     */
    var scrollDuration: Long = 3000L
    /**
     * The message code that ScrollHandler and TouchPauseListener use to schedule and cancel
     * paging.
     */
    internal val startWhat: Int = 1
    /**
     * Handler() binds to the Looper of the constructing thread, so RetainDialog must be created on
     * a thread that has one.
     */
    var scrollHandler: ScrollHandler = ScrollHandler(this)

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        // A close that arrives before onAdSuccess has built the adapter is ignored, and the
        // coroutine stays suspended.
        if (adapter == null) return
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdError(model: OsAdCommModel<*>?, code: Int, message: String?) {
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(false)
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        LyShoppingStatisticHelper.goodsDetainPopupShow(statisticName)
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        val adView = model?.adView ?: return

        TsBaseCenterDialogLife(helper.activity, R.layout.ly_dialog_home_retain)
            .also { dialogLife ->
                dialog = dialogLife
                dialogLife.getDialogView().setBackgroundColor(
                    ContextCompat.getColor(helper.activity, R.color.color_dialog_bg_90)
                )

                // Pulses the background from full opacity to 0.3 three times over 9 seconds.
                ObjectAnimator
                    .ofFloat(dialogLife.getDialogView().findViewById<View>(R.id.ivBg), "alpha", 1f, 0.3f, 1f, 0.3f, 1f, 0.3f, 1f)
                    .apply {
                        duration = 9000
                        start()
                    }

                val ylist = model.getYywList()
                // Falls back to 3000 ms when the list is null or empty, or when its first entry
                // has no duration.
                this@RetainDialog.scrollDuration = ylist?.getOrNull(0)?.scrollDuration ?: 3000L

                dialogLife.getDialogView().findViewById<ViewGroup>(R.id.adContainer)!!.addView(adView)
                val rootView = dialogLife.getDialogView().findViewById<View>(R.id.rootView)!!
                rootView.animateView(R.anim.ts_dialog_enter_scale_anim)

                recyclerView = dialogLife.getDialogView().findViewById(R.id.recyclerView)
                // Multiplication comes first: a width of 1080 gives 1080 * 6 = 6480, then 6480 / 375 =
                // 17.
                val width = ScreenUtils.getScreenWidth(helper.activity) * 6 / 375
                layoutManager = recyclerView!!.setupOverFlyingLayoutManager(
                    0.8f,
                    width,
                    maxVisibleItemCount = Int.MAX_VALUE
                )

                recyclerView!!.setOnTouchListener(TouchPauseListener(this))
                // The first automatic page turn fires one scrollDuration after setup, and
                // ScrollHandler then reschedules itself.
                scrollHandler.sendEmptyMessageDelayed(startWhat, scrollDuration)

                adapter = LyHomeShoppingRetainAdapter(ItemClickListener(this, statisticName, helper))
                recyclerView!!.setAdapter(adapter)
                val dataList = this@RetainDialog.commodityList
                adapter!!.setNewData(dataList)

                layoutManager!!.setOnPageChangeListener(PageChangeListener(adapter!!))

                if (!dataList.isNullOrEmpty()) {
                    // 默认选中下一项，结果为 0 时改用第二项
                    var position = (this@RetainDialog.index + 1) % dataList.size
                    if (position == 0) position = 1 % dataList.size
                    recyclerView!!.scrollToPosition(position)
                    // Selects through clickTag as well as scrolling, so the buy button targets the
                    // item that is shown first.
                    adapter!!.clickTag(position)
                }

                dialogLife.getDialogView().findViewById<View>(R.id.vCancel)!!
                    .setOnClickListener(CancelClickListener(this, model, statisticName, helper))
                dialogLife.getDialogView().findViewById<View>(R.id.vConfirm)!!
                    .setOnClickListener(BuyClickListener(this, adapter!!, statisticName, helper))
                dialogLife.setTouchOut(false)
                dialogLife.setCancel(false)
                dialogLife.show()
            }
    }
}
