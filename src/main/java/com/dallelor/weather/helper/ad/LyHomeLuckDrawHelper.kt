/*
 * Shows a home-screen lucky-draw promotion dialog built around a loaded ad, and reports whether it
 * was shown and handled. showContent waits for the delay configured for the ad position, then runs
 * the group-product flow or the single-product flow, and passes the Boolean to the callback. Each
 * flow fetches products (and zones for the group flow), loads an ad for its position, and on
 * success builds a non-cancelable dialog that hosts the ad view. The flow suspends until a product
 * click, an ad click, a close or an error settles it. Products already shown are remembered in
 * MmkvStore so that "change" and later dialogs rotate through unseen items.
 */
package com.dallelor.weather.helper.ad

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.utils.setupGridLayoutManager
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.common.webviewservice.OsAppJsActionService
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyLuckDrawStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.helper.ad.adapter.LyHomeLuckDrawFourProductAdapter
import com.dallelor.weather.helper.ad.adapter.LyHomeLuckDrawTwoProductAdapter
import com.service.main.WeatherMainService
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.ZonePojo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import org.simple.eventbus.EventBus
import unnamed.AdCloseReporter
import unnamed.AdListener
import unnamed.AppScope
import unnamed.CornerRadiusTransform
import unnamed.CoroutineDispatchers
import unnamed.ClickGuard as FastClickUtils
import unnamed.FloatFormatter
import unnamed.ImageLoader
import unnamed.LuckDrawLinks
import unnamed.AdManager as LyAdManager
import unnamed.MmkvStore
import unnamed.HomeDialogResultCallback
import unnamed.ScreenUtils
import unnamed.ServiceLocator

/**
 * The activity hosts the dialogs, ad loads and navigation, and the callback receives one Boolean
 * per showContent call.
 */
class LyHomeLuckDrawHelper(
    val mActivity: FragmentActivity,
    val mCallback: HomeDialogResultCallback
) {
    /**
     * The service is looked up once, on first read of weatherMainService, and may be null if the
     * locator has none registered.
     */
    private val weatherMainServiceLazy: Lazy<WeatherMainService?> =
        lazy { ServiceLocator.getInstance().getService(WeatherMainService::class.java) }
    val weatherMainService: WeatherMainService? by weatherMainServiceLazy

    /**
     * Resolved lazily like the main service. A null user service leaves "payType" null in the
     * navigation bundle.
     */
    private val userServiceLazy: Lazy<UserService?> =
        lazy { ServiceLocator.getInstance().getService(UserService::class.java) }
    val userService: UserService? by userServiceLazy

    /**
     * Runs on AppScope, so the wait and the dialog flow are not tied to the activity's lifecycle.
     * Only orders "5" and "6" do anything; any other value reports false at once without a delay.
     */
    fun showContent(order: String) = AppScope.launch(CoroutineDispatchers.scope) {
        // Each branch waits for the configured delay of the same ad position that its loader uses
        // by default before it requests data. For example, a dst of 2 gives a 2000 ms wait before
        // loading.
        val result = when (order) {
            "5" -> {
                delay(getDstMillis("ly_choujiang_popup_3.0"))
                loadLuckDrawFifth()
            }
            "6" -> {
                delay(getDstMillis("ly_choujiang_product_3.0"))
                loadLuckDrawSixth()
            }
            else -> false
        }
        // Called exactly once per launch, after the chosen loader has resumed. This can be long
        // after the dialog first appears, because the loaders only return on click, close or
        // failure.
        mCallback.onResult(result)
    }

    /**
     * Suspends until the group-product dialog is settled. It returns false when there are no
     * products or no zones, the ad has no view, the ad style is not one of the three known styles,
     * or the ad errors. It returns true on a product click, an ad click or a close.
     */
    suspend fun loadLuckDrawFifth(
        position: String = "ly_choujiang_popup_3.0",
        elementContent: String = "活动宣传弹窗v2.10"
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            LyLuckDrawRequest.getProductGroupRecommend { pojos ->
                if (pojos.isNullOrEmpty()) {
                    // Every resume in this flow is guarded by isActive, so whichever outcome comes
                    // first wins and later callbacks cannot resume twice.
                    if (continuation.isActive) continuation.resume(false)
                    return@getProductGroupRecommend
                }
                // Zones are fetched only after products are known to be non-empty, and both lists
                // are captured by the listener below.
                LyLuckDrawRequest.getAllZone { zones ->
                    if (zones.isNullOrEmpty()) {
                        if (continuation.isActive) continuation.resume(false)
                        return@getAllZone
                    }
                    // A mutable holder lets the listener methods share the dialog that onAdSuccess
                    // creates, so click and close handlers can dismiss or report on it later.
                    val dialogHolder = Ref.ObjectRef<TsBaseCenterDialogLife?>()
                    val adParams = OsAdRequestParams()
                    adParams.setActivity(mActivity).setAdPosition(position)
                    LyAdManager.getInstance().loadAd(adParams, object : AdListener {
                        // The adapter is assigned by whichever show*Dialog method runs. It stays
                        // null until then, so onItemClick and the statistics calls see no data
                        // before a dialog exists.
                        var adapter: BaseQuickAdapter<CommodityBean, BaseViewHolder>? = null

                        // Shared handler for the adapter's item clicks and for onAdClicked, which
                        // passes position 0, the first product. It returns without resuming while
                        // the adapter has no data, so the flow keeps waiting.
                        private fun onItemClick(position: Int, adStyle: String?) {
                            if (adapter?.data.orEmpty().isEmpty()) return
                            // Resumes before the dialog is dismissed and before navigation, so the
                            // suspended caller already sees true when the detail screen opens.
                            if (continuation.isActive) continuation.resume(true)
                            dialogHolder.element?.dismiss()

                            // Switches the home screen to the lucky-draw tab before the product
                            // detail route opens over it.
                            EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.LUCK_DRAW_TAB))

                            val bundle = Bundle()
                            // position must index the adapter's current data. Item clicks read it
                            // from the clicked view's R.id.position tag.
                            bundle.putInt("id", adapter!!.data[position].id)
                            bundle.putBoolean("payNow", true)
                            bundle.putString("payType", userService?.getDeviceId(mActivity))
                            bundle.putString("bussType", "2")
                            // Tells the detail screen which layout the click came from:
                            // three-product maps to "3", two-product to "2", and anything else,
                            // including the four-product style, to "1".
                            bundle.putString(
                                "dialogSource", when (adStyle) {
                                    "home_luck_draw_three_product" -> "3"
                                    "home_luck_draw_two_product" -> "2"
                                    else -> "1"
                                }
                            )
                            ServiceLocator.getInstance().build("/luckdraw/GroupProductDetailActivity")
                                .with(bundle)
                                .navigation(mActivity)

                            // The statistic reports the names of every product currently listed,
                            // not just the one that was clicked.
                            LyLuckDrawStatisticHelper.choujiangEntryClick(
                                elementContent, "点击进入",
                                adapter?.data?.joinCommodityNames()
                            )
                        }

                        // Builds the four-product dialog. The ad view is placed in adContainer,
                        // the products are shown in a two-column grid fed four unseen products,
                        // and the rule and change buttons are wired up. Outside touches and cancel
                        // are turned off before show, so the handlers below decide when it closes.
                        private fun showFourProductDialog(adView: View, adStyle: String?) {
                            dialogHolder.element = TsBaseCenterDialogLife(mActivity, R.layout.ly_dialog_home_luck_draw_four_product)
                            val view = dialogHolder.element!!.dialogView
                            val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)!!
                            adContainer.addView(adView)
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
                            recyclerView.setupGridLayoutManager(2, 1)
                            adapter = LyHomeLuckDrawFourProductAdapter(zones, object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    // Assumes the adapter tags every clickable item view with its
                                    // Int position. A missing tag would fail this cast.
                                    onItemClick(v!!.getTag(R.id.position) as Int, adStyle)
                                }
                            })
                            recyclerView.adapter = adapter

                            // The first fill records these four products as shown, under the group
                            // history key.
                            refreshAdapterData(pojos, adapter, elementContent, 4, true)

                            view.findViewById<View>(R.id.vRule)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    // Rapid repeat taps are ignored before the rules page opens or
                                    // any statistic is sent.
                                    if (FastClickUtils.isFastClick()) return
                                    val jsActionService =
                                        ServiceLocator.getInstance().getService(OsAppJsActionService::class.java)
                                    jsActionService?.openUrl(LuckDrawLinks.RULE)

                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击活动规则",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                }
                            })
                            // The "change" button logs the products currently listed, then swaps
                            // in the next unseen four. Once fewer than four unseen remain, the
                            // history resets and picking starts over.
                            view.findViewById<View>(R.id.vChange)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (FastClickUtils.isFastClick()) return
                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击换一组商品",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                    refreshAdapterData(pojos, adapter, elementContent, 4, true)
                                }
                            })
                            // Both flags are set before show(). The dialog then leaves the screen
                            // only through the dismiss or close-report paths in this listener.
                            dialogHolder.element?.setTouchOut(false)
                            dialogHolder.element?.setCancel(false)
                            dialogHolder.element?.show()
                        }

                        // Same structure as the four-product dialog, but it uses a three-column
                        // grid fed three products. It reuses the two-product adapter class with
                        // the three-product layout.
                        private fun showThreeProductDialog(adView: View, adStyle: String?) {
                            dialogHolder.element = TsBaseCenterDialogLife(mActivity, R.layout.ly_dialog_home_luck_draw_three_product)
                            val view = dialogHolder.element!!.dialogView
                            val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)!!
                            adContainer.addView(adView)
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
                            recyclerView.setupGridLayoutManager(3, 0)
                            adapter = LyHomeLuckDrawTwoProductAdapter(zones, object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    onItemClick(v!!.getTag(R.id.position) as Int, adStyle)
                                }
                            })
                            recyclerView.adapter = adapter

                            // Three products are drawn from the same group history as the other
                            // layouts, so switching between layouts still avoids repeats.
                            refreshAdapterData(pojos, adapter, elementContent, 3, true)

                            view.findViewById<View>(R.id.vRule)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (FastClickUtils.isFastClick()) return
                                    val jsActionService =
                                        ServiceLocator.getInstance().getService(OsAppJsActionService::class.java)
                                    jsActionService?.openUrl(LuckDrawLinks.RULE)

                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击活动规则",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                }
                            })
                            // The swap draws three fresh products and logs the previous set first,
                            // so the statistic describes what the user chose to replace.
                            view.findViewById<View>(R.id.vChange)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (FastClickUtils.isFastClick()) return
                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击换一组商品",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                    refreshAdapterData(pojos, adapter, elementContent, 3, true)
                                }
                            })
                            // Same non-cancelable setup as the other group dialogs.
                            dialogHolder.element?.setTouchOut(false)
                            dialogHolder.element?.setCancel(false)
                            dialogHolder.element?.show()
                        }

                        // The smallest layout: a two-column grid with two products.
                        private fun showTwoProductDialog(adView: View, adStyle: String?) {
                            dialogHolder.element = TsBaseCenterDialogLife(mActivity, R.layout.ly_dialog_home_luck_draw_two_product)
                            val view = dialogHolder.element!!.dialogView
                            val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)!!
                            adContainer.addView(adView)
                            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
                            recyclerView.setupGridLayoutManager(2, 0)
                            adapter = LyHomeLuckDrawTwoProductAdapter(zones, object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    onItemClick(v!!.getTag(R.id.position) as Int, adStyle)
                                }
                            })
                            recyclerView.adapter = adapter
                            // Recorded under the group history key, like the three- and
                            // four-product fills.
                            refreshAdapterData(pojos, adapter, elementContent, 2, true)

                            view.findViewById<View>(R.id.vRule)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (FastClickUtils.isFastClick()) return
                                    val jsActionService =
                                        ServiceLocator.getInstance().getService(OsAppJsActionService::class.java)
                                    jsActionService?.openUrl(LuckDrawLinks.RULE)

                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击活动规则",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                }
                            })
                            // Each press consumes two more products from the unseen pool and
                            // rewrites the stored history.
                            view.findViewById<View>(R.id.vChange)!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (FastClickUtils.isFastClick()) return
                                    LyLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent, "点击换一组商品",
                                        adapter?.data?.joinCommodityNames()
                                    )
                                    refreshAdapterData(pojos, adapter, elementContent, 2, true)
                                }
                            })
                            // Same non-cancelable setup as the other group dialogs.
                            dialogHolder.element?.setTouchOut(false)
                            dialogHolder.element?.setCancel(false)
                            dialogHolder.element?.show()
                        }

                        // Picks the dialog layout from the ad's style. With a known style the flow
                        // stays suspended until a click or close. With an unknown style it resumes
                        // false and shows nothing.
                        override fun onAdSuccess(bean: OsAdCommModel<*>?) {
                            if (bean == null || bean.adView == null) {
                                if (continuation.isActive) continuation.resume(false)
                                return
                            }
                            // Repeats the null check as a smart-cast source. After the guard
                            // above, this line cannot return.
                            val adView = bean.adView ?: return

                            when (bean.adStyle) {
                                "home_luck_draw_four_product" -> showFourProductDialog(
                                    adView,
                                    bean.adStyle
                                )
                                "home_luck_draw_three_product" -> showThreeProductDialog(
                                    adView,
                                    bean.adStyle
                                )
                                "home_luck_draw_two_product" -> showTwoProductDialog(
                                    adView,
                                    bean.adStyle
                                )

                                else -> {
                                    if (continuation.isActive) continuation.resume(false)
                                }
                            }
                        }

                        override fun onAdExposed(bean: OsAdCommModel<*>?) {
                        }

                        // A click on the ad itself acts like tapping the first product in the
                        // list.
                        override fun onAdClicked(bean: OsAdCommModel<*>?) {
                            bean?.let {
                                onItemClick(0, bean.adStyle)
                            }
                        }

                        // If the ad asks to show again, a new load of the same position runs
                        // first. This flow resumes true only after that nested dialog has settled.
                        // Otherwise it resumes true at once.
                        override fun onAdClose(bean: OsAdCommModel<*>?) {
                            if (bean != null && bean.closeShowAgain) {
                                AppScope.launch {
                                    loadLuckDrawFifth(position, elementContent)
                                    if (continuation.isActive) continuation.resume(true)
                                }
                            } else if (continuation.isActive) {
                                continuation.resume(true)
                            }
                            // With a bean, the close is handed to AdCloseReporter with the
                            // position's close style and the current dialog. Without a bean, the
                            // dialog is simply dismissed.
                            if (bean != null) {
                                val closeType = LyAdManager.getInstance().getCloseStyle(bean.adPosition)
                                AdCloseReporter.report(dialogHolder.element, mActivity, closeType)
                            } else {
                                dialogHolder.element?.dismiss()
                            }
                            LyLuckDrawStatisticHelper.choujiangEntryClick(
                                elementContent, "关闭",
                                adapter?.data?.joinCommodityNames()
                            )
                        }

                        // A load failure always settles the flow as not shown, whatever the code
                        // or message.
                        override fun onAdError(bean: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                            if (continuation.isActive) continuation.resume(false)
                        }
                    })
                }
            }
        }

    /**
     * Suspends until the single-product dialog is settled. Only the product list is needed here.
     * The result is false on empty products, a missing ad view or an ad error, and true on an ad
     * click with a chosen product or on close.
     */
    suspend fun loadLuckDrawSixth(
        position: String = "ly_choujiang_product_3.0",
        elementContent: String = "单品宣传弹窗v2.10"
    ): Boolean =
        suspendCancellableCoroutine { continuation ->
            LyLuckDrawRequest.getProductGroupRecommend { pojos ->
                if (pojos.isNullOrEmpty()) {
                    // With no products there is nothing to show, so the flow ends before any ad is
                    // requested.
                    if (continuation.isActive) continuation.resume(false)
                    return@getProductGroupRecommend
                }

                // Shared by onAdSuccess, which creates the dialog, and by the click and close
                // handlers, which dismiss or report it.
                val dialogHolder = Ref.ObjectRef<TsBaseCenterDialogLife?>()
                val adParams = OsAdRequestParams()
                adParams.setActivity(mActivity).setAdPosition(position)
                LyAdManager.getInstance().loadAd(adParams, object : AdListener {
                    // The product on display. onAdClicked reads it, and it stays null until
                    // bindDialogView picks one.
                    var commodity: CommodityBean? = null

                    // Fills the dialog with one unseen product and rewires the rule and change
                    // buttons. It is called again on each change press, which picks another
                    // product and replaces both listeners.
                    private fun bindDialogView(dialogView: View) {
                        // Uses the group history key even though one product is picked, so
                        // single-product picks and group picks share the same shown list.
                        val commodityBean = pojos.pickUnShownProducts(1, true).getOrNull(0)
                        if (commodityBean != null) {
                            commodity = commodityBean
                            val zoneId = commodityBean.luckDrawZone
                            // The text and image fields are filled only when the zone request
                            // calls back. A null zone falls back to a default ZonePojo rather than
                            // skipping the update.
                            LyLuckDrawRequest.getZone({ p ->
                                val pojo = p ?: ZonePojo()

                                dialogView.findViewById<TextView>(R.id.tvSurplus)!!
                                    .text = "仅剩${pojo.random()}件"
                                // The first entry of the price list gives the original price. An
                                // empty list shows "0". A formatted value ending in ".0" loses
                                // that suffix, so "99.0" displays as "99" while "99.5" is kept.
                                dialogView.findViewById<TextView>(R.id.tvCommodityPrice)!!
                                    .text = "原价:${
                                    if (commodityBean.commodityPriceList.isEmpty()) "0"
                                    else FloatFormatter.getFloatStr1(
                                        commodityBean.commodityPriceList[0].commodityPrice
                                    ).removeSuffix(".0")
                                }元"
                                // Replacing the flags strikes through the original price and keeps
                                // anti-aliasing. Any other paint flags on that view are cleared.
                                dialogView.findViewById<TextView>(R.id.tvCommodityPrice)!!.paint.flags =
                                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                // The display price follows the same empty-list and ".0" rules as
                                // the original price, but reads the price field.
                                dialogView.findViewById<TextView>(R.id.tvPrice)!!
                                    .text = if (commodityBean.commodityPriceList.isEmpty()) "0"
                                else FloatFormatter.getFloatStr1(
                                    commodityBean.commodityPriceList[0].price
                                ).removeSuffix(".0")
                                dialogView.findViewById<TextView>(R.id.tvCommodityName)!!
                                    .text = commodityBean.commodityName
                                val photoView = dialogView.findViewById<ImageView>(R.id.ivProduct)!!
                                // The product image is center-cropped and then rounded by 10 dp on
                                // all four corners.
                                val cornerRadiusTransform = CornerRadiusTransform(
                                    mActivity, ScreenUtils.dpToPx(mActivity, 10f)
                                )
                                cornerRadiusTransform.setCorners(true, true, true, true)
                                val options = RequestOptions()
                                    .transform(CenterCrop(), cornerRadiusTransform)
                                ImageLoader.loadImage(
                                    mActivity,
                                    photoView, commodityBean.commodityCoverUrl, options
                                )

                                // The show statistic fires only after the zone callback has filled
                                // the view, once per product displayed.
                                LyLuckDrawStatisticHelper.choujiangEntryShow(elementContent, commodityBean.commodityName)
                            }, zoneId)
                        }

                        // Listeners capture the commodityBean from this call. After a change, the
                        // next bindDialogView installs new listeners with the new product.
                        dialogView.findViewById<View>(R.id.vRule)!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Tracker.onClick(v)
                                if (FastClickUtils.isFastClick()) return
                                val jsActionService =
                                    ServiceLocator.getInstance().getService(OsAppJsActionService::class.java)
                                jsActionService?.openUrl(LuckDrawLinks.RULE)

                                LyLuckDrawStatisticHelper.choujiangEntryClick(
                                    elementContent, "点击活动规则",
                                    commodityBean?.commodityName
                                )
                            }
                        })

                        // Rebinding happens before the statistic. The logged name is still the
                        // product that was replaced, because it is captured from the previous
                        // call.
                        dialogView.findViewById<View>(R.id.vChange)!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Tracker.onClick(v)
                                if (FastClickUtils.isFastClick()) return
                                bindDialogView(dialogView)
                                LyLuckDrawStatisticHelper.choujiangEntryClick(
                                    elementContent, "点击换一组商品",
                                    commodityBean?.commodityName
                                )
                            }
                        })
                    }

                    // Creates the single-product dialog with the ad view inside it and binds the
                    // first product. Then it shows the dialog with outside touch and cancel off,
                    // and leaves the flow suspended until a click or close.
                    override fun onAdSuccess(bean: OsAdCommModel<*>?) {
                        if (bean == null || bean.adView == null) {
                            if (continuation.isActive) continuation.resume(false)
                            return
                        }
                        // Repeats the null check as a smart-cast source. After the guard above,
                        // this line cannot return.
                        val adView = bean.adView ?: return

                        dialogHolder.element = TsBaseCenterDialogLife(mActivity, R.layout.ly_dialog_home_luck_draw_2100)
                        val dialogView = dialogHolder.element!!.dialogView
                        val adContainer = dialogView.findViewById<ViewGroup>(R.id.adContainer)!!
                        adContainer.addView(adView)

                        bindDialogView(dialogView)

                        dialogHolder.element?.setTouchOut(false)
                        dialogHolder.element?.setCancel(false)
                        dialogHolder.element?.show()
                    }

                    override fun onAdExposed(bean: OsAdCommModel<*>?) {
                    }

                    // Ignored until a product has been picked. In that case the flow keeps waiting
                    // for a close or error instead of resuming.
                    override fun onAdClicked(bean: OsAdCommModel<*>?) {
                        if (commodity == null) return
                        if (continuation.isActive) continuation.resume(true)
                        dialogHolder.element?.dismiss()

                        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.LUCK_DRAW_TAB))

                        val bundle = Bundle()
                        bundle.putInt("id", commodity!!.id)
                        bundle.putBoolean("payNow", true)
                        bundle.putString("payType", userService?.getDeviceId(mActivity))
                        bundle.putString("bussType", "2")
                        // "4" marks the single-product dialog as the source, unlike "1" to "3"
                        // used by the group layouts.
                        bundle.putString("dialogSource", "4")
                        ServiceLocator.getInstance().build("/luckdraw/GroupProductDetailActivity")
                            .with(bundle)
                            .navigation(mActivity)

                        LyLuckDrawStatisticHelper.choujiangEntryClick(
                            elementContent, "点击进入",
                            commodity!!.commodityName
                        )
                    }

                    // Mirrors the group flow: when closeShowAgain is set, a fresh single-product
                    // load runs and this flow resumes true after it settles. Otherwise it resumes
                    // true immediately.
                    override fun onAdClose(bean: OsAdCommModel<*>?) {
                        if (bean != null && bean.closeShowAgain) {
                            AppScope.launch {
                                loadLuckDrawSixth(position, elementContent)
                                if (continuation.isActive) continuation.resume(true)
                            }
                        } else if (continuation.isActive) {
                            continuation.resume(true)
                        }
                        // With a bean, the close is handed to AdCloseReporter with the position's
                        // close style. Without a bean, the dialog is dismissed directly.
                        if (bean != null) {
                            val closeType = LyAdManager.getInstance().getCloseStyle(bean.adPosition)
                            AdCloseReporter.report(dialogHolder.element, mActivity, closeType)
                        } else {
                            dialogHolder.element?.dismiss()
                        }
                        LyLuckDrawStatisticHelper.choujiangEntryClick(
                            elementContent, "关闭",
                            commodity?.commodityName
                        )
                    }

                    // Any load error settles the flow as not shown.
                    override fun onAdError(bean: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                        if (continuation.isActive) continuation.resume(false)
                    }
                })
            }
        }

    /**
     * Overwrites the whole stored history with the list joined by commas. Group and single
     * histories live under separate keys, although both flows here write the group key.
     */
    private fun saveShownProducts(shownList: List<String>, isGroup: Boolean) {
        MmkvStore.getInstance().putString(
            if (isGroup) "home_showed_product_group" else "home_showed_product",
            shownList.joinToString(separator = ",")
        )
    }

    /**
     * Reads the comma-separated history back into a mutable list for the picker to extend. A
     * missing stored value is treated as an empty string.
     */
    private fun getShownProducts(isGroup: Boolean): MutableList<String> {
        val shownProducts = MmkvStore.getInstance()
            .getString(if (isGroup) "home_showed_product_group" else "home_showed_product", "")
        return (shownProducts ?: "").split(",").toMutableList()
    }

    // Picks products not shown yet; when too few are left, the shown history is reset and picking starts over.
    private fun List<CommodityBean>.pickUnShownProducts(listSize: Int, isGroup: Boolean): ArrayList<CommodityBean> {
        // The history is loaded once per pick. Every addition below is saved immediately, so a
        // partly finished pick is still persisted.
        val shownList = getShownProducts(isGroup)
        val dataList = mutableListOf<CommodityBean>()

        // The receiver list is scanned in order. Items already in the history, and repeated uuids
        // within this pick, are skipped until listSize items are collected.
        fun doFilter() {
            for (commodity in this@pickUnShownProducts) {
                if (shownList.contains(commodity.uuid)) continue
                if (dataList.any { it.uuid == commodity.uuid }) continue

                dataList.add(commodity)
                shownList.add(commodity.uuid)
                saveShownProducts(shownList, isGroup)

                if (dataList.size >= listSize) break
            }
        }

        doFilter()
        // Example: products A to E, history A,B,C,D, and listSize 4. The first pass gets [E]. The
        // history is then cleared and the second pass adds A, B and C, which gives [E,A,B,C], and
        // the stored history ends as A,B,C. If the receiver has fewer unique uuids than listSize,
        // all of them are returned.
        if (dataList.size < listSize) {
            shownList.clear()
            saveShownProducts(shownList, isGroup)
            doFilter()
        }
        // The result is returned as a fresh ArrayList that holds the picked items in pick order.
        val pickAll = ArrayList<CommodityBean>()
        pickAll.addAll(dataList)
        return pickAll
    }

    // Display delay configured for the ad position, in milliseconds.
    private fun getDstMillis(adPosition: String?): Long {
        // dst is read in seconds and multiplied by 1000, so 1.5 gives 1500 ms. Without a config
        // for the position, there is no delay.
        val configModel = LyAdManager.getInstance().getAdConfig(adPosition)
        if (configModel != null) {
            return (configModel.dst!! * 1000).toLong()
        }
        return 0
    }

    /**
     * Builds the comma-joined product names used by every statistics call in this helper.
     */
    private fun List<CommodityBean>.joinCommodityNames() = joinToString(",") { it.commodityName }

    private fun refreshAdapterData(
        pojos: List<CommodityBean>, adapter: BaseQuickAdapter<CommodityBean, BaseViewHolder>?,
        elementContent: String, listSize: Int, isGroup: Boolean
    ) {
        // Does nothing until a dialog has created its adapter, so no products are consumed from
        // the history beforehand.
        if (adapter == null) return
        // Each call advances the shown history by listSize products, so both the first fill and
        // every change press rotate the pool.
        val shownProducts = pojos.pickUnShownProducts(listSize, isGroup)
        // The adapter's list is replaced completely, and the statistic that follows reads the new
        // items back from the adapter.
        adapter.setNewData(shownProducts)
        LyLuckDrawStatisticHelper.choujiangEntryShow(elementContent, adapter.data.joinCommodityNames())
    }
}
