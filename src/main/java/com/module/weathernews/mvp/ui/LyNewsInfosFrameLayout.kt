/*
 * Shows one paged list of information items in a RecyclerView and serves as the view side of
 * LyCommonNewsPresenter. refresh resets the page to 1 and load asks the presenter for that page
 * with a city code and name. getNewsList receives the result, replaces the rows on page 1 or
 * appends them later, and advances the page only when items came. The scroll listener loads again
 * at the bottom once a first page is in and no request is pending. The presenter also pushes ad
 * rows in through closeAd, insertAd and insertHotWeatherFirstAd.
 */
package com.module.weathernews.mvp.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.jess.arms.base.App
import com.module.weathernews.adapter.LyInfoNewsAdapter
import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd
import com.module.weathernews.mvp.model.LyNewsModel
import com.module.weathernews.mvp.presenter.LyCommonNewsPresenter
import unnamed.LoadDataListener
import unnamed.NewsListContract

/**
 * One information list (the hot information of the current city, [infoType] the list asked for):
 * the first page when [refresh] is called, the next one when the list is scrolled to its end.
 */
class LyNewsInfosFrameLayout(context: Context, private val infoType: Int, newsFlag: String?, infoSource: String?) :
    FrameLayout(context), NewsListContract.NewsListView {
    val recyclerView = TsChildRecyclerView(context)
    val adapter = LyInfoNewsAdapter(context)
    var loadDataListener: LoadDataListener? = null
    /** Hears whether the first page came back empty. */
    var resultListener: ((Boolean) -> Unit)? = null
    var cityCode: String? = null
    /**
     * Page to request next; it stays 1 until a first non-empty page arrives.
     */
    private var page = 1
    /**
     * Set by load and cleared by getNewsList or cancelLoading, so the scroll listener does not
     * send a second request for the same page.
     */
    private var loading = false
    /**
     * The cast needs the application context to be an App; any other application type throws a
     * ClassCastException here.
     */
    private val presenter = LyCommonNewsPresenter(LyNewsModel((context.applicationContext as App).appComponent.repositoryManager()), this)

    init {
        presenter.setInfoSource(infoSource)
        adapter.newsFlag = newsFlag
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 reacts only to downward scrolls, page > 1 waits until a first page has
                // loaded, and canScrollVertically(1) being false means the bottom is reached.
                if (dy > 0 && !loading && page > 1 && !rv.canScrollVertically(1)) load()
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun refresh() {
        page = 1
        load()
    }

    private fun load() {
        loading = true
        val city = TsWeatherDataHelper.getInstance().getAirInfo()
        // A set cityCode wins; when it is null or empty the area code from the helper's air info
        // is sent instead, and the city name falls back to empty when there is no air info.
        presenter.requestHotInfoData(if (cityCode.isNullOrEmpty()) city?.areaCode else cityCode, city?.cityName ?: "", infoType, page, PAGE_SIZE, "")
    }

    override fun getNewsList(yddUserId: String?, streamAd: List<LyInfoItemBean?>?) {
        loading = false
        // A null list and an empty one both report empty on the first page, before the failure
        // branch below runs.
        if (page == 1) resultListener?.invoke(streamAd.isNullOrEmpty())
        if (streamAd == null) {
            // Failure is reported only for the first page; a failed later page just ends the load
            // and keeps the rows shown.
            if (page == 1) loadDataListener?.onLoadFailed()
            return
        }
        val items = streamAd.filterNotNull()
        if (page == 1) adapter.replace(items) else adapter.addData(items)
        // Example: page 2 brings 10 items, so page becomes 3. An empty page leaves page as is, so
        // the next bottom scroll asks for the same page again.
        if (items.isNotEmpty()) page++
    }

    override fun cancelLoading(isRequestSuccess: Boolean) {
        loading = false
    }

    override fun closeAd(streamAd: LyInfoStreamAd?) {
        streamAd?.let { adapter.closeAd(it) }
    }

    override fun insertAd(streamAd: LyInfoStreamAd?) {
        streamAd?.let { adapter.insertAd(it) }
    }

    override fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?) {
        streamAd?.let { adapter.insertFirstPositionAd(it) }
    }

    override fun getActivity(): Activity? {
        var c: Context? = context
        // Unwraps ContextWrapper layers until an Activity is found; the result is null if the
        // chain ends without one.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    override fun showMessage(message: String) {}

    companion object {
        const val PAGE_SIZE = 10
    }
}
