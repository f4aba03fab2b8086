/*
 * Runs a vertically scrolling video feed inside a tab. The first lazy fetch wires up the refresh
 * layout, the status view, a RecyclerView backed by LyVideoAdapter, and a ScrollCalculator that
 * receives this fragment. The fragment's activeOnScrolled and deactivate overrides then record and
 * reset the active row. Data arrives through LyVideoViewModel.responseData, which replaces the
 * adapter list, finishes the refresh, may show an insert ad, and refreshes the calculator 50 ms
 * later. mCurPosition and mCommonHolder track the active row; most playback actions look up the
 * holder at mCurPosition and fall back to mCommonHolder when that lookup returns null. Next and
 * previous navigation goes through playNextWeather, playPreWeather and the checkAd helpers, which
 * step within a holder's own videos or move to the neighbouring row, and may show a VideoAdManager
 * ad first.
 */
package com.module.video.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.holder.TsCommItemAdHolder
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.common_sdk.event.TsUpdateAdEvent
import com.comm.common_sdk.event.TsUpdateConfigEvent
import com.comm.widget.adtipviews.TsAdExitTipView
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.component.videoplayer.LyQSVideoView
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.video.adapter.LyVideoAdapter
import com.module.video.core.holder.LyVideoAgricultureItemHolder
import com.module.video.core.holder.LyVideoBaseItemHolder
import com.module.video.core.holder.LyVideoWeatherItemHolder
import com.module.video.databinding.LyActivityVideoLayoutBinding
import com.module.video.helper.LyVideoControlHelper
import com.module.video.vm.LyVideoViewModel
import com.service.news.NewsServerDelegate
import com.service.video.bean.VideoBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdCompleteCallback
import unnamed.StatusRetryListener
import unnamed.EmptyStateHelper
import unnamed.ExitTipAdManager
import unnamed.FragmentContract
import unnamed.ConfigHelper
import unnamed.LinearScrollHelper
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.ScrollCalculator
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.ToastUtils2
import unnamed.ToastUtils3
import unnamed.VideoAdManager
import unnamed.VideoControlListener
import unnamed.VideoPageListener
import unnamed.VideoPlayerListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Acts as its own adapter video callback, ScrollCalculator listener, refresh listener and click
 * listener. Lifecycle overrides forward resume and pause to the last activated holder, and the
 * EventBus subscriptions refetch data while the page is resumed.
 */
class LyVideoFragment : TsAppBaseFragment<IPresenter?>(), FragmentContract, VideoPageListener, VideoPlayerListener, View.OnClickListener {
    /**
     * Set in getBindView and read everywhere else through ?. or !!. initView and initSmartRefresh
     * use !!, so they depend on getBindView having run first.
     */
    private var binding: LyActivityVideoLayoutBinding? = null
    /**
     * Created in initView with this fragment as the ViewModelStoreOwner, so the view model lives
     * as long as the fragment's store.
     */
    var mVideoViewModel: LyVideoViewModel? = null
    var mVideoAdapter: LyVideoAdapter? = null
    /**
     * Set to true in onResume and to false in onPause. The EventBus handlers updateAd and
     * updateConfig refetch only while it is true; events that arrive at other times are dropped.
     */
    var isResume = false
    /**
     * The last LyQSVideoView found in an activated row. deactivate releases it when no view is
     * passed, onStop releases it, and onDestroy releases and destroys it.
     */
    var mVideoView: LyQSVideoView? = null
    var mControlHelper: LyVideoControlHelper? = null
    /**
     * Receives control-bar actions through LyVideoControlHelper.setListener. Most actions resolve
     * the holder at mCurPosition and fall back to mCommonHolder when the RecyclerView has no
     * holder laid out for that position. The property keeps the anonymous object's type because it
     * is private, so onClickActiveItem can call the extra updatePlaytypeUI method.
     */
    private var mControlListener = object : VideoControlListener {
        override fun onPrev() {
            //埋点
            LyStatisticHelper.operationClick("video_page", "上一个")
            // findViewHolderForAdapterPosition returns null when no holder for mCurPosition is
            // currently laid out. In that case the fallback below uses mCommonHolder.
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w("dkkk", "--->>> commonHolder = $commonHolder")
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    // Passes isReset = false and leaves isLoop at its default of false, so
                    // playPreWeather skips onResetPreVideo and goes straight to checkAdPrevious.
                    playPreWeather((commonHolder as LyVideoBaseItemHolder<*>).layoutPosition, false)
                }
            }
            // The fallback runs only when the lookup returned null. A laid-out holder of another
            // type, such as an ad row, makes this action do nothing.
            if (commonHolder == null) {
                if (mCommonHolder != null) {
                    if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                        playPreWeather((mCommonHolder as LyVideoBaseItemHolder<*>).layoutPosition, false)
                    }
                }
            }
        }

        override fun onNext() {
            //埋点
            LyStatisticHelper.operationClick("video_page", "下一个")
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w("dkkk", "--->>> commonHolder = $commonHolder")
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    // Passes isReset = false, so the current holder's onResetNextVideo is skipped
                    // and checkAdNext decides whether to step within the row or move to the next
                    // one.
                    playNextWeather((commonHolder as LyVideoBaseItemHolder<*>).layoutPosition, false)
                }
            }
            if (commonHolder == null) {
                if (mCommonHolder != null) {
                    if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                        playNextWeather((mCommonHolder as LyVideoBaseItemHolder<*>).layoutPosition, false)
                    }
                }
            }
        }

        // Only refreshes the voice seekbar of the laid-out holder at mCurPosition. Unlike the
        // other actions, it has no mCommonHolder fallback.
        override fun onVolumeChanged(context: Context) {
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    (commonHolder as LyVideoBaseItemHolder<*>).onUpdateVoiceSeekbar()
                }
            }
        }

        override fun onPlayTypeClick(v: View?, icon: View?) {
            // result is true when the mode is currently repeat (1), and !result is the new repeat
            // flag. For example, with playType 2, result is false, playType becomes 1, and
            // updatePlayType(true) and updatePlaytypeUI(true) follow.
            val result = playType == 1
            if (!result) {//顺序切为重复
                // The click is logged under "full_page" only when the view id is ll_order_desc. A
                // null view or any other id logs under "video_page".
                LyStatisticHelper.operationClick(if (v != null && v.getId() == R.id.ll_order_desc) "full_page" else "video_page",
                        "切换模式为重复模式")
                ToastUtils2.showShort("已为您切换到重复播放")
                playType = 1
                mControlHelper?.updatePlayType(!result)
                updatePlaytypeUI(!result)
            } else {//重复切为顺序
                LyStatisticHelper.operationClick(if (v != null && v.getId() == R.id.ll_order_desc) "full_page" else "video_page",
                        "切换模式为顺序播放")
                ToastUtils2.showShort("已为您切换到顺序播放")
                playType = 2
                mControlHelper?.updatePlayType(!result)
                updatePlaytypeUI(!result)
            }
        }

        // fromUser only decides whether the click is logged. The label is read from isPlaying()
        // before onPlayOrPause toggles it, so a playing video logs the pause label.
        override fun onPlayOrPause(fromUser: Boolean) {
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w("dkkk", "--->>> commonHolder = $commonHolder")
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    if (fromUser) LyStatisticHelper.operationClick("video_page", if ((commonHolder as LyVideoBaseItemHolder<*>).isPlaying()) "暂停" else "播放")
                    (commonHolder as LyVideoBaseItemHolder<*>).onPlayOrPause()
                }
            }
            if (commonHolder == null) {
                if (mCommonHolder != null) {
                    if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                        if (fromUser) LyStatisticHelper.operationClick("video_page", if ((mCommonHolder as LyVideoBaseItemHolder<*>).isPlaying()) "暂停" else "播放")
                        (mCommonHolder as LyVideoBaseItemHolder<*>).onPlayOrPause()
                    }
                }
            }
        }

        // Checks the laid-out holder first, then mCommonHolder, and returns false when neither is
        // a LyVideoBaseItemHolder.
        override fun isPlaying(): Boolean? {
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    return (commonHolder as LyVideoBaseItemHolder<*>).isPlaying()
                }
            }
            if (commonHolder == null) {
                if (mCommonHolder != null) {
                    if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                        return (mCommonHolder as LyVideoBaseItemHolder<*>).isPlaying()
                    }
                }
            }
            return false
        }

        // Not part of VideoControlListener. onClickActiveItem calls it directly to sync the repeat
        // icon on the active row. It does nothing when the row at mCurPosition is not laid out.
        fun updatePlaytypeUI(type: Boolean) {
            val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            if (commonHolder != null) {
                if (commonHolder is LyVideoBaseItemHolder<*>) {
                    (commonHolder as LyVideoBaseItemHolder<*>).updatePlaytypeUI(type)
                }
            }
        }
    }
    // 1：重复播放，2：顺序播放
    var playType = 2
    /**
     * Adapter position of the active video row, starting at 0. Only activeOnScrolled changes it,
     * and only when the activated row contains a LyQSVideoView.
     */
    var mCurPosition = 0
    /**
     * Starts empty and is passed to the adapter constructor. The observer then replaces this
     * reference and also calls adapter.replace with the same list.
     */
    private var mList: List<TsCommItemBean> = ArrayList()
    /**
     * Created in initRecyclerView. reset calls refresh on it after each successful load, and
     * onClickActiveItem calls activateItem on it.
     */
    var mCalculator: ScrollCalculator? = null
    /**
     * Holder at the most recently activated position, whatever its type. activeOnScrolled
     * overwrites it on every activation, even when the row has no video view, so it can become
     * null or point at a non-video row.
     */
    var mCommonHolder: RecyclerView.ViewHolder? = null
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. All delayed row
     * changes and the post-load reset are posted through it.
     */
    var mHandler : Handler? = Handler()
    /**
     * 请求视频数据
     */
    private fun requestData() {
        // When offline, the error view is shown only if the adapter is empty, so rows already
        // loaded stay visible, and the refresh is finished as failed. When online, the error view
        // is hidden and the result comes back through the responseData observer.
        val networkAvaliable: Boolean = NetworkUtils.isNetworkAvailable(this.requireActivity())
        if (!networkAvaliable) {
            ToastUtils3.show(getResources().getString(R.string.comm_network_error_tips))
            if (mVideoAdapter != null) {
                if (mVideoAdapter!!.getItemCount() <= 0) {
                    EmptyStateHelper.getInstance().setErrorVisible(true, binding?.videoActNetworkErrorview)
                }
                binding?.videoActRefreshlayout?.finishRefresh(false)
            }
        } else {
            EmptyStateHelper.getInstance().setErrorVisible(false, binding?.videoActNetworkErrorview)
            mVideoViewModel?.requestData(requireActivity())
        }
    }

    private fun initView() {
        //注册
        EventBus.getDefault().register(this)
        // Sizes the placeholder to the status bar height so the content starts below the status
        // bar.
        val lp = binding?.weatherPlaceholderLeft?.getLayoutParams() as ViewGroup.MarginLayoutParams
        lp.height = StatusBarUtils.getStatusBarHeight(requireActivity())
        binding?.weatherPlaceholderLeft?.setLayoutParams(lp)
        StatusBarUtils.setStatusBarStyle(getActivity()!!)
        mVideoViewModel = ViewModelProvider(this).get(LyVideoViewModel::class.java)
        // LyVideoControlHelper takes the binding with !!. This is why initView must run after
        // getBindView has inflated it.
        mControlHelper = LyVideoControlHelper(getActivity(), binding!!)
        mControlHelper!!.setListener(mControlListener)
        // The order matters. The adapter must exist before initListener's scroll callbacks read
        // it, and the observer must be registered before autoRefresh triggers onRefresh and
        // requestData, so the first response is not missed.
        initStatusView()
        initRecyclerView()
        initSmartRefresh()
        initListener()
        initObserver()
        binding?.videoActRefreshlayout?.autoRefresh()
        binding?.videoActBack?.setVisibility(View.GONE)
    }

    private fun initStatusView() {
        // Both retry buttons refetch and then set needLoadAd. The observer reads the flag when
        // data arrives, so a successful retry is followed by the insert ad.
        EmptyStateHelper.getInstance().bindStatusView(requireActivity(), binding?.videoActNetworkErrorview, object : StatusRetryListener {
            override fun clickEmptyRetry() {
                requestData()
                needLoadAd = true
            }

            override fun clickErrorRetry() {
                requestData()
                needLoadAd = true
            }
        })
        // The loading state stays visible until the observer hides it on a failed load. On
        // success, it is hidden only indirectly, through setErrorVisible(false).
        EmptyStateHelper.getInstance().setLoadingVisible(true, binding?.videoActNetworkErrorview)
    }

    private fun initRecyclerView() {
        binding?.videoActRecyclerview?.initLayoutManager(requireActivity())
        // The lambda gives the custom RecyclerView the adapter's current child RecyclerView, or
        // null before the adapter exists.
        binding?.videoActRecyclerview?.setEnableListener {
            if (mVideoAdapter != null) mVideoAdapter!!.getCurrentChildRecyclerView() else null
        }
        // Keeps up to five off-screen rows bound in the view cache, so nearby rows come back
        // without being rebound.
        binding?.videoActRecyclerview?.setItemViewCacheSize(5)
        //设置适配器
        mVideoAdapter = LyVideoAdapter(requireActivity(), mList, this)
        // Registers the fragment for the adapter's video callbacks, in addition to passing it as
        // the constructor's third argument.
        mVideoAdapter!!.setVideoCallback(this)
        binding?.videoActRecyclerview?.setAdapter(mVideoAdapter)
        // Relies on initLayoutManager having installed a LinearLayoutManager. The cast fails for
        // any other layout manager.
        val layoutManager: LinearLayoutManager = binding?.videoActRecyclerview?.getLayoutManager() as LinearLayoutManager
        // The calculator receives this fragment and a LinearScrollHelper over the same layout
        // manager, and reports row activation and deactivation back to it.
        mCalculator = ScrollCalculator(LinearScrollHelper(layoutManager, binding?.videoActRecyclerview), this)
        binding?.videoActRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Forwards every scroll state change to mMainCallback when one is set.
                mMainCallback?.scrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun initSmartRefresh() {
        binding?.videoActClassheader?.setTitleColor(R.color.app_theme_text_color_40)
        binding?.videoActClassheader?.setDotColor(R.color.app_theme_text_color_40)
        binding?.videoActClassheader?.setIsNeedSuccessLogo(false)
        // With content disabled during a refresh, the list cannot be touched while a request is in
        // flight. The refresh listener is this fragment's onRefresh.
        binding?.videoActRefreshlayout!!.setDisableContentWhenRefresh(true)
        binding?.videoActRefreshlayout!!.setOnRefreshListener(this)
    }

    private fun initListener() {
        binding?.videoActRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var newState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this.newState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid out,
                // for example an empty list, so the check below stops before any type lookup.
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstPosition < 0) return
                if (mVideoAdapter == null) return
                val firstBackground: Int = mVideoAdapter!!.getItemViewType(firstPosition)
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val lastBackground: Int = mVideoAdapter!!.getItemViewType(lastPosition)
                // 类型3的条目使用资讯背景
                ServiceLocator.getInstance().getService(NewsServerDelegate::class.java).setFlag("news_video_flag", 3 == lastBackground)
                // The first visible row picks the adapter's background, and the last visible row
                // sets the news flag. For example, a type 3 first row and a type 1 last row give
                // setNewsBackground(true) and a flag of false.
                if (3 == firstBackground) {
                    mVideoAdapter!!.setNewsBackground(true)
                } else {
                    mVideoAdapter!!.setNewsBackground(false)
                }
            }
        })
        // Both views route to onClick, which acts only on the refresh button. The back button is
        // hidden in initView.
        binding?.videoActRefreshrlyt?.setOnClickListener(this)
        binding?.videoActBack?.setOnClickListener(this)
    }

    private fun initObserver() {
        if (mVideoViewModel != null) {
            if (mVideoViewModel!!.responseData != null) {
                // Observes with the fragment as LifecycleOwner, so updates are delivered only
                // while the fragment is at least started. A null list means the request failed.
                mVideoViewModel!!.responseData.observe(this, Observer<List<TsCommItemBean>?> { `object` ->
                    Log.w("dkkk", "video data = " + `object`?.toString())
                    // A failed load finishes the refresh as failed. The loading view is swapped
                    // for the error view only when the adapter is still empty.
                    if (`object` == null) {
                        complete(false)
                        if (mVideoAdapter != null) {
                            if (mVideoAdapter!!.getItemCount() <= 0) {
                                EmptyStateHelper.getInstance().setLoadingVisible(false, binding?.videoActNetworkErrorview)
                                EmptyStateHelper.getInstance().setErrorVisible(true, binding?.videoActNetworkErrorview)
                            }
                        }
                        return@Observer
                    }
                    EmptyStateHelper.getInstance().setErrorVisible(false, binding?.videoActNetworkErrorview)
                    // The new list replaces the old one completely. Rows are not appended.
                    mList = `object`
                    if (mVideoAdapter != null) {
                        mVideoAdapter!!.replace(`object`)
                    }
                    complete(true)
                    //请求成功再去加载广告
                    if (needLoadAd) {
                        // needLoadAd is not cleared here, so it stays true for later loads until
                        // onRefresh sets it to false.
                        loadAd()
                    }
                    // Refreshes the calculator 50 ms later, after the replaced rows have had a
                    // chance to lay out, so that it can find the active row's views.
                    mHandler?.postDelayed({
                        reset()
                    }, 50)
                })
            }
        }
    }

    /**
     * Set to true by the retry buttons and initCurrentData, and to false by pull-to-refresh. The
     * observer reads it after each successful load.
     */
    var needLoadAd = false

    private fun reset() {
        mCalculator?.refresh()
    }

    private fun loadAd() {
        // On completion, plays the holder at mCurPosition only if it is laid out. This path has no
        // mCommonHolder fallback.
        VideoAdManager.getInstance()?.showVideo(requireActivity(), "ly_video_insert",
                "即将为您呈现精彩内容", "全国天气预报视频", false, object : AdCompleteCallback {
            override fun onComplete() {
                //播放视频
                val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (commonHolder != null) {
                    if (commonHolder is LyVideoBaseItemHolder<*>) {
                        (commonHolder as LyVideoBaseItemHolder<*>).playVideo()
                    }
                }
            }
        })
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        Logger.logMessage("setupFragmentComponent")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun setStatusBar() {
        val lp = binding?.weatherPlaceholderLeft?.getLayoutParams() as ViewGroup.MarginLayoutParams
        lp.height = StatusBarUtils.getStatusBarHeight(requireActivity())
        binding?.weatherPlaceholderLeft?.setLayoutParams(lp)
        StatusBarUtils.setStatusBarStyle(getActivity()!!)
    }

    /**
     * 加载布局
     */
    override fun getBindView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // Uses the fragment's own layoutInflater rather than the inflater passed in. The
        // one-argument inflate does not attach the view to the container.
        binding = LyActivityVideoLayoutBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * 懒加载数据
     */
    override fun lazyFetchData() {
        Logger.logMessage("lazyFetchData")
        // All view setup happens here rather than in setupView or initData, which only log.
        initView()
    }

    override fun setupView(savedInstanceState: View?) {
        Logger.logMessage("setupView")
    }

    override fun initData(savedInstanceState: Bundle?) {
        Logger.logMessage("initData")
    }

    override fun setData(data: Any?) {
        Logger.logMessage("setData")
    }

    override fun getCurrentPageId(): String? {
        return "video_page"
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the view comes from getBindView.
        return 0
    }

    override fun onStatisticResume(tabId: String?, elementContent: String?) {
        // Fills the tab item's pageId and elementContent before reporting the tab click.
        val item = LyMainTabItem.VIDEO_TAB
        item.pageId = tabId
        item.elementContent = elementContent
        LyStatisticHelper.tabClick(item)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        LyStatistic.onViewPageStart("page_start_nation_page")
        LyPageId.getInstance().pageId = "video_page"
        Logger.logTagged("LfVideoFragment", "onResume:$mCommonHolder")
        // Uses the stored mCommonHolder rather than a fresh lookup, so the last activated row is
        // resumed even if it is not at mCurPosition.
        if (mCommonHolder != null) {
            if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                (mCommonHolder as LyVideoBaseItemHolder<*>).onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        LyStatistic.onViewPageEnd("page_end_nation_page", "")
        Logger.logTagged("LfVideoFragment", "onPause:$mCommonHolder")
        // Pauses the same stored holder that onResume resumes.
        if (mCommonHolder != null) {
            if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                (mCommonHolder as LyVideoBaseItemHolder<*>).onPause()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // onStop only releases the player. onDestroy releases and also destroys it.
        if (mVideoView != null) mVideoView!!.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mVideoView != null) {
            mVideoView!!.release()
            mVideoView!!.destroy()
        }
        // Undoes initView's EventBus registration and the control helper's volume receiver.
        EventBus.getDefault().unregister(this)
        mControlHelper?.unregisterVolumeReceiver()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
        // Set after requestData, so a pull-to-refresh load does not show the insert ad.
        needLoadAd = false
    }

    private fun complete(isScucess: Boolean) {
        // Checks connectivity again. Offline, the refresh finishes as failed regardless of
        // isScucess; online, refresh is re-enabled and finished with the given result.
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            ToastUtils3.show(getResources().getString(R.string.comm_network_error_tips))
            binding?.videoActRefreshlayout?.finishRefresh(false)
        } else {
            if (binding?.videoActRefreshlayout != null) {
                binding?.videoActRefreshlayout?.setEnableRefresh(true)
                binding?.videoActRefreshlayout?.finishRefresh(isScucess)
            }
        }
    }

    override fun onFeedback() {
        LyStatisticHelper.operationClick("full_page", "反馈")
        mControlHelper?.showFeedback()
    }

    override fun onFrameClick(v: View?) {
        // Analytics only: weather rows and agriculture rows log to different events, and any other
        // holder type logs nothing.
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (commonHolder != null) {
            if (commonHolder is LyVideoWeatherItemHolder) {
                LyStatisticHelper.videoPlayClick("video_page", "点击视频画面")
            } else if (commonHolder is LyVideoAgricultureItemHolder) {
                LyStatisticHelper.farmingPlayClick("video_page", "点击视频画面")
            }
        }
    }

    override fun onPlayOrPauseClick(v: View?) {
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (commonHolder != null) {
            if (commonHolder is LyVideoWeatherItemHolder) {
                // Reads isPlaying before the holder toggles playback, so a playing video is logged
                // as a pause.
                LyStatisticHelper.videoPlayClick("video_page", if ((commonHolder as LyVideoWeatherItemHolder).isPlaying()) "暂停" else "播放")
            } else if (commonHolder is LyVideoAgricultureItemHolder) {
                LyStatisticHelper.farmingPlayClick("video_page", if ((commonHolder as LyVideoAgricultureItemHolder).isPlaying()) "暂停" else "播放")
            }
        }
    }

    override fun onVideoSeekChanged(seek: Int) {
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (commonHolder != null) {
            if (commonHolder is LyVideoWeatherItemHolder) {
                LyStatisticHelper.videoPlayClick("video_page", "调整进度")
            } else if (commonHolder is LyVideoAgricultureItemHolder) {
                LyStatisticHelper.farmingPlayClick("video_page", "调整进度")
            }
        }
    }

    override fun onDefinitionClick(v: View?) {
        // Shows a notice and logs the click. Playback quality is not changed.
        ToastUtils2.showShort("即将推出更高清画质")
        LyStatisticHelper.operationClick("full_page", "点击切换画质按钮")
    }

    override fun onOrderClick(v: View?, icon: View?) {
        // The control helper shows the play-order tips anchored to the clicked views.
        mControlHelper?.showTips(v, icon)
    }

    override fun onVoiceSeek(curProcess: Int) {
        LyStatisticHelper.operationClick("full_page", "调整音量")
        // Logs the change, then has the control helper apply the new volume.
        mControlHelper?.seekVolume(curProcess)
    }

    override fun onFullBackClick(v: View?) {
        LyStatisticHelper.fullPageClick("返回按钮返回")
    }

    override fun onQuitFullClick(v: View?) {
        LyStatisticHelper.operationClick("full_page", "退出全屏")
    }

    override fun onFullBackPressed() {
        LyStatisticHelper.fullPageClick("物理键返回")
    }

    override fun onFullPlayOrPauseClick(v: View?) {
        // Logs under "full_page" for any LyVideoBaseItemHolder, unlike the in-page handlers, which
        // split weather rows from agriculture rows.
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (commonHolder != null) {
            if (commonHolder is LyVideoBaseItemHolder<*>) {
                LyStatisticHelper.operationClick("full_page", if ((commonHolder as LyVideoBaseItemHolder<*>).isPlaying()) "暂停" else "播放")
            }
        }
    }

    override fun onFullFrameClick(v: View?) {
        LyStatisticHelper.fullPageClick("点击视频画面")
    }

    override fun onFullVideoSeekChanged(seek: Int) {
        LyStatisticHelper.operationClick("full_page", "调整进度")
    }

    override fun onEnterFullClick(v: View?) {
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (commonHolder != null) {
            if (commonHolder is LyVideoWeatherItemHolder) {
                LyStatisticHelper.videoPlayClick("video_page", "全屏")
            } else if (commonHolder is LyVideoAgricultureItemHolder) {
                LyStatisticHelper.farmingPlayClick("video_page", "全屏")
            }
        }
    }

    override fun onEnterFull() {
        binding?.includeCtrlLayout?.videoActCtlRootview?.setVisibility(View.GONE)
        // VideoAdManager.showing is also read by toKeyCodeBack, which sends back presses to the
        // holder while it is true instead of showing the exit dialog.
        VideoAdManager.getInstance()?.showing = true
        LyStatistic.onViewPageStart("page_start_full_page")
    }

    override fun onQuitFull() {
        binding?.includeCtrlLayout?.videoActCtlRootview?.setVisibility(View.GONE)
        // Clearing the flag returns back presses to the exit dialog path in toKeyCodeBack.
        VideoAdManager.getInstance()?.showing = false
        LyStatistic.onViewPageEnd("page_end_full_page", "")
    }

    @Subscriber(mode = ThreadMode.MAIN) fun updateAd(event: TsUpdateAdEvent?) {
        // Refetches only while resumed. An event received while paused does not trigger a later
        // refresh.
        if (isResume) {
            requestData()
        }
    }

    @Subscriber(mode = ThreadMode.MAIN) fun updateConfig(event: TsUpdateConfigEvent?) {
        if (isResume) {
            requestData()
        }
    }

    /**
     * Shows the exit ad with its tip. onExit calls callback.onKeyBack and onKeepOn calls
     * onKeyBackFinished, and with a null callback both only log.
     */
    private fun back(callback: TsAppBaseFragment.KeyBackCallback?) {
        ExitTipAdManager.showExitAdWithTip(getActivity(), "ly_video_backinsert", object : TsAdExitTipView.ExitCallback {
            override fun onExit() {
                LyStatisticHelper.statisticExit("video_page", "确认退出")
                if (callback != null) {
                    callback.onKeyBack()
                }
            }

            override fun onKeepOn() {
                LyStatisticHelper.statisticExit("video_page", "继续浏览")
                if (callback != null) {
                    callback.onKeyBackFinished()
                }
            }
        })
    }

    override fun toKeyCodeBack(callback: TsAppBaseFragment.KeyBackCallback?) {
        // Does nothing while the activity is finishing. Otherwise, when showing is true the back
        // press goes to a weather or agriculture holder's onBackPressed, and other holder types
        // ignore it.
        if (!requireActivity().isFinishing) {
            if (VideoAdManager.getInstance()?.showing == true) {
                val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (commonHolder != null) {
                    if (commonHolder is LyVideoWeatherItemHolder) {
                        (commonHolder as LyVideoWeatherItemHolder).onBackPressed()
                    } else if (commonHolder is LyVideoAgricultureItemHolder) {
                        (commonHolder as LyVideoAgricultureItemHolder).onBackPressed()
                    }
                }
            } else {
                back(callback)
            }
        }
    }

    override fun activeOnScrolling(currentView: View?, position: Int) {
        Log.w("dkkk", "---> activeOnScrolling $currentView")
    }

    override fun activeOnScrolled(currentView: View?, position: Int) {
        Log.w("dkkk", "---> activeOnScrolled $currentView")
        // Only a LyQSVideoView with this id updates mCurPosition and mVideoView. A row without one
        // keeps the previous mCurPosition, while mCommonHolder below still moves to the new row.
        val videoView: View? = currentView?.findViewById(R.id.video_common_item_videoview)
        if (videoView != null) {
            if (videoView is LyQSVideoView) {
                mCurPosition = position
                mVideoView = videoView
            }
        }
        // May be null if the row is not laid out. When the holder is a LyVideoBaseItemHolder, it
        // is told to update its video.
        mCommonHolder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        Logger.logTagged("XtVideoFragment", "activeOnScrolled:$mCommonHolder")
        if (mCommonHolder != null) {
            if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                (mCommonHolder as LyVideoBaseItemHolder<*>).onUpdateVideo()
            }
        }
    }

    override fun deactivate(currentView: View?, position: Int) {
        // Releases the passed row's player through releaseInThread, or mVideoView when no view is
        // given.
        if (currentView != null) {
            Log.w("dkkk", "---> deactivate $currentView")
            val videoView = currentView.findViewById<View>(R.id.video_common_item_videoview)
            if (videoView is LyQSVideoView) videoView.releaseInThread()
        } else {
            if (mVideoView != null) mVideoView!!.releaseInThread()
        }
        // Resets the holder at the deactivated position, falling back to mCommonHolder only when
        // that lookup returns null.
        val commonHolder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        Log.w("dkkk", "--->>> commonHolder = $commonHolder")
        if (commonHolder != null) {
            if (commonHolder is LyVideoBaseItemHolder<*>) {
                (commonHolder as LyVideoBaseItemHolder<*>).onResetVideo()
            }
        } else {
            if (mCommonHolder != null) {
                if (mCommonHolder is LyVideoBaseItemHolder<*>) {
                    (mCommonHolder as LyVideoBaseItemHolder<*>).onResetVideo()
                }
            }
        }
    }

    override fun onPlayStatus(position: Int, status: Int, bean: VideoBean?) {
        Log.w("dkk", "播放状态： $status")
        // Statuses 0, 4, 5 and 6 report false to the control helper, and every other status
        // reports true. For example, status 3 gives updateVideoState(true, bean).
        if (status == 0 || status == 4 || status == 5 || status == 6) {
            mControlHelper?.updateVideoState(false, bean)
        } else {
            mControlHelper?.updateVideoState(true, bean)
        }
    }

    override fun onPlayComplete(position: Int) {
        Log.w("dkkk", "--->>> 播放完成：$position")
        //播放
        playNextWeather(position, false, playType == 1)
    }

    /**
     * Defaults are used on recursive calls, so a newly reached row gets onResetNextVideo before
     * advancing. For example, if row 5 is an ad, the laid-out branch scrolls to 6 and calls
     * playNextWeather(6) at once, while the fallback branch checks 6 < itemCount and waits 50 ms.
     */
    private fun playNextWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        var holder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is LyVideoBaseItemHolder<*>) {
                if (isReset) (holder as LyVideoBaseItemHolder<*>).onResetNextVideo()
                if (isLoop) {
                    checkAdPlay(holder as LyVideoBaseItemHolder<*>?)
                } else {
                    checkAdNext(holder as LyVideoBaseItemHolder<*>, position)
                }
            } else if (holder is TsCommItemAdHolder) {
                val nextPostion = position + 1
                binding?.videoActRecyclerview?.smoothScrollToPosition(nextPostion)
                playNextWeather(nextPostion)
            }
        }
        if (holder == null) {
            if (mCommonHolder != null) {
                // Falls back to the last activated holder but keeps the position argument, so any
                // row move is computed from position.
                holder = mCommonHolder
                if (holder is LyVideoBaseItemHolder<*>) {
                    if (isReset) (holder as LyVideoBaseItemHolder<*>).onResetNextVideo()
                    if (isLoop) {
                        checkAdPlay(holder as LyVideoBaseItemHolder<*>?)
                    } else {
                        checkAdNext(holder as LyVideoBaseItemHolder<*>, position)
                    }
                } else if (holder is TsCommItemAdHolder) {
                    val nextPostion = position + 1
                    if (nextPostion < (mVideoAdapter?.itemCount ?: 0)) {
                        binding?.videoActRecyclerview?.smoothScrollToPosition(nextPostion)
                        mHandler?.postDelayed({
                            playNextWeather(nextPostion)
                        }, 50)
                    }
                }
            }
        }
    }

    /**
     * Mirrors playNextWeather but uses scrollToPosition, which jumps without animation. Both
     * ad-row branches wait 50 ms before calling playPreWeather on position - 1 with its defaults.
     */
    private fun playPreWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        var holder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is LyVideoBaseItemHolder<*>) {
                if (isReset) (holder as LyVideoBaseItemHolder<*>).onResetPreVideo()
                if (isLoop) {
                    checkAdPlay(holder as LyVideoBaseItemHolder<*>?)
                } else {
                    checkAdPrevious(holder as LyVideoBaseItemHolder<*>, position)
                }
            } else if (holder is TsCommItemAdHolder) {
                val preWeather = position - 1
                binding?.videoActRecyclerview?.scrollToPosition(preWeather)
                mHandler?.postDelayed({
                    playPreWeather(preWeather)
                }, 50)
            }
        }
        if (holder == null) {
            if (mCommonHolder != null) {
                holder = mCommonHolder
                if (holder is LyVideoBaseItemHolder<*>) {
                    if (isReset) (holder as LyVideoBaseItemHolder<*>).onResetPreVideo()
                    if (isLoop) {
                        checkAdPlay(holder as LyVideoBaseItemHolder<*>?)
                    } else {
                        checkAdPrevious(holder as LyVideoBaseItemHolder<*>, position)
                    }
                } else if (holder is TsCommItemAdHolder) {
                    val preWeather = position - 1
                    binding?.videoActRecyclerview?.scrollToPosition(preWeather)
                    mHandler?.postDelayed({
                        playPreWeather(preWeather)
                    }, 50)
                }
            }
        }
    }

    private fun checkAdNext(it: LyVideoBaseItemHolder<*>, position: Int) {
        // With no ad available, the holder's nextVideo() decides: a next video plays within the
        // row through onNextVideo, otherwise the list scrolls to position + 1 and playNextWeather
        // runs after 50 ms.
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() != true) {
            if (it.nextVideo() != null) {
                it.onNextVideo()
            } else {
                val nextPosition = position + 1
                binding?.videoActRecyclerview?.smoothScrollToPosition(nextPosition)
                mHandler?.postDelayed({
                    playNextWeather(nextPosition)
                }, 50)
            }
        } else {
            // With an ad available, the ad uses the next video's adDesc, and onNextVideo runs only
            // from the ad's onComplete callback.
            val next: VideoBean? = it.nextVideo()
            if (next != null) {
                VideoAdManager.getInstance()?.showPreferredAd(requireActivity(), next.adDesc, object : AdCompleteCallback {
                    override fun onComplete() {
                        it.onNextVideo()
                    }
                })
            } else {
                // An agriculture row at its last video stops here when an ad is available, instead
                // of moving on to the next row.
                if (it is LyVideoAgricultureItemHolder) {
                    return
                }
                val nextPosition = position + 1
                binding?.videoActRecyclerview?.smoothScrollToPosition(nextPosition)
                mHandler?.postDelayed({
                    playNextWeather(nextPosition)
                }, 50)
            }
        }
    }

    /**
     * Replays the same holder, showing an ad with a fixed description first when one is available.
     * Used when a video completes in repeat mode and by the isLoop paths.
     */
    fun checkAdPlay(holder: LyVideoBaseItemHolder<*>?) {
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() != true) {
            holder?.onPlayVideo()
        } else {
            VideoAdManager.getInstance()?.showPreferredAd(requireActivity(), "全国天气预报视频",
                    object : AdCompleteCallback {
                        override fun onComplete() {
                            holder?.onPlayVideo()
                        }
                    })
        }
    }


    /**
     * When no ad is available, onPreVideo() both moves back and returns false when the holder has
     * nothing earlier, which triggers the move to the previous row. When an ad is available,
     * previousVideo() is checked first so the ad is shown before moving back. Row changes here post
     * with no delay, unlike the 50 ms used by the next path.
     */
    private fun checkAdPrevious(it: LyVideoBaseItemHolder<*>, position: Int) {
        if (VideoAdManager.getInstance()?.isVideoAdAvailable() != true) {
            if (!it.onPreVideo()) {
                val preWeather = position - 1
                binding?.videoActRecyclerview?.scrollToPosition(preWeather)
                mHandler?.post {
                    playPreWeather(preWeather)
                }
            }
        } else {
            val previous: VideoBean? = it.previousVideo()
            if (previous != null) {
                VideoAdManager.getInstance()?.showPreferredAd(requireActivity(), previous.adDesc, object : AdCompleteCallback {
                    override fun onComplete() {
                        // onPreVideo's return value is not needed here because previousVideo() was
                        // already found non-null.
                        it.onPreVideo()
                    }
                })
            } else {
                val preWeather = position - 1
                binding?.videoActRecyclerview?.scrollToPosition(preWeather)
                mHandler?.post {
                    playPreWeather(preWeather)
                }
            }
        }
    }

    override fun onClickActiveItem(position: Int) {
        // The calculator activates the row. The volume and play-type syncs that follow read
        // mCurPosition, so they reflect the clicked row only once activeOnScrolled has updated it.
        mCalculator?.activateItem(position)
        mControlListener.onVolumeChanged(requireActivity())
        mControlListener.updatePlaytypeUI(playType == 1)
    }

    override fun onClickTabForMore() {
        // takeIf skips the action when no layout manager is set, so the cast below runs only on a
        // present manager.
        binding?.videoActRecyclerview?.takeIf { b -> b.layoutManager != null }?.let { rv ->
            val layoutManager = rv.layoutManager as LinearLayoutManager
            // Smooth-scrolls to the last visible row, which is often only partly on screen, to
            // bring it fully into view.
            val pos = layoutManager.findLastVisibleItemPosition()
            binding?.videoActRecyclerview?.smoothScrollToPosition(pos)
        }
    }

    override fun onClick(v: View?) {
        // Reports the click to the applog Tracker before any handling.
        Tracker.onClick(v)

        if (v?.id == binding?.videoActRefreshrlyt?.id) {
            // autoRefresh leads to onRefresh, so this path clears needLoadAd and shows no insert
            // ad.
            binding?.videoActRefreshlayout?.autoRefresh()
            binding?.videoActRecyclerview?.smoothScrollToPosition(0)
        }
    }

    override fun initCurrentData(publishDate: String?, videoId: String?, autoPlay: Boolean) {
        StatusBarUtils.setStatusBarStyle(requireActivity())
        // Passes the publish date, video id and auto-play flag to the adapter before the new
        // request, so the next replace uses them.
        mVideoAdapter?.setPublishDate(publishDate)
        mVideoAdapter?.setVideoId(videoId)
        mVideoAdapter?.setAutoPlay(autoPlay)
        needLoadAd = true
        // itemCount != 0 is also true when the adapter is null, because null != 0. The scroll then
        // does nothing, since binding calls are null-safe.
        if (mVideoAdapter?.itemCount != 0) {
            binding?.videoActRecyclerview?.scrollToPosition(0)
        }
        // needLoadAd was set above, so a successful load from this request shows the insert ad.
        requestData()
    }

    /**
     * getDimension returns pixels and toInt truncates them. When ConfigHelper is enabled, the
     * smaller common margin is used, otherwise the dp_140 margin.
     */
    fun setTabBottomMargin(viewGroup: ViewGroup) {
        val params = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
        // Overwrites the view's own width and height with match-parent and wrap-content before
        // setting the bottom margin.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val bottomMargin = requireActivity().resources.getDimension(R.dimen.common_top_or_bottom_margin).toInt()
        val largeBottomMargin = requireActivity().resources.getDimension(R.dimen.dp_140).toInt()
        if (ConfigHelper.isEnabled()) {
            params.setMargins(0, 0, 0, bottomMargin)
        } else {
            params.setMargins(0, 0, 0, largeBottomMargin)
        }
        // Assigning layoutParams again makes the view request a new layout, which applies the
        // margin.
        viewGroup.layoutParams = params
    }
}
