/*
 * Shows an ad in a list item and keeps it fresh. It requests an ad on the first bind, again when
 * the countdown timer fires, on a return to the foreground, and on a TsCommItemAdEvent with state
 * 0. The ad container's window callbacks control the flow: on attach it registers with EventBus
 * and the lifecycle and starts the timer, and on detach it undoes that and cancels the timer. The
 * flags isExpose, hasRefresh, isResetTimer and isFirstIn are shared between these paths. bindData
 * must run before any request, because requestAd reads mViewGroup, which only bindData sets.
 */
package com.dallelor.weather.main.holder.living

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.event.TsCommItemAdEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer
import com.dallelor.weather.databinding.LyItemLivingHolderAdBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.CountdownTimer
import unnamed.ConfigHelper
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.ViewSizeUtil
import unnamed.ViewStatusListener

class LyLivingInnerItemAdHolder(private val bindView: LyItemLivingHolderAdBinding, val mLifecycle: Lifecycle) : TsCommItemHolder<TsCommItemBean?>(bindView.getRoot()) {
    private var mViewGroup: TsAdRelativeLayoutContainer? = null
    private var mViewStatusListener: ViewStatusListener? = null

    /**
     * This is the last window visibility reported by the container. It starts as GONE, so a focus
     * gain before any visibility report does not start the timer.
     */
    var visibility: Int = View.GONE
    private var isOnResume = false

    /**
     * The timer is created lazily by the first initTimer call. Until then, startTimer does
     * nothing.
     */
    var mTimerHelper: CountdownTimer? = null
    /**
     * Set by the broadcast and cleared when the timer fires. It chooses which branch initTimer
     * takes.
     */
    private var isResetTimer = false

    private var mState = 0

    private var mAdPosition = ""
    private var isFirst = true
    /**
     * A one-shot gate for the broadcast refresh, re-armed on every detach.
     */
    private var hasRefresh = true
    /**
     * True between the container's attach and detach.
     */
    private var isExpose = true
    private var mLifecycleEventObserver: LifecycleEventObserver? = null

    /**
     * Called on load errors and on close, except for the "bxm" source.
     */
    private var onAdLoadErrorListener: (() -> Unit)? = null

    /**
     * Only the first bind that has a non-empty position requests at once. Later binds rely on the
     * timer, resume and broadcast.
     */
    private var isFirstLoadAd = true

    var isNeedBackRefresh: Boolean = true//从后台切换到前台需要刷新广告

    private fun addListener() {
        // The lifecycle observer is created once per holder, but the view listener is rebuilt and
        // reassigned on every bind.
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        Logger.info("dkkk", "AdsHalfItemHolder  on resume : "+mAdPosition)
                        // Re-adding the observer on attach makes the lifecycle replay ON_RESUME to
                        // it. isFirstIn swallows that one replay, so only a real resume reloads
                        // the ad.
                        if(isFirstIn){
                            isFirstIn = false;
                            return
                        }
                        if(isExpose && isNeedBackRefresh){
                            requestAd(mAdPosition)
                            Logger.info("dkkk", "request1->adPosition:"+mAdPosition)
                        }
                        isOnResume = true
                    } else if (event == Lifecycle.Event.ON_PAUSE) {
                        Logger.info("dkkk", "AdsHalfItemHolder  on pause")
                        isOnResume = false
                    }
                }
            }
        }
        // 创建广告View的曝光监听

        mViewStatusListener = object : ViewStatusListener {
            override fun onAttachToWindow() {
                isExpose = true
                // If the timer has not been created yet, startTimer does nothing here.
                var logMsg= if(mTimerHelper!= null) mTimerHelper.toString() else ""
                Logger.info("dkkkk", "定时器：====>>>> onAttachToWindow $mAdPosition == $logMsg")
                startTimer()
                isFirstIn = true
                // Unregistering first keeps a repeated attach, or the registration from init, from
                // leaving a second registration. isFirstIn is set before the observer is re-added,
                // so the replayed ON_RESUME finds it true.
                EventBus.getDefault().unregister(this@LyLivingInnerItemAdHolder)
                EventBus.getDefault().register(this@LyLivingInnerItemAdHolder)
                if (mLifecycleEventObserver != null) {
                    mLifecycle.removeObserver(mLifecycleEventObserver!!)
                    mLifecycle.addObserver(mLifecycleEventObserver!!)
                }
            }

            override fun onDetachFromWindow() {
                hasRefresh = true
                isExpose = false
                Logger.info("dkkkk", "定时器： ====>>>> onDetachFromWindow $mAdPosition")
                if (mTimerHelper != null) {
                    Logger.warn("dkkkk", "=====>>> 取消定时器：-->>> $mAdPosition")
                    mTimerHelper?.cancel()
                }
                EventBus.getDefault().unregister(this@LyLivingInnerItemAdHolder)
                if (mLifecycleEventObserver != null) {
                    mLifecycle.removeObserver(mLifecycleEventObserver!!)
                }
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // The timer restarts only while the window is reported VISIBLE. Any other focus
                // change stops it.
                if (hasFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
                // The parameter shadows the property, so the qualified name is needed.
                this@LyLivingInnerItemAdHolder.visibility = visibility
            }

            override fun onDispatchTouchEvent(ev: MotionEvent) {}
        }
        mViewGroup?.setViewStatusListener(mViewStatusListener)
    }

    /**
     * @return 是否拒绝本次广告请求
     */
    private fun initTimer(adPosition: String, visibility: Boolean): Boolean {
        // There are three cases. With no timer yet, it creates one and allows the request. With a
        // reset pending, it restarts a running timer only if visible, and the request goes ahead
        // either way. Otherwise, a request while the container is off screen is rejected. For
        // example, a timer tick while scrolled away has isResetTimer false, so it returns true.
        if (mTimerHelper != null) {
            Logger.debug("dkkk", "定时器： 是否重置定时器：" + isResetTimer + " = " + adPosition + " visibility = " + visibility)
            if (isResetTimer) {
                if (mTimerHelper?.isRunning == true) {
                    Logger.info("dkkk", "定时器：重置定时器：-->>> $adPosition")
                    mTimerHelper?.cancel()
                    if (visibility) {
                        startTimer()
                    }
                }
            } else {
                if (!visibility) {
                    Logger.warn("dkkk", "定时器： 广告不可见拒绝再次请求 $adPosition")
                    return true
                }
            }
        } else {
            mTimerHelper = CountdownTimer(adPosition)
        }
        return false
    }

    /**
     * 启动定时器
     *
     */
    private fun startTimer() {
        if (mTimerHelper != null) {
            // The delay is read again on every start. Zero or negative config values fall back to
            // 15.
            var adRefeshTime = ConfigHelper.getRrt2() //广告刷新时间
            if (adRefeshTime <= 0) {
                adRefeshTime = 15 //默认15
            }
            // Cancelling first leaves one countdown running.
            mTimerHelper?.cancel()
            Logger.info("dkkk", "定时器：-开启：-->>> $mAdPosition adRefeshTime = $adRefeshTime")
            mTimerHelper?.start(adRefeshTime.toLong(), adRefeshTime.toLong()) { adPosition ->
                Logger.info("dkkk", "定时器：-时间到了，请求新广告：$adPosition $mTimerHelper")
                // Clearing the flag makes later timer requests take the reject-when-hidden branch
                // of initTimer.
                isResetTimer = false
                requestAd(adPosition)
            }
        }
    }

    private fun requestAd(adPosition: String) {
        //父布局是否可见
        val rect = Rect()
        // This is true when any part of the container is on screen. It throws if bindData has not
        // set mViewGroup yet.
        val globalVisibleRect = mViewGroup!!.getGlobalVisibleRect(rect)
        Logger.verbose("dkkk", "定时器：requestAd：visibility = ${mViewGroup!!.visibility}")
        if (initTimer(adPosition, globalVisibleRect)) {
            return
        }
        Logger.info("dkkk", "定时器：请求新广告：$adPosition")
        val params = OsAdRequestParams()
                .setActivity(mContext as Activity)
                .setAdPosition(adPosition)

        val loadCenter = ServiceLocator.instance().getService(OsAdLibService::class.java)
        // The timer has already been initialised before this point, so a missing ad service still
        // leaves the countdown state updated.
        if (loadCenter == null) return

        loadCenter.loadAd(params, object : AdListener {
            override fun onAdError(adModel: OsAdCommModel<*>?, ecode: Int, emsg: String?) {
                // Errors from the "bxm" source leave the container and listener untouched. Other
                // errors hide the container and notify.
                if (adModel != null && TextUtils.equals(adModel.adSource, "bxm")) {
                    return
                }
                bindView.commAdContainer.visibility = View.GONE
                onAdLoadErrorListener?.invoke()
            }

            override fun onAdSuccess(adModel: OsAdCommModel<*>?) {
                // A model without a view leaves the current ad in place. Otherwise the old view is
                // replaced.
                if (adModel != null && adModel.adView != null) {
                    bindView.commAdContainer.removeAllViews()
                    bindView.commAdContainer.visibility = View.VISIBLE;
                    bindView.commAdContainer.addView(adModel.adView)
                }
            }

            override fun onAdClicked(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdExposed(adModel: OsAdCommModel<*>?) {
            }

            override fun onAdClose(adModel: OsAdCommModel<*>?) {
                // Close notifies like an error does, but does not hide the container.
                if (adModel != null && TextUtils.equals(adModel.adSource, "bxm")) {
                    return
                }
                onAdLoadErrorListener?.invoke()
            }
        })
    }

    /**
     * Set true on each attach so that the lifecycle's replayed ON_RESUME is skipped.
     */
    private var isFirstIn: Boolean = true  //是否是第一次进入


    init {
        // Registration at construction lets the holder receive broadcasts before its first attach.
        EventBus.getDefault().register(this)
    }

    /**
     * 监听：所有广告全部执行下次请求广告
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: TsCommItemAdEvent) {
        mState = adItemEvent.state
        // Only state 0 triggers a refresh, and only while exposed and not already refreshed since
        // the last detach. For example, two state-0 events while attached cause one request, and
        // the next one waits for a detach and re-attach. Setting isResetTimer makes initTimer
        // restart a running timer instead of rejecting.
        if (mState == 0) {
            if (hasRefresh && isExpose) {
                hasRefresh = false
                isResetTimer = true
                Logger.info("dkkk", "定时器：执行广播")
                requestAd(mAdPosition)
            }
        }
    }

    fun setOnAdCloseListener(close: () -> Unit) {
        // The same callback serves both ad errors and ad closes.
        this.onAdLoadErrorListener = close
    }

    override fun bindData(bean: TsCommItemBean?, payloads: MutableList<Any?>?) {
        super.bindData(bean, payloads)
        if (mContext != null && bean != null) {
            // The sizes and listeners are applied on every bind, even when the position is empty.
            mViewGroup = bindView.commAdContainer
            //设置高度
            ViewSizeUtil.setViewHeight(mContext, bindView.viewDefault, ScreenUtils.dpToPx(mContext, 60f))
            //设置宽度
            ViewSizeUtil.setViewWidth(mContext, bindView.commAdContainer, ScreenUtils.dipToPx(mContext, 60f))
            addListener()
            val adPosition = bean.adPosition
            // An empty position returns before mAdPosition is updated, so the previous position
            // stays in use.
            if (TextUtils.isEmpty(adPosition)) {
                return
            }
            mAdPosition = adPosition
            Logger.info("dkkk", "定时器：bindview payloads = $payloads")

            if (isFirstLoadAd) {
                isFirstLoadAd = false
                requestAd(adPosition)
            }
        }
    }
}
