/*
 * Shows one ad slot inside the life-index grid and keeps it refreshed. bindData sizes the
 * container, installs listeners and loads the ad once on the first bind. Later loads come from
 * four triggers: a countdown timer, a TsCommItemAdEvent with state 0, a lifecycle resume, and
 * window attach or focus changes that restart the timer. requestAd is the single entry point;
 * initTimer decides whether a load goes ahead, based on on-screen visibility and whether a reset
 * was asked for. A load error or close reports the bound bean to the listener set by
 * setOnAdCloseListener.
 */
package com.module.livinindex.holder

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.event.TsCommItemAdEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.widget.TsAdRelativeLayoutContainer
import com.module.livinindex.databinding.LyViewLifeHolderItemAdLayoutBinding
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

class LyLifeIndexTabItemAdHolder(
    private val bindView: LyViewLifeHolderItemAdLayoutBinding,
    val mLifecycle: Lifecycle
) : TsCommItemHolder<TsCommItemBean>(bindView.root) {
    private var mViewGroup: TsAdRelativeLayoutContainer? = null
    private var commItemBean: TsCommItemBean? = null
    private var mAdPosition: String = ""
    private var mViewStatusListener: ViewStatusListener? = null
    private var isFirst = true
    private var isOnResume = false
    /**
     * Set to false when an event-driven load fires and back to true on detach. Because of this,
     * receiveItemEvent starts at most one load per attachment.
     */
    private var hasRefresh = true // 是否能请求广告
    private var isExpose = true // 是否可见
    private var mState = 0 // 当前广告状态
    private var isFirstLoadAd = true
    var isNeedBackRefresh = true
    private var mLifecycleEventObserver: LifecycleEventObserver? = null
    /**
     * Swallows the first ON_RESUME after the observer is re-added. Adding an observer to a
     * lifecycle that is already resumed dispatches ON_RESUME at once, and that must not count as a
     * return to the screen.
     */
    private var isFirstIn = true
    /**
     * When true, initTimer restarts a running timer instead of dropping the load for an off-screen
     * view. The timer callback clears it again.
     */
    private var isResetTimer = false
    private var onAdLoadErrorListener: ((TsCommItemBean) -> Unit)? = null


    init {
        EventBus.getDefault().register(this)
    }

    private fun addListener() {
        // The lifecycle observer is built only once per holder. The view status listener is
        // rebuilt and reinstalled on every bind.
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    Logger.i("dkkk","AdsHalfItemHolder  on resume : $mAdPosition")
                    if (isFirstIn) {
                        isFirstIn = false
                        return@LifecycleEventObserver
                    }
                    if (isExpose && isNeedBackRefresh) {
                        requestAd(mAdPosition)
                        Logger.i("dkkk", "request1->adPosition:$mAdPosition")
                    }
                    isOnResume = true
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    Logger.i("dkkk","AdsHalfItemHolder  on pause")
                    isOnResume = false
                }
            }
        }

        mViewStatusListener = object : ViewStatusListener {
            override fun onAttachToWindow() {
                isExpose = true
                // Unregistering first keeps the holder registered just once, since the constructor
                // has already registered it.
                EventBus.getDefault().unregister(this@LyLifeIndexTabItemAdHolder)
                EventBus.getDefault().register(this@LyLifeIndexTabItemAdHolder)
                if (mTimerHelper != null) {
                    mTimerHelper.toString()
                }
                startTimer()
                isFirstIn = true
                // Removing before adding avoids a duplicate observer. The re-add is what triggers
                // the immediate ON_RESUME that isFirstIn skips.
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                    mLifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {
                hasRefresh = true
                isExpose = false
                EventBus.getDefault().unregister(this@LyLifeIndexTabItemAdHolder)
                if (mTimerHelper != null) {
                    Logger.w("dkkkk", "=====>>> 取消定时器：-->>> " + mAdPosition)
                    mTimerHelper?.cancel()
                }
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                }
            }

            override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                // visibility stays GONE until onWindowVisibilityChanged reports VISIBLE. Until
                // then, focus gain cancels the timer instead of starting it.
                if (hasWindowFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
                this@LyLifeIndexTabItemAdHolder.visibility = visibility
            }

            override fun onDispatchTouchEvent(downEvent: MotionEvent) {

            }
        }

        mViewGroup?.setViewStatusListener(mViewStatusListener)
    }

    /**
     * 初始化定时器
     * @return true 广告不可见，跳过本次请求
     */
    private fun initTimer(adPosition: String, visibility: Boolean):Boolean {
        // There are three outcomes. With no timer yet, one is created but not started, and the
        // load proceeds even if the view is off-screen. With a reset requested, a running timer
        // restarts only if visible, and the load proceeds. Otherwise the load proceeds only when
        // visible.
        if (mTimerHelper != null) {
            Log.e(
                "dkkk",
                "定时器： 是否重置定时器：" + isResetTimer + " = " + adPosition + " visibility = " + visibility
            )
            if (isResetTimer) {
                if (mTimerHelper != null && mTimerHelper?.isRunning == true) {
                    Logger.i("dkkk", "定时器：重置定时器：-->>> $adPosition")
                    mTimerHelper?.cancel()
                    if (visibility) startTimer()
                }
            } else {
                if (!visibility) {
                    Logger.w("dkkk", "定时器： 广告不可见拒绝再次请求 $adPosition")
                    return true
                }
            }
        } else {
            mTimerHelper = CountdownTimer(adPosition)
        }
        return false
    }

    private fun requestAd(adPosition: String) {
        val visibility: Boolean
        val rect = Rect()
        // This needs mViewGroup, which is set only in bindData, so requestAd must not run before
        // the first bind.
        visibility = mViewGroup!!.getGlobalVisibleRect(rect)
        Log.i("dkkk", "定时器：requestAd：visibility = " + mViewGroup!!.visibility)
        if(initTimer(adPosition,visibility)){
            return
        }
        Log.w("dkkk", "定时器：请求新广告：$adPosition")
        val adRequestParams =
            OsAdRequestParams().setActivity(mContext as Activity).setAdPosition(adPosition)
        val adService =
            ServiceLocator.getInstance().getService(OsAdLibService::class.java) ?: return
        adService.loadAd(adRequestParams, object : AdListener {
            override fun onAdExposed(model: OsAdCommModel<*>?) {
            }

            override fun onAdClicked(model: OsAdCommModel<*>?) {
            }

            override fun onAdSuccess(model: OsAdCommModel<*>?) {
                if (model != null && model.adView != null) {
                    // Replaces whatever ad view the container held, so repeated refreshes never
                    // stack views.
                    bindView.commAdContainer.removeAllViews()
                    bindView.commAdContainer.visibility = View.VISIBLE
                    bindView.commAdContainer.addView(model.adView)
                }
            }

            override fun onAdError(
                model: OsAdCommModel<*>?,
                errorCode: Int,
                errorMsg: String?
            ) {
                if (model != null) {
                    // Errors and closes from the "bxm" source are ignored: the container stays as
                    // it is and the listener is not told.
                    if (TextUtils.equals(model.adSource, "bxm")) return
                }
                bindView.commAdContainer.visibility = View.GONE
                commItemBean?.let {
                    onAdLoadErrorListener?.invoke(it)
                }
            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                if (model != null) {
                    if (TextUtils.equals(model.adSource, "bxm")) return
                }
                commItemBean?.let {
                    onAdLoadErrorListener?.invoke(it)
                }
            }
        })
    }

    var mTimerHelper: CountdownTimer? = null

    var visibility: Int = View.GONE // 当前广告是否可见

    fun setOnAdCloseListener(close: ((TsCommItemBean) -> Unit)) {
        onAdLoadErrorListener = close
    }

    private fun startTimer() {
        if (mTimerHelper != null) {
            // A non-positive configured value falls back to 15. The same value is used for both
            // timer arguments.
            var rrt2 = ConfigHelper.getRrt2()
            if (rrt2 <= 0) {
                rrt2 = 15
            }
            mTimerHelper?.cancel()
            mTimerHelper?.start(rrt2.toLong(), rrt2.toLong()) {
                // The callback clears the reset flag and loads the position the timer reports.
                isResetTimer = false
                requestAd(it)
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: TsCommItemAdEvent) {
        mState = adItemEvent.state
        // All four conditions must hold. A missing container means the holder has not been bound
        // yet.
        if (mState == 0 && hasRefresh && isExpose && mViewGroup != null) {
            hasRefresh = false
            isResetTimer = true
            requestAd(mAdPosition)
        }
    }

    override fun bindData(bean: TsCommItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        val context = mContext
        // Without a context or bean, nothing is set up, including listeners.
        if (context == null || bean == null) return
        commItemBean = bean
        mViewGroup = bindView.commAdContainer
        ViewSizeUtil.setViewHeight(
            context,
            bindView.viewDefault,
            ScreenUtils.dpToPx(context, 30f)
        )
        // The container is set to 83dp and 30dp, and viewDefault to a 30dp height, on every bind.
        ViewSizeUtil.setViewSize(
            context,
            bindView.commAdContainer,
            ScreenUtils.dipToPx(context, 83f),
            ScreenUtils.dipToPx(context, 30f)
        )
        addListener()
        val adPosition = bean.adPosition
        // An empty position returns before mAdPosition is updated, so later refreshes keep using
        // the previous position.
        if (TextUtils.isEmpty(adPosition)) return
        mAdPosition = adPosition
        Log.w("dkkk", "定时器：bindview payloads = $payloads")
        // Only the first bind of a holder instance loads directly. Rebinds rely on the timer,
        // events or resume to refresh.
        if (isFirstLoadAd) {
            isFirstLoadAd = false
            requestAd(adPosition)
        }
    }
}
