/*
 * Drives the top area of the red packet page, showing exactly one of three panels: a paid card, a
 * member flash-sale carousel or a non-member carousel. showRedPacketInfo picks the panel from the
 * red packet's paid flag and, for paid packets, from the logged-in user's membership. Each list
 * panel fetches recommended products, fills its adapter and starts a handler loop that advances
 * the carousel every delayMillis, paused while the user touches it. The member panel also runs a
 * once-per-second countdown to the next local midnight. Both handlers and the timer are shared
 * across calls and cleared when the activity is destroyed.
 */
package com.module.redpacket.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager
import com.comm.common_sdk.utils.setupOverFlyingLayoutManager
import com.component.statistic.helper.LyRedPacketStatisticHelper
import com.cyberia.sky.R
import com.module.redpacket.adapter.LyShoppingAdapter
import com.module.redpacket.adapter.LyShoppingFreeAdapter
import com.module.redpacket.databinding.LyActivityRedpacketBinding
import com.module.shopping.request.LyShoppingRequest
import com.service.redpacket.bean.RedPacketPojo
import com.service.user.UserService
import com.service.user.bean.CommodityBean
import com.service.user.bean.isShoppingVip
import com.service.weather.service.WeatherServerDelegate
import java.util.Date
import unnamed.CountDownHelper
import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.TimeUtils
import com.comm.common_sdk.base.http.HostUrls
import unnamed.ViewSizeUtil

class LyRedPacketTopHelper(
    val activity: LyRedPacketActivity,
    val binding: LyActivityRedpacketBinding,
) {
    // 会员闪购列表
    var shoppingRecyclerView: RecyclerView? = null
    /**
     * These list fields are set only inside the product request callback, so the handlers and
     * click code treat them as possibly null until the first response arrives.
     */
    var shoppingAdapter: LyShoppingAdapter? = null
    var shoppingLayoutManager: TsOverFlyingLayoutManager? = null

    // 非会员闪购列表
    var freeRecyclerView: RecyclerView? = null
    var freeLayoutManager: TsOverFlyingLayoutManager? = null
    var freeAdapter: LyShoppingFreeAdapter? = null

    /**
     * 非付费红包展示付费卡片，否则按闪购会员权益展示对应列表
     */
    fun showRedPacketInfo(mRedPacketInfo: RedPacketPojo) {
        // Any paidFlag other than 1, including 0, shows the paid card; only 1 goes on to the
        // membership check.
        if (mRedPacketInfo.paidFlag != 1) {
            showPaidCard(mRedPacketInfo)
        } else {
            // The panel is chosen inside the login callback from the user it supplies, so nothing
            // changes until that callback runs; if the user service is absent no panel is shown.
            userService?.addLoginCallback {
                // 闪购会员
                if (!it.isShoppingVip()) {
                    showShoppingFree()
                } else {
                    showShopping()
                }
            }
        }
    }

    /**
     * 展示会员闪购列表及次日0点倒计时
     */
    private fun showShopping() {
        // The spacer is 120dp for the member panel and 80dp for the other two; exactly one of the
        // three containers is left visible.
        ViewSizeUtil.setViewHeight(activity, binding.space, activity.resources.getDimensionPixelSize(R.dimen.dp_120))
        binding.clPaid.visibility = View.GONE
        binding.clShoppingFree.visibility = View.GONE
        binding.clShopping.visibility = View.VISIBLE
        // All list setup waits for the response; the product list is copied into a mutable list
        // before it reaches the adapter.
        LyShoppingRequest.getProductRecommend({ data: List<CommodityBean?>? ->
            val copyGoodsList = data?.toMutableList()
            //无限轮播的滑动列表
            shoppingRecyclerView = binding.rvShopping
            shoppingLayoutManager =
                binding.rvShopping.setupOverFlyingLayoutManager(1.0f, maxVisibleItemCount = Int.MAX_VALUE)
            // Touch down cancels the pending auto-advance, and lifting or cancelling re-arms it
            // after delayMillis, so the carousel does not move under the finger; returning false
            // leaves the touch to the RecyclerView for normal scrolling.
            shoppingRecyclerView?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        shoppingHandler.removeMessages(messageWhat)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        shoppingHandler.removeMessages(messageWhat)
                        shoppingHandler.sendEmptyMessageDelayed(
                            messageWhat,
                            delayMillis
                        )
                    }
                }
                false
            }
            // Removing before posting keeps a single pending auto-advance even when this callback
            // runs again.
            shoppingHandler.removeMessages(messageWhat)
            shoppingHandler.sendEmptyMessageDelayed(
                messageWhat,
                delayMillis
            )
            // Item clicks read the adapter position stored in the view tag under R.id.position and
            // open that product.
            shoppingAdapter = LyShoppingAdapter({
                Tracker.onClick(it)
                val index = it.getTag(R.id.position) as Int
                openShoppingGoods(index)
            })
            shoppingRecyclerView?.adapter = shoppingAdapter
            shoppingAdapter?.setNewData(copyGoodsList)
            shoppingLayoutManager?.setOnPageChangeListener(object :
                TsOverFlyingLayoutManager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                // Keeps the adapter's selected item in step with the page the layout manager
                // settles on; clickTag is skipped when that page is already selected.
                override fun onPageSelected(position: Int) {
                    if (shoppingAdapter?.getSelectIndex() != position) {
                        shoppingAdapter?.clickTag(position)
                    }
                }

            })
            // Worked example: with 3 items, 1 % 3 = 1 selects the second item; with 1 item, 1 % 1
            // = 0 and the fallback again yields 0, the only item.
            if (data.isNullOrEmpty().not()) {
                // 起始位置为第二项（仅一项时为第一项）
                var i = 1 % ((data?.size ?: 0) * 1)
                if (i == 0) {
                    i = 1 % (data?.size ?: 0)
                }
                shoppingRecyclerView?.scrollToPosition(i)
                shoppingAdapter?.clickTag(i)
            }
            // The target is fixed once here, so every tick counts down to the same midnight.
            val nextDayMillis = getNextDayMillis()
            // Cancelling first stops any countdown left over from an earlier call.
            timerHelper.cancel()
            timerHelper.start(nextDayMillis - System.currentTimeMillis(), 1000, object : CountDownHelper.Listener {
                override fun onComplete(countDownTimerId: String?) {
                }

                // Each tick recomputes the remainder from the current clock rather than using
                // millisUntilFinished, and shows 0:0:0 once midnight has passed.
                override fun onTick(millisUntilFinished: Long) {
                    val nowTime = System.currentTimeMillis()
                    val diffTime = nextDayMillis - nowTime
                    if (diffTime > 0) {
                        val time = TimeUtils.toEndTime(diffTime / 1000)
                        binding.tvCountDown.text = "${time.hour}:${time.minutes}:${time.second}"
                    } else {
                        binding.tvCountDown.text = "0:0:0"
                    }
                }
            })
        }, "", "")
    }

    /**
     * 获取第二天0点
     */
    private fun getNextDayMillis(): Long {
        // Takes today's date with hours, minutes and seconds set to zero in local time, then adds
        // 86,400,000 ms; at 15:30:12.345 this gives 00:00:00.345 the next day, since milliseconds
        // are left as they were.
        val date = Date()
        date.hours = 0
        date.minutes = 0
        date.seconds = 0
        return 24 * 60 * 60 * 1000 + date.time
    }

    /**
     * 展示非会员闪购列表
     */
    private fun showShoppingFree() {
        // Same flow as showShopping but with an 80dp spacer, 0.85-scale items and a gap of 10/375
        // of the screen width, e.g. 1080 * 10 / 375 = 28px on a 1080px screen.
        ViewSizeUtil.setViewHeight(activity, binding.space, activity.resources.getDimensionPixelSize(R.dimen.dp_80))
        binding.clPaid.visibility = View.GONE
        binding.clShoppingFree.visibility = View.VISIBLE
        binding.clShopping.visibility = View.GONE
        LyShoppingRequest.getProductRecommend({ data: List<CommodityBean?>? ->
            val goodsList = data?.toMutableList()
            //无限轮播的滑动列表
            freeRecyclerView = binding.rvShoppingFree
            freeLayoutManager =
                binding.rvShoppingFree.setupOverFlyingLayoutManager(
                    0.85f,
                    itemSpace = ScreenUtils.getScreenWidth(activity) * 10 / 375,
                    maxVisibleItemCount = Int.MAX_VALUE
                )
            freeRecyclerView?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        freeHandler.removeMessages(messageWhat)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> {
                        freeHandler.removeMessages(messageWhat)
                        freeHandler.sendEmptyMessageDelayed(
                            messageWhat,
                            delayMillis
                        )
                    }
                }
                false
            }
            freeHandler.removeMessages(messageWhat)
            freeHandler.sendEmptyMessageDelayed(
                messageWhat,
                delayMillis
            )
            freeAdapter = LyShoppingFreeAdapter({
                Tracker.onClick(it)
                val index = it.getTag(R.id.position) as Int
                openFreeGoods(index)
            })
            freeRecyclerView?.adapter = freeAdapter
            freeAdapter?.setNewData(goodsList)
            freeLayoutManager?.setOnPageChangeListener(object :
                TsOverFlyingLayoutManager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    if (freeAdapter?.getSelectIndex() != position) {
                        freeAdapter?.clickTag(position)
                    }
                }

            })
            if (data.isNullOrEmpty().not()) {
                // 起始位置为第二项（仅一项时为第一项）
                var i = 1 % ((data?.size ?: 0) * 1)
                if (i == 0) {
                    i = 1 % (data?.size ?: 0)
                }
                freeRecyclerView?.scrollToPosition(i)
                freeAdapter?.clickTag(i)
            }
            // Clicking anywhere on the panel opens the currently selected product, or index 0 when
            // no adapter exists.
            binding.clShoppingFree.setOnClickListener {
                Tracker.onClick(it)
                // 点击当前选中的商品
                openFreeGoods(freeAdapter?.getSelectIndex() ?: 0)
            }
        }, "", "")
    }

    /**
     * 展示付费卡片
     */
    private fun showPaidCard(info: RedPacketPojo) {
        ViewSizeUtil.setViewHeight(activity, binding.space, activity.resources.getDimensionPixelSize(R.dimen.dp_80))
        binding.clPaid.visibility = View.VISIBLE
        binding.clShoppingFree.visibility = View.GONE
        binding.clShopping.visibility = View.GONE
        // The card image comes from the red packet's backgroundImage, and clicks go to
        // onPaidClick.
        ImageLoader.loadImage(
            activity,
            binding.ivPaid,
            info.backgroundImage
        )
        binding.clPaid.setOnClickListener {
            onPaidClick(it)
        }
    }

    /**
     * Returns early if the adapter is missing, its data is empty or position lies outside 0 to
     * size - 1; otherwise opens the product's transfer page by uuid with an empty showMember
     * parameter and records a page click.
     */
    private fun openFreeGoods(position: Int) {
        val adapter = freeAdapter ?: return
        val list = adapter.data
        if (list.isNullOrEmpty()) return
        if (position !in 0..adapter.data.size - 1) return
        val goods = adapter.data[position]
        weatherDelegate?.openWebPage(
            HostUrls.getGoodsHostWithOverride() + "/transfer?f=/goods/" + goods.uuid + "?showMember="
        )
        LyRedPacketStatisticHelper.redPacketPageClick("")
    }

    /**
     * Uses the same guards as openFreeGoods, but the URL ends at the product uuid.
     */
    private fun openShoppingGoods(position: Int) {
        val adapter = shoppingAdapter ?: return
        val list = adapter.data
        if (list.isNullOrEmpty()) return
        if (position !in 0..adapter.data.size - 1) return
        val goods = adapter.data[position]
        weatherDelegate?.openWebPage(
            HostUrls.getGoodsHostWithOverride() + "/transfer?f=/goods/" + goods.uuid
        )
        LyRedPacketStatisticHelper.redPacketPageClick("")
    }

    /**
     * Records the click, turns on auto-renew through the user service and logs a page click.
     */
    private fun onPaidClick(view: View) {
        Tracker.onClick(view)
        // The paid card page, opened from the red packet (the first commit's openVipPage(activity, true)).
        userService?.setAutoRenewEnabled(activity, true)
        LyRedPacketStatisticHelper.redPacketPageClick("")
    }

    /**
     * Looked up once on first use; every call goes through ?., so a missing service turns the call
     * into a no-op.
     */
    private val userService by lazy {
        ServiceLocator.getInstance().getService(UserService::class.java)
    }

    private val weatherDelegate by lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    /**
     * Auto-advance interval in milliseconds, read on every post, so a new value applies from the
     * next scheduled message.
     */
    var delayMillis: Long = 3000

    /**
     * Both handlers use this same what code; removeMessages on one handler does not touch the
     * other handler's queue.
     */
    private val messageWhat = 0x01

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this helper. Each message advances the free carousel and reposts itself, forming
     * a loop that runs until its messages are removed.
     */
    @SuppressLint("HandlerLeak")
    private val freeHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageWhat -> {
                    val recyclerView = freeRecyclerView
                    val adapter = freeAdapter
                    val layoutManager = freeLayoutManager
                    // If any list part is still null, the message is dropped without reposting,
                    // which ends the loop until showShoppingFree posts again.
                    if (recyclerView == null) return
                    if (adapter == null) return
                    if (layoutManager == null) return
                    // Example: with 5 items and currentPosition 1 it scrolls to 3; at the last
                    // index, 4, it does not scroll but still reposts.
                    if (layoutManager.currentPosition != adapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
                    }
                    removeMessages(messageWhat)
                    sendEmptyMessageDelayed(
                        messageWhat,
                        delayMillis
                    )
                }
            }
        }
    }

    /**
     * The same loop for the member carousel, driven by the shopping fields.
     */
    @SuppressLint("HandlerLeak")
    private val shoppingHandler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageWhat -> {
                    val recyclerView = shoppingRecyclerView
                    val adapter = shoppingAdapter
                    val layoutManager = shoppingLayoutManager
                    if (recyclerView == null) return
                    if (adapter == null) return
                    if (layoutManager == null) return
                    if (layoutManager.currentPosition != adapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
                    }
                    removeMessages(messageWhat)
                    sendEmptyMessageDelayed(
                        messageWhat,
                        delayMillis
                    )
                }
            }
        }
    }

    /**
     * Created on first use with an empty id and shared by every showShopping call.
     */
    private val timerHelper by lazy { CountDownHelper("") }
    /**
     * On destroy, pending auto-advance messages on both handlers and the countdown are cleared, so
     * neither touches the binding after the activity is gone.
     */
    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                freeHandler.removeCallbacksAndMessages(null)
                shoppingHandler.removeCallbacksAndMessages(null)
                timerHelper.cancel()
            }
        })
    }
}
