/*
 * Decides which home-page shopping popups to show, in what order, and reports through the callback
 * whether any was shown. showDialog first waits in getRights until the user service delivers the
 * rights list into the shared rights field. It then picks an order from the config mode and waits
 * the configured delay. Each show method suspends on suspendCancellableCoroutine while an ad load
 * runs, and hands the continuation to a listener, which ends the wait. Product lists for popups
 * are chosen by pickUnshownProducts, which keeps a comma-joined id history in MMKV so that later
 * popups prefer products not yet shown.
 */
package com.module.shopping.helper

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.comm.widget.dialog.TsFullInteractionDialogLife
import com.component.statistic.helper.LyLuckDrawStatisticHelper
import com.module.shopping.helper.pojo.LyGoodsDialogResult
import com.module.shopping.request.LyShoppingRequest
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.OsRightsBean
import com.service.user.bean.isShoppingVip
import com.service.weather.service.WeatherServerDelegate
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CoroutineDispatchers
import unnamed.AppScope
import unnamed.ConfigHelper
import unnamed.MmkvStore
import unnamed.AdManager2 as OsAdLoader
import unnamed.ResultCallback
import unnamed.RightsCallback
import unnamed.ServiceLocator
import com.dallelor.weather.helper.ad.UserServiceProvider

/**
 * The callback receives exactly one onResult per showDialog run, unless getRights never resumes.
 */
class LyHomeDialogHelper(
    val activity: FragmentActivity,
    val callback: ResultCallback
) {
    /**
     * Used as the shopping type for the non-member introduction popup.
     */
    var dialogType = 0

    val memberDialogType = 1
    /**
     * Filled by getRights, so read it only after that call has returned.
     */
    val rights = ArrayList<OsRightsBean.RightDTO>()
    val userService by lazy(UserServiceProvider.instance)
    val adConfigService by lazy(AdConfigServiceProvider)
    val weatherServerDelegate by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    /**
     * Stays suspended until GoodsMemberAdListener, which holds the continuation, resumes it;
     * cancelling the caller's coroutine cancels the wait.
     */
    suspend fun showGoodsMemberDialog(
        dialog: TsBaseCenterDialogLife,
        pojos: List<CommodityBean>,
        position: String = "ly_goods_member_popup",
        elementContent: String = "会员商品推荐弹窗"
    ): LyGoodsDialogResult? = suspendCancellableCoroutine { continution ->
        val adRequestParams = OsAdRequestParams()
        adRequestParams.setActivity(activity).setAdPosition(position)
        OsAdLoader.getInstance().loadAd(
            adRequestParams, GoodsMemberAdListener(
                dialog,
                this@LyHomeDialogHelper,
                pojos,
                elementContent,
                continution,
                position
            )
        )
    }

    /**
     * Works like showGoodsMemberDialog but hands the continuation to GoodsNonmemberDialogListener.
     */
    suspend fun showGoodsNonmemberDialog(
        dialog: TsBaseCenterDialogLife,
        pojos: List<CommodityBean>,
        position: String = "ly_goods_nonmember_popup",
        elementContent: String = "非会员商品推荐弹窗"
    ): LyGoodsDialogResult? = suspendCancellableCoroutine { continution ->
        val adRequestParams = OsAdRequestParams()
        adRequestParams.setActivity(activity).setAdPosition(position)
        OsAdLoader.getInstance().loadAd(
            adRequestParams, GoodsNonmemberDialogListener(
                dialog,
                this@LyHomeDialogHelper,
                pojos,
                continution,
                elementContent,
                position
            )
        )
    }

    /**
     * 首页流量挽留
     */
    suspend fun showDetainDialog(
        pojos: List<CommodityBean>,
        lastShowPosition: Int = -1,
        position: String = "ly_goods_popup_detain",
        elementContent: String = "首页挽留弹窗",
    ): Boolean? = suspendCancellableCoroutine { continution ->
        val pojosList: MutableList<CommodityBean> = pojos.toMutableList()

        // RetainDialog receives a mutable copy of pojos, never the caller's own list, together
        // with lastShowPosition, which defaults to -1.
        val adRequestParams = OsAdRequestParams()
        adRequestParams.setActivity(activity).setAdPosition(position)
        OsAdLoader.getInstance().loadAd(
            adRequestParams, RetainDialog(
                this@LyHomeDialogHelper,
                pojosList,
                lastShowPosition,
                elementContent,
                continution
            )
        )
    }

    /**
     * Resolves to false when no products are recommended; otherwise the ShowGuideDialogListener
     * resolves it.
     */
    suspend fun showIntroductionDialog(
        position: String = "ly_goods_introduction_popup", // 引子弹窗
    ): Boolean = suspendCancellableCoroutine { continution ->
        var shoppingType: Int = -1
        var elementContent = ""
        var clickContent = ""

        // Switches the popup to member mode: shopping type memberDialogType (1) plus the member
        // texts.
        fun changeModel() {
            shoppingType = memberDialogType
            elementContent = "会员商品引子弹窗"
            clickContent = "会员引子——"
        }
        var isDone = false
        // A right type that is missing from rights gives null, not false, so this non-member
        // branch needs types "3" and "4" both present with status false, and a non-member popup
        // count limit of 0.
        if (rights.firstOrNull { it.rightType == "3" }?.status == false
            && rights.firstOrNull { it.rightType == "4" }?.status == false
            && adConfigService?.getAdCountLimit("ly_goods_nonmember_popup") == 0
        ) {
            shoppingType = dialogType
            elementContent = "非会员商品引子弹窗"
            clickContent = "非会员引子——"
            isDone = true
        }
        if (!isDone) {
            // The member checks are tried in order "2", then "3", then "4" (which also needs a
            // member popup limit of 0). If no branch matches, shoppingType stays -1 and both texts
            // stay empty.
            if (rights.firstOrNull { it.rightType == "2" }?.status == true) {
                changeModel()
            } else if (rights.firstOrNull { it.rightType == "3" }?.status == true) {
                changeModel()
            } else if (rights.firstOrNull { it.rightType == "4" }?.status == true && adConfigService?.getAdCountLimit("ly_goods_member_popup") == 0) {
                changeModel()
            }
        }

        LyShoppingRequest.getProductRecommend({
            if (!it.isNullOrEmpty()) {
                val adRequestParams = OsAdRequestParams()
                adRequestParams.setActivity(activity).setAdPosition(position)
                OsAdLoader.getInstance().loadAd(
                    adRequestParams, ShowGuideDialogListener(
                        this@LyHomeDialogHelper,
                        elementContent,
                        continution,
                        clickContent,
                        shoppingType,
                        it
                    )
                )
            } else {
                // The isActive check stops a resume after the coroutine has already been
                // cancelled.
                if (continution.isActive) {
                    continution.resume(false)
                }
            }
        }, "15", "13")
    }

    /**
     * 每次弹窗取固定个数的商品，优先选取首页未展示过的商品
     */
    fun bindAdapterData(
        pojos: List<CommodityBean>,
        adapter: BaseQuickAdapter<CommodityBean, BaseViewHolder>?,
        elementContent: String,
        listSize: Int = 4,
    ) {
        // With no adapter, nothing is picked, so the shown-products history is left unchanged.
        if (adapter == null) {
            return
        }
        // This call also writes the chosen ids to the shown-products history.
        adapter.setNewData(pickUnshownProducts(pojos, listSize))
        LyLuckDrawStatisticHelper.choujiangEntryShow(elementContent, getAdapterData(adapter.data))
    }

    /**
     * Joins product names with commas, e.g. names "A" and "B" give "A,B".
     */
    fun getAdapterData(list: List<CommodityBean>): String {
        return list.map { it.commodityName }.joinToString(",")
    }

    private fun getDelayMillis(position: String): Long {
        val config = OsAdLoader.getInstance().getConfig(position)
        if (config != null) {
            // dst is read as seconds, e.g. dst 3 gives 3000 ms. With no config for the position
            // there is no delay.
            return (config.dst!! * 1000).toLong()
        } else {
            return 0L
        }
    }

    private fun getShowedProductIds(): MutableList<String> {
        val list = MmkvStore.getInstance().getString("home_showed_shopping", "") ?: ""
        // An empty stored value splits into a list with one empty string, not an empty list.
        return list.split(",").toMutableList()
    }

    /**
     * Resumes with null once the rights arrive, after replacing the whole rights list. It stays
     * suspended if userService is null or the callback never fires.
     */
    suspend fun getRights() = suspendCancellableCoroutine<Any?> { con ->
        userService?.run {
            addLoginCallback(object : RightsCallback {
                override fun onRightsLoaded(list: ArrayList<OsRightsBean.RightDTO>) {
                    rights.clear()
                    rights.addAll(list)
                    con.resume(null)
                }
            })
        }
    }

    /**
     * 获取首页未展示过的商品列表
     */
    private fun pickUnshownProducts(
        pojos: List<CommodityBean>,
        listSize: Int,
    ): ArrayList<CommodityBean> {
        // This list is both the membership check and the value written back, so it must stay
        // mutable.
        var hasShowProduct = getShowedProductIds()
        var unShowProduct = ArrayList<CommodityBean>()

        // The return inside forEach exits addUnshown, not pickUnshownProducts. The history is
        // saved after each single pick.
        fun addUnshown() {
            pojos.forEach {
                if (!hasShowProduct.contains(it.uuid)) {
                    // Stops the second pass from adding a product that the first pass already
                    // picked.
                    if (!unShowProduct.map { it.uuid }.contains(it.uuid)) {
                        unShowProduct.add(it)
                        hasShowProduct.add(it.uuid)
                        saveShowedProductIds(hasShowProduct)
                        // 达到列表限制后直接返回，防止无效遍历
                        if (unShowProduct.size >= listSize) return
                    }
                }
            }
        }
        addUnshown()
        // Example with listSize 4, products A–F and history A,B,C. The first pass picks D,E,F. The
        // history is then cleared, the second pass adds A, and the stored history ends as "A".
        if (unShowProduct.size < listSize) { // 未展示的商品不足时，清空已展示缓存后重新选取
            hasShowProduct.clear()
            saveShowedProductIds(hasShowProduct)
            addUnshown()
        }
        return unShowProduct
    }

    /**
     * The stored form is what getShowedProductIds splits back into ids.
     */
    private fun saveShowedProductIds(list: List<String>) {
        MmkvStore.getInstance().putString("home_showed_shopping", list.joinToString(","))
    }

    suspend fun showActivityDialog(
        position: String = "ly_goods_activity_popup",
    ): Boolean = suspendCancellableCoroutine { continution ->
        val tsFullInteractionDialogLife = Ref.ObjectRef<TsFullInteractionDialogLife?>()
        // The holder starts empty and is shared with PopupAdListener, which can put the dialog
        // into it.
        val adRequestParams = OsAdRequestParams()
        adRequestParams.setActivity(activity).setAdPosition(position)
        OsAdLoader.getInstance().loadAd(
            adRequestParams, PopupAdListener(
                tsFullInteractionDialogLife,
                this@LyHomeDialogHelper,
                continution
            )
        )
    }

    /**
     * 按弹窗模式依次尝试引子弹窗和活动弹窗，并回调是否有弹窗展示
     */
    fun showDialog() = AppScope.launch(CoroutineDispatchers.main()) {
        // Must finish first, because vipLogic and showIntroductionDialog both read rights.
        getRights()
        val giftingModel = ConfigHelper.mode()
        // VIP逻辑
        val vipLogic = ConfigHelper.isAogpaEnabled() && rights.isShoppingVip()
        // Mode 0 tries the introduction popup first, and mode 1 tries the activity popup first.
        // Any other mode reports false and shows nothing.
        when (giftingModel) {
            0 -> {
                // The delay comes from the ad config of the popup that is tried first.
                delay(getDelayMillis("ly_goods_introduction_popup"))
                if (showIntroductionDialog()) {
                    callback.onResult(true)
                    return@launch
                }
                // VIP users never get the activity popup in mode 0.
                if (vipLogic) {
                    callback.onResult(false)
                    return@launch
                }
                // Reports whether the activity popup, the last one tried, was shown.
                callback.onResult(showActivityDialog())
            }

            1 -> {
                delay(getDelayMillis("ly_goods_activity_popup"))
                // 活动弹窗失败时继续弹商品引子弹窗
                if (!vipLogic && showActivityDialog()) {
                    callback.onResult(true)
                    return@launch
                }
                // 商品引子弹窗
                callback.onResult(showIntroductionDialog())
            }

            else -> {
                // Reported without loading any ad.
                callback.onResult(false)
            }
        }
    }
}
