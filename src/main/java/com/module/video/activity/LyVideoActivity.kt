/*
 * Runs a scrolling video feed: LyVideoViewModel results fill LyVideoAdapter, and activeOnScrolled
 * and deactivate record which row is active. Playback commands go to the holder at mCurPosition,
 * or to mCommonHolder when that row is not laid out. Previous, next and completion pass through
 * playPreWeather or playNextWeather, which step over ad rows. They then reach checkAdPrevious,
 * checkAdNext or checkAdPlay, which may show a video ad and let PreVideoCallback,
 * NextVideoCallback or PlayVideoCallback finish the switch. Data is requested on refresh, on
 * resume and on EventBus updates while resumed. initView must run first, because it creates the
 * view model, helper, adapter and calculator.
 */
package com.module.video.activity

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemAdHolder
import com.comm.common_sdk.event.TsUpdateAdEvent
import com.comm.common_sdk.event.TsUpdateConfigEvent
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.component.videoplayer.LyQSVideoView
import com.cyberia.sky.R
import com.module.video.adapter.LyVideoAdapter
import com.module.video.core.holder.LyVideoAgricultureItemHolder
import com.module.video.core.holder.LyVideoBaseItemHolder
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.module.video.databinding.LyActivityVideoLayoutBinding
import com.module.video.helper.LyVideoControlHelper
import com.module.video.vm.LyVideoViewModel
import com.service.news.NewsServerDelegate
import com.service.video.FeedbackService
import com.service.video.bean.VideoBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.VideoPageListener
import unnamed.AdShowCallback
import unnamed.ConfigCallback
import unnamed.ConfigManager
import unnamed.EmptyStateHelper
import unnamed.ImmersiveUtils
import unnamed.ScrollCalculator
import unnamed.NetworkUtils
import unnamed.LinearScrollHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.StatusRetryListener
import unnamed.ConfigListener
import unnamed.ToastUtils2
import unnamed.ToastUtils3
import unnamed.VideoAdManager
import unnamed.VideoControlListener
import unnamed.VideoPlayerListener

/**
 * Hosts a vertical list of video rows. The active row is tracked through ScrollCalculator, and
 * playback controls are forwarded to that row's holder. Rows of type LyVideoBaseItemHolder can
 * hold several videos, so previous and next first move within a row and only then across rows.
 */
class LyVideoActivity : TsBaseBusinessActivity<LyActivityVideoLayoutBinding>(), OnRefreshListener, VideoPageListener,
    VideoPlayerListener, View.OnClickListener {

    /**
     * Created in initRecyclerView and null before that; callers use safe calls, so a missing
     * adapter turns their work into a no-op.
     */
    var mVideoAdapter: LyVideoAdapter? = null
    /**
     * Built in initRecyclerView over the list's LinearLayoutManager, with this activity as its
     * listener; here only activateItem and reset are called on it.
     */
    var mCalculator: ScrollCalculator? = null
    /**
     * Same object as this, set in initView; only the ConfigManager requests in onResume read it.
     */
    private var mContext: FragmentActivity? = null
    var mControlHelper: LyVideoControlHelper? = null
    var mVideoViewModel: LyVideoViewModel? = null
    /**
     * Read from the intent and handed to the adapter once, in initRecyclerView, so initIntent has
     * to run before that call.
     */
    var mVideoId: String? = null

    /**
     * Player view of the last activated row that had one; it is released in onStop, released and
     * destroyed in onDestroy, and released in deactivate when no row view is passed.
     */
    var mVideoView: LyQSVideoView? = null
    /**
     * Adapter position of the active video row and the key for most holder lookups. It is 0 until
     * the first activation and changes only when the activated row contains a LyQSVideoView.
     */
    var mCurPosition: Int = 0
    /**
     * Main-thread handler for the short retries after scrolling and for the calculator reset after
     * new data.
     */
    var mHandler: Handler? = Handler()
    /**
     * Only the test playType == 1 is read: onPlayComplete uses it to choose replay over advance,
     * and the UI gets it as a boolean; onPlayTypeClick flips it between 1 and 2.
     */
    var playType = 2          // 播放模式 1-重复 2-顺序 默认2

    var mPublishDate: String? = null
    /**
     * True between onResume and onPause; the EventBus handlers request data only while it is set.
     */
    var isResume = false

    /**
     * Holder captured at every activation, possibly null or an ad holder. It is the fallback when
     * findViewHolderForAdapterPosition(mCurPosition) returns null because that row is not laid
     * out, and it receives onPause and onResume.
     */
    var mCommonHolder: RecyclerView.ViewHolder? = null
    /**
     * Starts empty and is shared with the adapter; each successful response replaces it.
     */
    private var mList: List<TsCommItemBean> = ArrayList()
    var mAutoPlay = false//是否自动播放

    /**
     * The order matters. The helper gets mControlListener before anything can use it, the intent
     * extras are read before the adapter copies them, and the adapter exists before initObserver
     * can deliver data to it.
     */
    override fun initView() {
        // Unregistered in onDestroy; between the two calls, updateAd and updateConfig receive
        // events.
        EventBus.getDefault().register(this)
        setStatus()
        mVideoViewModel = ViewModelProvider(this).get(
            LyVideoViewModel::class.java)
        mControlHelper = LyVideoControlHelper(this, getBinding())
        mControlHelper?.setListener(mControlListener)
        mContext = this
        initIntent()
        initStatusView()
        initRecyclerView()
        initSmartRefresh()
        initListener()

        initObserver()
        // Triggers the layout's refresh, which calls onRefresh and so issues the first data
        // request.
        getBinding().videoActRefreshlayout.autoRefresh()
        getBinding().videoActBack.visibility = View.VISIBLE
        loadAd()
        // Clears any padding applied to the root, for example by the immersive setup above.
        getBinding().root.setPadding(0, 0, 0, 0)
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            // The refresh button reloads and also scrolls back to the first row.
            getBinding().videoActRefreshrlyt?.id -> {
                getBinding().videoActRefreshlayout?.autoRefresh()
                getBinding().videoActRecyclerview?.smoothScrollToPosition(0)
            }

            getBinding().videoActBack?.id -> {
                back()
            }

            else -> {}
        }
    }

    /**
     * Only shows the back interstitial ad; the activity is not finished in this method.
     */
    private fun back() {
        VideoAdManager.getInstance()?.showAd(this, "ly_video_backinsert")
    }

    private fun setStatus() {
        StatusBarUtils.setColor(this, resources.getColor(R.color.app_theme_bg_color), 0)
        ImmersiveUtils.setImmersive(this, true, false)
    }

    /**
     * When the entry ad finishes, the holder at mCurPosition is told to play; if that row is not
     * laid out or is not a video row, nothing starts.
     */
    private fun loadAd() {
        VideoAdManager.getInstance()?.showVideo(this, "ly_video_insert", "即将为您呈现精彩内容", "全国天气预报视频", false, object :
            AdShowCallback {
            override fun onAdFinished() {
                val holder = getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is LyVideoBaseItemHolder<*>) {
                    holder.playVideo()
                }
            }
        })
    }

    /**
     * The empty retry and the error retry both call requestData. Loading is switched on here, and
     * later code only toggles the empty and error states.
     */
    private fun initStatusView() {
        EmptyStateHelper.getInstance().bindStatusView(this, getBinding().videoActNetworkErrorview, object : StatusRetryListener {
            override fun clickEmptyRetry() {
                requestData()
            }

            override fun clickErrorRetry() {
                requestData()
            }
        })
        EmptyStateHelper.getInstance().setLoadingVisible(true, getBinding().videoActNetworkErrorview)
    }

    /**
     * Missing extras leave the date and id null and autoplay false.
     */
    private fun initIntent() {
        val intent = intent
        intent?.let {
            mPublishDate = it.getStringExtra("Key_Video_PublishDate")
            mVideoId = it.getStringExtra("Key_Video_Id")
            mAutoPlay = it.getBooleanExtra("Key_Video_AutoPlay", false)
        }
    }

    private fun initRecyclerView() {
        getBinding().videoActRecyclerview?.initLayoutManager(this)
        // The lambda returns the adapter's current child RecyclerView, or null while the adapter
        // is missing.
        getBinding().videoActRecyclerview?.setEnableListener {
            mVideoAdapter?.getCurrentChildRecyclerView()
        }
        // Keeps up to five scrolled-off rows cached, so returning to them does not rebind.
        getBinding().videoActRecyclerview?.setItemViewCacheSize(5)
        val adapter = LyVideoAdapter(this, mList)
        mVideoAdapter = adapter
        mVideoAdapter?.setVideoCallback(this)
        mVideoAdapter?.setPublishDate(mPublishDate)
        mVideoAdapter?.setVideoId(mVideoId)
        mVideoAdapter?.setAutoPlay(mAutoPlay)
        getBinding().videoActRecyclerview?.adapter = adapter
        // The cast assumes initLayoutManager installed a LinearLayoutManager; any other manager
        // throws ClassCastException here.
        mCalculator = ScrollCalculator(
            LinearScrollHelper(
                getBinding().videoActRecyclerview?.layoutManager as LinearLayoutManager, getBinding().videoActRecyclerview
            ),
            this)
    }

    private fun initSmartRefresh() {
        getBinding().videoActClassheader?.setTitleColor(R.color.app_theme_text_color_40)
        getBinding().videoActClassheader?.setDotColor(R.color.app_theme_text_color_40)
        getBinding().videoActClassheader?.setIsNeedSuccessLogo(false)
        // While refreshing, content is disabled, so rows whose data is about to be replaced can't
        // be tapped.
        getBinding().videoActRefreshlayout?.setDisableContentWhenRefresh(true)
        getBinding().videoActRefreshlayout?.setOnRefreshListener(this)
    }

    private fun initListener() {
        getBinding().videoActRecyclerview?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            private var newState = RecyclerView.SCROLL_STATE_IDLE

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this.newState = newState
            }

            // Runs for every scroll step. The first and last visible rows' view types decide the
            // news flag and background, and view type 3 is the only type handled specially.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val manager = recyclerView.layoutManager as LinearLayoutManager
                val position = manager.findFirstVisibleItemPosition()
                // -1 means no row is laid out, for example with an empty list, so nothing is
                // checked.
                if (position < 0) {
                    return
                }
                mVideoAdapter?.let { adapter ->
                    val viewType = adapter.getItemViewType(position)
                    val lastPosition = manager.findLastVisibleItemPosition()
                    val lastViewType = adapter.getItemViewType(lastPosition)
                    // The flag follows the last visible row. For example, if rows 4 to 6 are
                    // visible and row 6 has type 3, it is set true.
                    ServiceLocator.getInstance().navigation(NewsServerDelegate::class.java).setFlag("news_video_flag", lastViewType == 3)
                    // While the first visible row has type 3, each scroll callback sets the news
                    // background and asks FeedbackService to show its page again.
                    if (viewType == 3) {
                        adapter.setNewsBackground(true)
                        val feedbackService = ServiceLocator.getInstance()
                            .navigation(FeedbackService::class.java)
                        feedbackService?.showFeedbackPage(this@LyVideoActivity)
                    } else {
                        adapter.setNewsBackground(false)
                    }
                }

            }
        })
        // Both buttons go through onClick, which tells them apart by view id.
        getBinding().videoActRefreshrlyt?.setOnClickListener(this)
        getBinding().videoActBack?.setOnClickListener(this)
    }

    private fun initObserver() {
        mVideoViewModel?.responseData?.observe(this) { data ->
            Log.w("dkkk", "video data = ${data?.toString()}")
            // A null response means the request failed.
            if (data == null) {
                //请求失败
                complete(false)
                // With no adapter, the fallback of 1 keeps the empty view hidden. With an adapter,
                // the empty view shows only when it has no rows, so a failed refresh keeps
                // existing content.
                if ((mVideoAdapter?.itemCount ?: 1) <= 0) {
                    EmptyStateHelper.getInstance().setEmptyVisible(true, getBinding().videoActNetworkErrorview)
                }
                return@observe
            }

            EmptyStateHelper.getInstance().setEmptyVisible(false, getBinding().videoActNetworkErrorview)
            mList = data
            // The adapter gets the response list itself, the same list that mList now refers to.
            mVideoAdapter?.replace(data)
            // The refresh is finished before the delayed reset below; the 50 ms delay lets the
            // replaced rows be laid out before the calculator picks an active item again.
            complete(true)

            // 延迟 50ms 后重置激活项
            mHandler?.postDelayed({ reset() }, 50)
        }
    }

    /**
     * Activates the tapped row, then syncs the volume bar and play-mode UI; both sync calls act on
     * the holder at mCurPosition.
     */
    override fun onClickActiveItem(position: Int) {
        mCalculator?.activateItem(position)
        mControlListener.onVolumeChanged(this)
        mControlListener.updatePlaytypeUI(playType == 1)
    }

    /**
     * Smooth-scrolls to the last, possibly partly visible, row.
     */
    override fun onClickTabForMore() {
        val layoutManager = getBinding()?.videoActRecyclerview?.layoutManager
        if (layoutManager != null) {
            val position = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            getBinding()?.videoActRecyclerview?.smoothScrollToPosition(position)
        }
    }

    /**
     * Created lazily at its first use, setListener in initView. Most methods look up the holder at
     * mCurPosition and, when that row is not laid out, fall back to mCommonHolder.
     */
    private val mControlListener by lazy {
        object : VideoControlListener {
            /**
             * Passes the active row's layout position with isReset and isLoop false, so the row
             * moves to its earlier video without a reset and does not replay.
             */
            override fun onPrev() {
                LyStatisticHelper.operationClick("video_page", "上一个")
                val commonHolder =
                    getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w("dkkk", "--->>> commonHolder = $commonHolder")
                commonHolder?.let {
                    if (it is LyVideoBaseItemHolder<*>) {
                        playPreWeather(it.layoutPosition, false, false)
                    }
                }
                if (commonHolder == null) {
                    mCommonHolder?.let {
                        if (it is LyVideoBaseItemHolder<*>) {
                            playPreWeather(it.layoutPosition, false, false)
                        }
                    }
                }
            }

            /**
             * Same as onPrev, but moves forward through playNextWeather.
             */
            override fun onNext() {
                LyStatisticHelper.operationClick("video_page", "下一个")
                val commonHolder =
                    getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w("dkkk", "--->>> commonHolder = $commonHolder")
                commonHolder?.let {
                    if (it is LyVideoBaseItemHolder<*>) {
                        playNextWeather(it.layoutPosition, false, false)
                    }
                }
                if (commonHolder == null) {
                    mCommonHolder?.let {
                        if (it is LyVideoBaseItemHolder<*>) {
                            playNextWeather(it.layoutPosition, false, false)
                        }
                    }
                }
            }

            /**
             * Only a laid-out video row at mCurPosition gets the volume update; there is no
             * fallback.
             */
            override fun onVolumeChanged(context: Context) {
                val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is LyVideoBaseItemHolder<*>) {
                    holder.onUpdateVoiceSeekbar()
                }
            }

            /**
             * Toggles between 1 and 2. The statistic page is full_page only when the click came
             * from ll_order_desc, and the helper and the active row both get the new repeat flag
             * as a boolean.
             */
            override fun onPlayTypeClick(view: View?, tips: View?) {
                if (playType == 1) {
                    LyStatisticHelper.operationClick(
                        if (view?.id == R.id.ll_order_desc) {
                            "full_page"
                        } else {
                            "video_page"
                        },
                        "切换模式为顺序播放",
                    )
                    ToastUtils2.showShort("已为您切换到顺序播放")
                    playType = 2
                    mControlHelper?.updatePlayType(playType == 1)
                    updatePlaytypeUI(playType == 1)
                } else {
                    LyStatisticHelper.operationClick(
                        if (view?.id == R.id.ll_order_desc) {
                            "full_page"
                        } else {
                            "video_page"
                        },
                        "切换模式为重复模式"
                    )
                    ToastUtils2.showShort("已为您切换到重复播放")
                    playType = 1
                    mControlHelper?.updatePlayType(playType == 1)
                    updatePlaytypeUI(playType == 1)
                }
            }

            /**
             * The statistic label is chosen before toggling, so a playing video logs the pause
             * label. Only calls with fromUser true are logged.
             */
            override fun onPlayOrPause(fromUser: Boolean) {
                val holder = getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w("dkkk", "--->>> commonHolder = $holder")
                if (holder != null && holder is LyVideoBaseItemHolder<*>) {
                    if (fromUser) {
                        LyStatisticHelper.operationClick(
                            "video_page",
                            if (holder.isPlaying()) {
                                "暂停"
                            } else {
                                "播放"
                            }
                        )
                    }
                    holder.onPlayOrPause()
                }
                if (holder == null) {
                    mCommonHolder?.let {
                        if (it is LyVideoBaseItemHolder<*>) {
                            if (fromUser) {
                                LyStatisticHelper.operationClick(
                                    "video_page",
                                    if (it.isPlaying()) {
                                        "暂停"
                                    } else {
                                        "播放"
                                    }
                                )
                            }
                            it.onPlayOrPause()
                        }
                    }
                }
            }

            /**
             * Returns false when neither the holder at mCurPosition nor the fallback holder is a
             * video row.
             */
            override fun isPlaying(): Boolean {
                val holder =
                    getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is LyVideoBaseItemHolder<*>) {
                    return holder.isPlaying()
                }
                if (holder == null) {
                    mCommonHolder?.let {
                        if (it is LyVideoBaseItemHolder<*>) {
                            return it.isPlaying()
                        }
                    }
                }
                return false
            }


            /**
             * Not an interface method. onClickActiveItem can call it only because mControlListener
             * is private, so Kotlin keeps the anonymous object's type. Unlike the other methods,
             * it has no mCommonHolder fallback.
             */
            fun updatePlaytypeUI(playType: Boolean) {
                val holder =
                    getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is LyVideoBaseItemHolder<*>) {
                    holder.updatePlaytypeUI(playType)
                }
            }
        }
    }

    private fun reset() {
        mCalculator?.reset()
    }

    /**
     * Only the last activated row, held in mCommonHolder, is paused.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        LyStatistic.onViewPageEnd("page_end_video_page", "")
        (mCommonHolder as? LyVideoBaseItemHolder<*>)?.onPause()
    }

    /**
     * Each config request calls requestData on success and on failure, so one resume issues two
     * data requests on top of any triggered by EventBus.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        LyStatistic.onViewPageStart("page_start_video_page")
        LyPageId.getInstance().pageId = "video_page"
        (mCommonHolder as? LyVideoBaseItemHolder<*>)?.onResume()
        // 初始化配置获取接口
        ConfigManager.getInstance().requestConfig(mContext, object : ConfigCallback {
            override fun onConfigSuccess() {
                requestData()
            }

            override fun onConfigFailed(errorCode: Int) {
                requestData()
            }
        })
        ConfigManager.getInstance().requestNew(mContext, "", object : ConfigListener {
            override fun onSuccess() {
                requestData()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                requestData()
            }
        })
    }

    /**
     * Only the last activated player is released; rows that were deactivated earlier were released
     * in deactivate.
     */
    override fun onStop() {
        super.onStop()
        mVideoView?.release()
    }

    /**
     * The player is released before it is destroyed, and the helper's volume receiver is
     * unregistered last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
        mVideoView?.destroy()
        EventBus.getDefault().unregister(this)
        mControlHelper?.unregisterVolumeReceiver()
    }

    /**
     * Online, it hides the error view and asks the view model, and the result arrives through
     * initObserver. Offline, it shows a toast, shows the error view only for an empty list, and
     * stops the refresh as failed.
     */
    private fun requestData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            EmptyStateHelper.getInstance().setErrorVisible(false, getBinding().videoActNetworkErrorview)
            mVideoViewModel?.requestData(this)
        } else {
            ToastUtils3.show(resources.getString(R.string.comm_network_error_tips))
            // Without an adapter, the offline branch leaves the refresh running.
            mVideoAdapter?.let {
                if (it.itemCount <= 0) {
                    EmptyStateHelper.getInstance().setErrorVisible(true, getBinding().videoActNetworkErrorview)
                }
                getBinding().videoActRefreshlayout?.finishRefresh(false)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    /**
     * Checks connectivity again. Offline, it finishes as failed whatever isScucess says; online,
     * it re-enables pull-to-refresh and finishes with the given result.
     */
    private fun complete(isScucess: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils3.show(resources.getString(R.string.comm_network_error_tips))
            getBinding()?.videoActRefreshlayout?.finishRefresh(false)
        } else {
            getBinding()?.videoActRefreshlayout?.setEnableRefresh(true)
            getBinding()?.videoActRefreshlayout?.finishRefresh(isScucess)
        }
    }

    /**
     * mCurPosition and mVideoView change only when the activated row contains a LyQSVideoView.
     * mCommonHolder is replaced every time, even with null or an ad holder, so it can differ from
     * the row at mCurPosition.
     */
    override fun activeOnScrolled(activeView: View?, position: Int) {
        Log.w("dkkk", "---> activeOnScrolled $activeView")
        val view = activeView?.findViewById<View>(R.id.video_common_item_videoview)
        if (view is LyQSVideoView) {
            mCurPosition = position
            mVideoView = view
        }
        val holder = getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        mCommonHolder = holder
        if (holder != null && holder is LyVideoBaseItemHolder<*>) {
            holder.onUpdateVideo()
        }
    }

    override fun activeOnScrolling(activeView: View?, position: Int) {
        Log.w("dkkk", "---> activeOnScrolling $activeView")
    }

    /**
     * Releases the leaving row's player, or mVideoView when no view is given, off the calling
     * thread. It then resets that row's holder, falling back to mCommonHolder when the position is
     * not laid out.
     */
    override fun deactivate(currentView: View?, position: Int) {
        if (currentView != null) {
            Log.w("dkkk", "---> deactivate $currentView")
            val view = currentView.findViewById<View>(R.id.video_common_item_videoview)
            if (view is LyQSVideoView) {
                view.releaseInThread()
            }
        } else {
            mVideoView?.releaseInThread()
        }
        val commonHolder =
            getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        Log.w("dkkk", "--->>> commonHolder = $commonHolder")
        if (commonHolder != null) {
            if (commonHolder is LyVideoBaseItemHolder<*>) {
                commonHolder.onResetVideo()
            }
        } else {
            mCommonHolder?.let {
                if (it is LyVideoBaseItemHolder<*>) {
                    it.onResetVideo()
                }
            }
        }
    }

    override fun onFeedback() {
        LyStatisticHelper.operationClick("full_page", "反馈")
        mControlHelper?.showFeedback()
    }

    /**
     * Hides the list's control bar; onKeyDown reads the showing flag to send back presses to the
     * row instead of showing the back ad.
     */
    override fun onEnterFull() {
        getBinding().includeCtrlLayout.videoActCtlRootview.visibility = View.GONE
        VideoAdManager.getInstance()?.showing = true
        LyStatistic.onViewPageStart("page_start_full_page")
    }

    override fun onQuitFull() {
        getBinding().includeCtrlLayout.videoActCtlRootview.visibility = View.VISIBLE
        VideoAdManager.getInstance()?.showing = false
        LyStatistic.onViewPageEnd("page_end_full_page", "")
    }

    override fun onDefinitionClick(v: View?) {
        ToastUtils2.showShort("即将推出更高清画质")
        LyStatisticHelper.operationClick("full_page", "点击切换画质按钮")
    }

    /**
     * Only records a statistic, with the label taken from the state at the moment of the click.
     * Weather and agriculture rows use different statistic calls, and other holders log nothing.
     */
    override fun onPlayOrPauseClick(v: View?) {
        val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        (holder as? LyVideoWeatherItemHolder)?.let {
            LyStatisticHelper.videoPlayClick("video_page", if (it.isPlaying()) "暂停" else "播放")
        } ?: run {
            (holder as? LyVideoAgricultureItemHolder)?.let {
                LyStatisticHelper.farmingPlayClick("video_page", if (it.isPlaying()) "暂停" else "播放")
            }
        }
    }

    /**
     * Unlike the list version, any video row logs here, through the full_page operation statistic.
     */
    override fun onFullPlayOrPauseClick(v: View?) {
        val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null && holder is LyVideoBaseItemHolder<*>) {
            LyStatisticHelper.operationClick("full_page", if (holder.isPlaying()) "暂停" else "播放")
        }

    }

    override fun onOrderClick(view: View?, tips: View?) {
        mControlHelper?.showTips(view, tips)
    }

    /**
     * progress is not used; only the row type decides which statistic is sent.
     */
    override fun onVideoSeekChanged(progress: Int) {
        val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        (holder as? LyVideoWeatherItemHolder)?.let {
            LyStatisticHelper.videoPlayClick("video_page", "调整进度")
        } ?: run {
            (holder as? LyVideoAgricultureItemHolder)?.let {
                LyStatisticHelper.farmingPlayClick("video_page", "调整进度")
            }
        }
    }

    /**
     * The helper applies the volume; the statistic is sent first whatever the value.
     */
    override fun onVoiceSeek(curProcess: Int) {
        LyStatisticHelper.operationClick("full_page", "调整音量")
        mControlHelper?.seekVolume(curProcess)
    }

    override fun onFullVideoSeekChanged(progress: Int) {
        LyStatisticHelper.operationClick("full_page", "调整进度")
    }

    override fun onFullBackClick(v: View?) {
        LyStatisticHelper.fullPageClick("返回按钮返回")
    }

    override fun onQuitFullClick(v: View?) {
        LyStatisticHelper.operationClick("full_page", "退出全屏")
    }

    override fun onFrameClick(v: View?) {
        val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        (holder as? LyVideoWeatherItemHolder)?.let {
            LyStatisticHelper.videoPlayClick("video_page", "点击视频画面")
        } ?: run {
            (holder as? LyVideoAgricultureItemHolder)?.let {
                LyStatisticHelper.farmingPlayClick("video_page", "点击视频画面")
            }
        }
    }

    override fun onFullFrameClick(v: View?) {
        LyStatisticHelper.fullPageClick("点击视频画面")
    }

    override fun onFullBackPressed() {
        LyStatisticHelper.fullPageClick("物理键返回")
    }

    override fun onEnterFullClick(v: View?) {
        val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        (holder as? LyVideoWeatherItemHolder)?.let {
            LyStatisticHelper.videoPlayClick("video_page", "全屏")
        } ?: run {
            (holder as? LyVideoAgricultureItemHolder)?.let {
                LyStatisticHelper.farmingPlayClick("video_page", "全屏")
            }
        }
    }

    /**
     * In repeat mode (playType 1), isLoop is true, so playNextWeather hands the same row to
     * checkAdPlay and it replays. Otherwise it advances as onNext does; isReset is false either
     * way.
     */
    override fun onPlayComplete(position: Int) {
        Log.w("dkkk", "--->>> 播放完成：$position")
        playNextWeather(position, false, playType == 1)
    }

    /**
     * Walks backwards. A video row is optionally reset, then replayed when isLoop is set, or else
     * sent to checkAdPrevious. An ad row is skipped by jumping to position - 1 and retrying after
     * 50 ms with default arguments, so the earlier row is reset. A null holder falls back to
     * mCommonHolder but keeps the given position.
     */
    private fun playPreWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        val holder = getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is LyVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetPreVideo()
                }
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdPrevious(holder, position)
                }
            } else if (holder is TsCommItemAdHolder) {
                // An instant scroll, so the earlier row is usually laid out when the delayed retry
                // looks it up.
                getBinding()?.videoActRecyclerview?.scrollToPosition(position - 1)
                mHandler?.postDelayed({
                    playPreWeather(
                        position - 1
                    )
                }, 50)
            }
        }
        if (holder == null) {
            mCommonHolder?.let {
                if (it is LyVideoBaseItemHolder<*>) {
                    if (isReset) {
                        it.onResetPreVideo()
                    }
                    if (isLoop) {
                        checkAdPlay(it)
                    } else {
                        checkAdPrevious(it, position)
                    }
                } else if (it is TsCommItemAdHolder) {
                    getBinding()?.videoActRecyclerview?.scrollToPosition(position - 1)
                    mHandler?.postDelayed({
                        playPreWeather(
                            position - 1
                        )
                    }, 50)
                }
            }
        }
    }

    /**
     * With ads available, previousVideo() is checked; if it is non-null, an ad with its adDesc
     * plays first and PreVideoCallback switches afterwards, and otherwise the earlier row is
     * tried. Without ads, onPreVideo() switches directly, and false sends playback to the earlier
     * row.
     */
    private fun checkAdPrevious(
        holder: LyVideoBaseItemHolder<*>,
        position: Int
    ) {
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() == true) {
            val data = holder.previousVideo()
            if (data != null) {
                // 先展示广告，结束后切换到上一个视频
                VideoAdManager.getInstance()?.showPreferredAd(this, data.adDesc, PreVideoCallback(holder))
            } else {
                getBinding().videoActRecyclerview?.scrollToPosition(position - 1)
                // Posted rather than called, so the retry runs after this call returns and after
                // the scroll request.
                mHandler?.post { playPreWeather(position - 1) }
            }
        } else {
            if (!holder.onPreVideo()) {
                getBinding().videoActRecyclerview?.scrollToPosition(position - 1)
                mHandler?.post { playPreWeather(position - 1) }
            }
        }
    }

    /**
     * Mirrors playPreWeather. When an ad row is in the way, the retry for position + 1 is
     * posted 50 ms later, while the smooth scroll is still under way.
     */
    private fun playNextWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        // On the retry for an ad row, isReset defaults to true, so the next row is reset before it
        // is asked for its next video.
        val holder = getBinding()?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is LyVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetNextVideo()
                }
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdNext(holder, position)
                }
            } else if (holder is TsCommItemAdHolder) {
                getBinding().videoActRecyclerview?.smoothScrollToPosition(position + 1)
                mHandler?.postDelayed({ playNextWeather(position + 1) }, 50)
            }
        }
        // The fallback keeps the original position, so an advance starts from that index even if
        // mCommonHolder belongs to another row.
        if (holder == null) {
            mCommonHolder?.let {
                if (it is LyVideoBaseItemHolder<*>) {
                    if (isReset) {
                        it.onResetNextVideo()
                    }
                    if (isLoop) {
                        checkAdPlay(it)
                    } else {
                        checkAdNext(it, position)
                    }
                } else if (it is TsCommItemAdHolder) {
                    getBinding().videoActRecyclerview?.smoothScrollToPosition(position + 1)
                    mHandler?.postDelayed({ playNextWeather(position + 1) }, 50)
                }
            }
        }
    }

    /**
     * With ads available and a next video, an ad plays first and NextVideoCallback switches
     * afterwards. With ads available and no next video, agriculture rows stay put and other rows
     * advance to position + 1. Without ads, the row switches itself when nextVideo() is non-null;
     * otherwise the list advances for any row type.
     */
    private fun checkAdNext(
        holder: LyVideoBaseItemHolder<*>,
        position: Int
    ) {
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() == true) {
            val data = holder.nextVideo()
            if (data != null) {
                // 先展示广告，结束后切换到下一个视频
                VideoAdManager.getInstance()?.showPreferredAd(this, data.adDesc, NextVideoCallback(holder))
            } else if (holder !is LyVideoAgricultureItemHolder) {
                getBinding().videoActRecyclerview?.smoothScrollToPosition(position + 1)
                mHandler?.postDelayed({
                    playNextWeather(
                        position + 1
                    )
                }, 50)
            }
        } else {
            if (holder.nextVideo() != null) {
                holder.onNextVideo()
            } else {
                getBinding().videoActRecyclerview?.smoothScrollToPosition(position + 1)
                mHandler?.postDelayed({
                    playNextWeather(
                        position + 1
                    )
                }, 50)
            }
        }
    }

    /**
     * Replays the current row, with a preferred ad first when one is available. A fixed
     * description string is passed instead of a per-video adDesc, and a null holder plays nothing.
     */
    fun checkAdPlay(holder: LyVideoBaseItemHolder<*>?) {
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() == true) {
            // 展示广告，不切换
            VideoAdManager.getInstance()?.showPreferredAd(this, "全国天气预报视频", PlayVideoCallback(holder))
        } else {
            holder?.onPlayVideo()
        }
    }

    /**
     * Status codes 0, 4, 5 and 6 are reported to the helper as not playing; all other codes count
     * as playing.
     */
    override fun onPlayStatus(position: Int, status: Int, bean: VideoBean?) {
        Log.w("dkk", "播放状态： $status")
        when (status) {
            0, 4, 5, 6 -> mControlHelper?.updateVideoState(false, bean)
            else -> mControlHelper?.updateVideoState(true, bean)
        }
    }

    /**
     * The menu key is swallowed. A first back press, while the activity isn't finishing, is always
     * consumed: with the showing flag set it goes to the weather or agriculture row at
     * mCurPosition, and otherwise the back ad is shown. Other keys and repeated presses get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true
        }
        if (KeyEvent.KEYCODE_BACK == keyCode && event.repeatCount == 0 && !isFinishing) {
            if (VideoAdManager.getInstance()?.showing == true) {
                // 交给当前条目处理返回
                val holder = getBinding().videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                // A row that is neither type gets nothing, and the key is still consumed.
                holder?.let {
                    (it as? LyVideoWeatherItemHolder)?.onBackPressed()
                        ?: (it as? LyVideoAgricultureItemHolder)?.onBackPressed()
                }
            } else {
                // 展示返回插屏广告
                back()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread and ignored while paused; onResume requests fresh data anyway.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: TsUpdateAdEvent?) {
        if (isResume) {
            requestData()
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateConfig(event: TsUpdateConfigEvent?) {
        if (isResume) {
            requestData()
        }
    }
}
