/*
 * Shows a rotating strip of news headlines inside a ViewFlipper. loadNewsIfStale throttles
 * requests, fetchNews turns each response into NewsItem entries, and bindNews fills the flipper
 * and starts rotation when there is more than one item. A hand-built Observable keeps its
 * subscriber in a field, so each attach of the root layout pushes a value through a 700 ms
 * debounce to ShowObserver. That subscription is disposed on detach and renewed on reattach, and
 * window focus starts or stops flipping.
 */
package com.dallelor.weather.main.view.news

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.weather.business.typhoon.mvp.entity.LyAskNewsBean
import com.dallelor.weather.databinding.LyLayoutItemMiddleNewsBinding
import com.dallelor.weather.main.view.LyNewsFlipperChildView
import com.dallelor.weather.newz.LyFlipperNewsEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import java.util.Date
import java.util.concurrent.TimeUnit
import unnamed.AskNewsService
import unnamed.CollectionChecker
import unnamed.Logger
import unnamed.RetrofitManager
import unnamed.RxTransformers
import unnamed.ViewStatusListener

class LyNewsFlipperViews : FrameLayout {
    private var binding: LyLayoutItemMiddleNewsBinding? = null
    /**
     * Set when the hand-built Observable is subscribed; attach events call onNext on it, and a
     * null value makes them do nothing.
     */
    private var observer: Observer<in Int>? = null
    /**
     * Captured by doOnSubscribe; it is disposed on detach, and its disposed state is what tells
     * onAttachedToWindow to subscribe again.
     */
    private var showDisposable: Disposable? = null
    private var lastUpdateTime: Date? = null
    /**
     * Starts at 0, so the first loadNewsIfStale call always requests.
     */
    private var lastRequestTime: Long = 0L
    private val fetchedNews = ArrayList<LyFlipperNewsEntity.NewsItem>()
    /**
     * The items the flipper currently shows; the focus listener reads it to decide whether
     * flipping can restart.
     */
    private val flipperNews = ArrayList<LyFlipperNewsEntity.NewsItem>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    /**
     * Each read builds a new Observable whose subscription replaces the stored observer, so only
     * the latest chain receives attach events.
     */
    private val observable: Observable<Int>
        get() {
            return object : Observable<Int>() {
                override fun subscribeActual(observer: Observer<in Int>) {
                    observer.onSubscribe(Disposables.empty())
                    this@LyNewsFlipperViews.observer = observer
                }
            }
        }

    private fun showRootLayout() {
        binding?.rlNewsItemRoot?.visibility = VISIBLE
    }

    /**
     * Forwards the tap to the headline currently displayed, so the whole strip acts as a click on
     * that child.
     */
    private fun onNewsRootClick(view: View) {
        Tracker.onClick(view)
        binding?.middleNewsFlipper?.currentView?.performClick()
    }

    /**
     * Because of subscribeOn(io), the source is subscribed on an io thread, so observer is
     * assigned asynchronously and may still be null for a moment after this returns.
     */
    fun observeFlipperEvents() {
        observable
            .debounce(700, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showDisposable = it }
            .subscribe(ShowObserver())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resubscribes only after a detach has disposed the previous chain; the first subscription
        // comes from inflateLayout.
        if (showDisposable?.isDisposed == true) {
            observeFlipperEvents()
        }
    }

    override fun onDetachedFromWindow() {
        showDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * Takes seconds and treats non-positive values as 3; for example, 5 becomes 5000 ms on the
     * flipper.
     */
    fun setFlipInterval(intervalTime: Int) {
        var intervalTime = intervalTime
        if (intervalTime <= 0) {
            intervalTime = 3
        }
        binding?.middleNewsFlipper?.setFlipInterval(intervalTime * 1000)
    }


    fun registerWindowListener() {
        binding?.rlNewsItemRoot?.setViewStatusListener(object : ViewStatusListener {
            override fun onAttachToWindow() {
                Logger.d("ttttttttssssssssss", "onAttachToWindow")
                // Emits 1 on each attach; rapid repeats within 700 ms are collapsed by the
                // debounce, and ShowObserver logs only for 1.
                observer?.onNext(1)
            }

            override fun onDetachFromWindow() {
                Logger.d("ttttttttssssssssss", "onDetachToWindow")
            }

            // Gaining focus restarts rotation only when more than one item is bound; losing focus
            // always stops it.
            override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                if (hasWindowFocus) {
                    startFlipperIfNeeded(flipperNews)
                } else {
                    stopFlipping()
                }
            }

            override fun onDispatchTouchEvent(event: MotionEvent) {}
            override fun onWindowVisibilityChanged(visibility: Int) {}


        })
    }

    fun inflateLayout(context: Context) {
        // The binding must exist before the listener is registered, since registerWindowListener
        // reaches the root layout through it.
        binding = LyLayoutItemMiddleNewsBinding.inflate(LayoutInflater.from(context), this, true)
        observeFlipperEvents()
        registerWindowListener()
    }

    /**
     * Hides the root when the list is empty; otherwise copies it into flipperNews before touching
     * the child views.
     */
    private fun bindNews(newsList: List<LyFlipperNewsEntity.NewsItem>) {
        if (CollectionChecker.isEmpty(newsList)) {
            Logger.d(
                "tttttssssssssssssssssss", " firstGone"
            )
            //内容为空 隐藏根布局
            binding?.rlNewsItemRoot?.visibility = View.GONE
            return
        }
        flipperNews.clear()
        flipperNews.addAll(newsList)
        if (CollectionChecker.isEmpty(flipperNews)) {
            Logger.d(
                "tttttssssssssssssssssss", " 2Gone"
            )
            binding?.rlNewsItemRoot?.visibility = View.GONE
            return
        }
        if (binding?.middleNewsFlipper == null) {
            return
        }
        //有数据  配置viewFilpper,或者更新内容
        val childCount = binding!!.middleNewsFlipper.childCount
        // When the child count matches the item count, the existing children are reused. For
        // example, 3 children and 3 items only get new data, while 2 children and 3 items are all
        // removed and 3 are rebuilt.
        if (childCount == flipperNews.size) {
            for (i in 0 until childCount) {
                (binding!!.middleNewsFlipper.getChildAt(i) as LyNewsFlipperChildView).setData(
                    flipperNews[i]
                )
            }
            Logger.d(
                "tttttssssssssssssssssss", " view SetData"
            )
        } else {
            binding!!.middleNewsFlipper.removeAllViews()
            for (item in flipperNews) {
                val middleView = LyNewsFlipperChildView(context)
                middleView.setData(item)
                binding!!.middleNewsFlipper.addView(middleView)
            }
            Logger.d(
                "tttttssssssssssssssssss", " view Add"
            )
        }
        Logger.d(
            "tttttssssssssssssssssss", " view visible"
        )
        // The root is made visible 500 ms later through a post on the inner layout, not
        // immediately.
        binding?.flMiddleNewsRootLayout?.postDelayed({ showRootLayout() }, 500)

        // One item never rotates; two or more rotate every 3 seconds.
        if (flipperNews.size > 1) {
            setFlipInterval(3)
        } else {
            stopFlipping()
        }
        startFlipperIfNeeded(flipperNews)
    }

    /**
     * Requests at most once per 3000 ms window and also (re)installs the root click listener on
     * every call, whether or not a request is made.
     */
    fun loadNewsIfStale() {
        val needRequest: Boolean
        val currentTime = System.currentTimeMillis()
        if (currentTime <= 0) {
            needRequest = true
        } else {
            // For example, with the last request at t=10000, a call at t=12000 is skipped (2000 ≤
            // 3000) and one at t=13500 requests.
            needRequest = currentTime - this.lastRequestTime > 3000
        }
        if (needRequest) {
            this.lastRequestTime = currentTime
            fetchNews(1, 3)
        }
        binding?.rlNewsItemRoot?.setOnClickListener {
            onNewsRootClick(it)
        }
    }

    fun fetchNews(pageNo: Int, pageSize: Int) {
        val retrofit =
            RetrofitManager.getInstance().retrofit
        // Always asks for the first page of three items when called from loadNewsIfStale.
        retrofit!!.create(AskNewsService::class.java).get("", 4, pageNo, pageSize)
            .compose(RxTransformers.responseTransformer())
            .subscribeWith(object :
                ResourceSubscriber<TsBaseResponse<List<LyAskNewsBean>>>() {
                override fun onNext(baseListTsObjectBaseResponse: TsBaseResponse<List<LyAskNewsBean>>) {
                    val changeNewsEntity = LyFlipperNewsEntity()
                    val dataList = baseListTsObjectBaseResponse.data as ArrayList<LyAskNewsBean>?
                    val baseNews: MutableList<LyFlipperNewsEntity.NewsItem> = arrayListOf()
                    // A null or empty payload hides the strip and leaves the previous flipperNews
                    // untouched.
                    if (dataList == null || dataList.isEmpty()) {
                        binding?.rlNewsItemRoot?.visibility = View.GONE
                        return
                    }
                    changeNewsEntity.loopTime = 3
                    for (i in dataList) {
                        val newsItem = LyFlipperNewsEntity.NewsItem()
                        // Title and url are copied only when non-empty, so otherwise the NewsItem
                        // keeps its own defaults.
                        if (!TextUtils.isEmpty(i.title)) {
                            newsItem.title = i.title
                        }
                        if (!TextUtils.isEmpty(i.url)) {
                            newsItem.url = i.url
                        }
                        newsItem.channel = i.channel
                        newsItem.readNum = i.readNum
                        newsItem.shareNum = i.shareNum
                        newsItem.zanNum = i.zanNum
                        newsItem.id = i.id
                        baseNews.add(newsItem)
                    }
                    // fetchedNews holds its own copy of the latest mapped list, separate from what
                    // bindNews stores.
                    fetchedNews.clear()
                    fetchedNews.addAll(baseNews)
                    lastUpdateTime = Date()
                    bindNews(baseNews)
                }

                // Any failure hides the strip rather than keeping stale headlines visible.
                override fun onError(t: Throwable) {
                    binding?.rlNewsItemRoot?.visibility = View.GONE
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Does nothing for fewer than two items or when the flipper is already running, so repeated
     * calls are harmless.
     */
    fun startFlipperIfNeeded(lists: List<LyFlipperNewsEntity.NewsItem>) {
        if (CollectionChecker.isEmpty(lists) || lists.size <= 1) {
            return
        }
        val flipper = binding?.middleNewsFlipper
        if (flipper != null && !flipper.isFlipping) {
            flipper.startFlipping()
        }
    }

    private fun stopFlipping() {
        val flipper = binding?.middleNewsFlipper
        if (flipper != null && flipper.isFlipping) {
            flipper.stopFlipping()
        }
    }
}
