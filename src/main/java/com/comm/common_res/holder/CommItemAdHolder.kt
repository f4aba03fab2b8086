/*
 * Holds one ad slot in a list. The single-argument constructor registers the holder with the event
 * bus, so that receiveItemEvent can be delivered on the main thread, and it finds the ad container
 * view. The other constructors chain to it and then store the lifecycle, animation and news-style
 * flags. addBottomDivider draws a thin translucent line under a given ad view inside that
 * container.
 */
package com.comm.common_res.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_res.helper.TimerHelper
import unnamed.ViewStatusListener
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer
import com.zalrilor.libary.utils.TsDisplayUtils
import com.cyberia.sky.R

import e.e.a.d.a

class CommItemAdHolder : CommItemHolder {
    protected var mLifecycleEventObserver: LifecycleEventObserver? = null
    protected var isExpose = true
    private var mLifecycle: Lifecycle? = null
    private var mIsNeedAnimation = true

    /**
     * 是否是从当前Activity中回来的，是否需要刷新广告
     * true : 是
     * false : 否
     */
    var isNeedBackRefresh = true
    protected var mAdPosition: String? = ""

    fun setFirstLoadAd(firstLoadAd: Boolean) {
        isFirstLoadAd = firstLoadAd
    }

    private var isFirstLoadAd = true
    private var isFirstIn = true
    protected var isOnResume = false
    private var mIsNews = false
    /**
     * Only the single-argument constructor assigns this, along with the constructors that chain
     * through it. The Fragment constructor leaves it unset, so reading it there throws.
     */
    lateinit var mViewGroup: TsAdRelativeLayoutContainer
    var mTimerHelper: TimerHelper? = null
    var visibility = View.GONE
    private var hasRefresh = false
    private var isResetTimer = false
    private var lastTime = 0L
    private var lineNews: View? = null
    private var mState = 0
    private var mViewStatusListener: ViewStatusListener? = null

    constructor(itemView: View) : super(itemView)  {
        // 注册eventbus事件
        org.simple.eventbus.EventBus.getDefault().register(this)
        mViewGroup = itemView.findViewById(R.id.comm_ad_container)
    }

    /**
     * Goes straight to the superclass. This holder is neither registered with the event bus nor
     * given mViewGroup.
     */
    constructor(itemView: View, fragment: Fragment?) : super(itemView, fragment)
    /**
     * Runs the single-argument constructor first, so registration and the container lookup finish
     * before the lifecycle is stored.
     */
    constructor(itemView: View, lifecycle: Lifecycle?) : this(itemView) {
        mLifecycle = lifecycle
    }

    /**
     * 特殊样式广告
     */
    constructor(
        itemView: View,
        lifecycle: Lifecycle?,
        isNeedAnimation: Boolean,
        isSpecalAnim: Boolean,
        isNews: Boolean
    ) : this(itemView) {
        // These assignments run after this(itemView), so the defaults set in the field
        // initializers are overwritten here.
        mLifecycle = lifecycle
        mIsNeedAnimation = isNeedAnimation
        mSpecalAnimation = isSpecalAnim
        this.mIsNews = isNews
    }

    /**
     * 通用广告位
     */
    constructor(
        itemView: View, lifecycle: Lifecycle?, isNeedAnimation: Boolean,
        isNews: Boolean
    ) : this(itemView) {
        mLifecycle = lifecycle
        mIsNeedAnimation = isNeedAnimation
        this.mIsNews = isNews
    }

    override fun bindData(data: a?, list: List<Any>?) {
        super.bindData(data, list)
        if (mContext != null && data == null) {
        }
    }

    private fun addListener() {}

    /**
     * adView添加当前位置布局
     */
    @SuppressLint("ResourceType")
    private fun addBottomDivider(adView: View?) {
        val viewLine1 = View(mContext)
        val divide = 0.5f
        val height = TsDisplayUtils.dp2px(mContext, divide)
        val lineParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            height
        )
        // adView must be non-null and carry an id. A null adView throws here before anything is
        // added.
        lineParams.addRule(RelativeLayout.BELOW, adView!!.id)
        val left = TsDisplayUtils.dip2px(mContext, 8f)
        val top = TsDisplayUtils.dip2px(mContext, 12f)
        val right = TsDisplayUtils.dip2px(mContext, 8f)
        val bottom = 0
        lineParams.setMargins(left, top, right, bottom)
        // ARGB alpha 0x1A is 26 of 255, about 10% white.
        viewLine1.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
        // The BELOW rule anchors only to a sibling, so adView should already be a child of
        // mViewGroup.
        mViewGroup.addView(viewLine1, lineParams)
    }

    /**
     * Exposed to Java as a plain field. Only the five-argument constructor sets it.
     */
    @JvmField
    protected var mSpecalAnimation = false

    private fun initTimer(position: String?, isOnResume: Boolean): Boolean {
        return false
    }

    private fun startTimer() {}

    /**
     * 接受广告刷新广告
     */
    @org.simple.eventbus.Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
    }

    private fun requestAd(position: String?) {}


}
