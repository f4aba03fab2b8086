/*
 * Shows the weather videos in a RecyclerView fed by LyNewsVideoPresenter, which
 * setupFragmentComponent builds from the app component. lazyFetchData asks for page 1 as a
 * refresh, and onLoadDataFinish replaces or appends the rows and advances the page when rows came.
 * When a scroll comes to rest, the first visible video plays if isCeiling is set, and the next
 * page is requested at the bottom. lastViewHolderIsNews sets isCeiling: true starts autoplay,
 * false pauses the playing holder and marks it auto-paused so the next autoplay resumes it.
 * onDestroyView hands cleanup to the adapter.
 */
package com.module.weathernews.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.jess.arms.di.component.AppComponent
import com.module.weathernews.adapter.LyVideoNewsAdapter
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.bean.LyWeatherVideoBean
import com.module.weathernews.holders.video.FxBaseNewsInfoVideoHolder
import com.module.weathernews.holders.video.FxNewsInfoVideoPlayHolder
import com.module.weathernews.mvp.model.LyVideosModel
import com.module.weathernews.mvp.presenter.LyNewsVideoPresenter
import unnamed.ScrollCallback
import unnamed.VideoUrlCallback
import unnamed.WeatherVideoContract

/**
 * The video page of the news tabs: the hot weather videos, page by page; while the news row is the
 * one shown (its host says so through [lastViewHolderIsNews]) the first video on screen plays by itself.
 */
class LyVideoNewsFragment : TsAppBaseFragment<LyNewsVideoPresenter>(), WeatherVideoContract.WeatherVideoView {
    var recyclerView: TsChildRecyclerView? = null
    private var adapter: LyVideoNewsAdapter? = null
    private var scrollListener: ScrollCallback? = null
    private var isWeatherHot = false
    /**
     * True while the host reports the news row as shown; autoplay runs only then.
     */
    private var isCeiling = false
    /**
     * Set when lastViewHolderIsNews(false) pauses a holder; lets playFirstVisible restart a holder
     * that is still sCurVideoPlayHolder.
     */
    private var isAutoPaused = false
    /**
     * Page to request next; reset to 1 by lazyFetchData.
     */
    private var page = 1

    fun setOnNewsScrollListener(listener: ScrollCallback?) {
        scrollListener = listener
    }

    fun setIsWeatherHot(weatherHot: Boolean) {
        isWeatherHot = weatherHot
    }

    fun lastViewHolderIsNews(isCeiling: Boolean) {
        this.isCeiling = isCeiling
        // Nothing is paused when no holder is playing, and isAutoPaused then stays as it was.
        if (isCeiling) playFirstVisible() else FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder?.let { it.onPauseAuto(); isAutoPaused = true }
    }

    override fun getLayoutId() = 0

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rv = TsChildRecyclerView(requireContext())
        rv.layoutManager = LinearLayoutManager(requireContext())
        adapter = LyVideoNewsAdapter(requireActivity())
        rv.adapter = adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(recyclerView, newState)
                // Runs at every stop while the news row is shown, so the video now first on screen
                // takes over playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isCeiling) playFirstVisible()
                // At rest with nothing below, the current page is requested; each stop at the
                // bottom sends this request again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mPresenter?.requestVideoData(false, page)
                }
            }
        })
        recyclerView = rv
        return rv
    }

    /**
     * The model and presenter get their Gson, application, error handler and app manager from the
     * component here, before any request is made.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        val model = LyVideosModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        mPresenter = LyNewsVideoPresenter(model, this).apply {
            mErrorHandler = appComponent.rxErrorHandler()
            mApplication = appComponent.application()
            mAppManager = appComponent.appManager()
        }
    }

    override fun setupView(view: View?) {}

    override fun initData(savedInstanceState: Bundle?) {}

    override fun lazyFetchData() {
        // The first load is a refresh of page 1, so onLoadDataFinish replaces the rows.
        page = 1
        mPresenter?.requestVideoData(true, page)
    }

    override fun onLoadDataFinish(isRefresh: Boolean, data: List<LyWeatherVideoBean>?) {
        // Null and empty data both report empty, on refreshes and later pages alike.
        scrollListener?.onRefresh(data.isNullOrEmpty())
        if (data == null) return
        if (isRefresh) adapter?.replace(data) else adapter?.addData(data)
        // Example: a refresh of page 1 with rows makes page 2, which the next bottom stop asks
        // for.
        if (data.isNotEmpty()) page++
        // after the new rows are laid out
        if (isRefresh) recyclerView?.postDelayed({ if (isCeiling) playFirstVisible() }, 300)
    }

    /** Autoplay: the first video row on screen plays (the adapter plays the holder it is given). */
    private fun playFirstVisible() {
        // Returns early when the view is not built or its layout manager is not linear.
        val rv = recyclerView ?: return
        val manager = rv.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // A negative position means no row is laid out yet.
        if (first < 0) return
        for (position in first..manager.findLastVisibleItemPosition()) {
            val holder = rv.findViewHolderForAdapterPosition(position)
            // Only the first video row on screen is considered; other row kinds in between are
            // skipped.
            if (holder is FxNewsInfoVideoPlayHolder) {
                // A row already playing is left alone unless it was auto-paused, which makes it
                // play again.
                if (holder !== FxBaseNewsInfoVideoHolder.sCurVideoPlayHolder || isAutoPaused) {
                    isAutoPaused = false
                    adapter?.setViewHolder(holder)
                    adapter?.autoPlayVideo()
                }
                // The search ends at the first video row, whether or not it was started.
                return
            }
        }
    }

    override fun requestVideoUrl(id: String?, callback: VideoUrlCallback?) {
        mPresenter?.requestVideoUrl(id, callback)
    }

    override fun closeAd(streamAd: LyInfoStreamAd?) {
        streamAd?.let { adapter?.closeAd(it) }
    }

    override fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?) {
        // The ad goes to the adapter even when null, whereas closeAd drops a null one.
        adapter?.insertFirstPositionAd(streamAd)
    }

    override fun showMessage(message: String) {}

    override fun onDestroyView() {
        // The adapter cleans up before the fragment's view is torn down.
        adapter?.onDestroy()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(channelName: String?) = LyVideoNewsFragment().apply {
            arguments = Bundle().apply { putString("channel_name", channelName) }
        }
    }
}
