package com.dallelor.weather.main.fragment.mvp.ui.fragment

import android.graphics.Color
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.LyMainTabItem
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyWeatherFragmentLayoutBinding
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.fragment.LyBaseWeatherFragment
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import com.dallelor.weather.plugs.LySurroundingPlugin
import com.service.dbcitys.entity.AttentionCityEntity
import org.simple.eventbus.EventBus
import unnamed.ChildScrollListener
import unnamed.HolderCallback
import unnamed.ResultCallback

/**
 * The page of one followed city in the home tab: a pull-to-refresh list of weather cards, built by
 * LyWeatherModel from the weather server (from the cache when the request fails: the model falls back on it).
 */
class LyWeatherFragment : LyBaseWeatherFragment<LyWeatherFragmentLayoutBinding>(), HolderCallback,
    Comparable<LyWeatherFragment> {

    companion object {
        private const val KEY_CITY = "city"

        /** Data older than this is fetched again when the page is shown. */
        private const val REFRESH_INTERVAL = 10 * 60 * 1000L

        private const val PULL_DISTANCE_DP = 80

        @JvmStatic
        fun newInstance(city: AttentionCityEntity?): LyWeatherFragment {
            val fragment = LyWeatherFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CITY, city)
            fragment.arguments = bundle
            return fragment
        }
    }

    @JvmField
    var mMultiTypeAdapter: LyMultiTypeAdapter? = null

    /** Title colour for this page's weather, set by the home page's animation callback. */
    @JvmField
    var currentTitleColor = 0

    private var mWeatherModel: LyWeatherModel? = null
    private var mRecyclerView: RecyclerView? = null
    private var mDownY = -1f
    private var mChildScrollListener: ChildScrollListener? = null
    private var mRespondDataCallback: Runnable? = null
    private var mRealTimeBean: LyRealTimeWeatherBean? = null
    private var mAlpha = 0f
    private var mIsNewsCollapsed = false
    private var mIsCacheData = true
    private var mLastRequestTime = 0L

    private val city: AttentionCityEntity?
        get() = arguments?.getSerializable(KEY_CITY) as AttentionCityEntity?

    fun setOnChildScrollListener(listener: ChildScrollListener?) {
        mChildScrollListener = listener
    }

    fun setRespondDataCallback(callback: Runnable?) {
        mRespondDataCallback = callback
    }

    override fun initData() {
        val root = binding.root
        val recyclerView: RecyclerView = root.findViewById(R.id.weather_recyclerview)!!
        mRecyclerView = recyclerView
        val adapter = LyMultiTypeAdapter(this, this)
        mMultiTypeAdapter = adapter
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = adapter
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateAlpha(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isCurrent()) {
                    mChildScrollListener?.scrollStateChanged(newState)
                }
            }
        })
        setPullToRefresh(recyclerView)

        val model = ViewModelProvider(this).get(LyWeatherModel::class.java)
        mWeatherModel = model
        model.responseData.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            mIsCacheData = response.isCacheData
            adapter.setData(response.list)
            mRespondDataCallback?.run()
            mRespondDataCallback = null
            if (isCurrent()) {
                mChildScrollListener?.onValidate(true)
                mChildScrollListener?.onBackgroundUpdate(response.isCacheData, 2)
            }
        }
        model.realtimeData.observe(viewLifecycleOwner) { bean ->
            if (bean == null) return@observe
            mRealTimeBean = bean
            if (isCurrent()) {
                mChildScrollListener?.onBeanChanged(bean)
            }
            if (adapter.itemCount > 0) {
                adapter.notifyItemChanged(0, LyMultiTypeAdapter.UpdateType.RealTime)
            }
        }
        model.minutelyData.observe(viewLifecycleOwner) {
            if (adapter.itemCount > 0) {
                adapter.notifyItemChanged(0, LyMultiTypeAdapter.UpdateType.MinutelyRain)
            }
        }
        // no cache list beside the request: the top card takes one fill within 800 ms, and the cache's (no air
        // quality; none at all on a first start) came first and left the server's unshown
        requestData()
    }

    private fun requestData() {
        mLastRequestTime = System.currentTimeMillis()
        mWeatherModel?.requestData(activity, city)
        requestSurroundings()
    }

    /** The nearby areas of the surrounding card: fetched (and cached) with the page's data, then put in the card. */
    private fun requestSurroundings() {
        val areaCode = getAreaCode() ?: return
        LySurroundingPlugin.instance?.requestSurroundings(areaCode, object : ResultCallback {
            override fun onResult(isSuccess: Boolean) {
                val adapter = mMultiTypeAdapter ?: return
                val position = adapter.getPosition(22)
                if (!isSuccess || position < 0) return
                (adapter.getData()[position] as LyHomeSurroundingBean).surroundingList =
                    LySurroundingPlugin.instance?.getSurroundingList(areaCode)?.filterNotNull()
                adapter.notifyItemChanged(position)
            }
        })
    }

    private fun isCurrent(): Boolean = mChildScrollListener?.isCurrentFragment(this) == true

    private fun updateAlpha(recyclerView: RecyclerView) {
        val first = recyclerView.getChildAt(0) ?: return
        val top = recyclerView.getChildAdapterPosition(first)
        mAlpha = if (top > 0 || first.height == 0) 1f else (-first.top.toFloat() / first.height).coerceIn(0f, 1f)
        if (isCurrent()) {
            mChildScrollListener?.onScroll(mAlpha)
            mChildScrollListener?.onTitleAlpha(getBottomAlpha())
        }
    }

    fun getAreaCode(): String? = city?.areaCode

    fun isDefaultCity(): Boolean = city?.isDefaultCity == true

    fun getCurrentRealTimeBean(): LyRealTimeWeatherBean? = mRealTimeBean

    fun getRecyclerView(): RecyclerView? = mRecyclerView

    /** How far the top card is scrolled away: 0 at the top, 1 once it is gone. */
    fun getAlpha(): Float = mAlpha

    /** Alpha of the news layer: shown only while the news is open (not collapsed). */
    fun getBottomAlpha(): Float = if (mIsNewsCollapsed) 1f else 0f

    /** The weather background animates only while the top card is on screen. */
    fun enableBgAnim(): Boolean = mAlpha < 1f

    /** Colour over the background: darker as the top card scrolls away. */
    fun getBackgroundResource(): Int = Color.argb((mAlpha * 0x99).toInt(), 0x1A, 0x3A, 0x6B)

    fun setIsNewsCollapsed(collapsed: Boolean) {
        mIsNewsCollapsed = collapsed
    }

    /** Refreshes the page when its data is older than the refresh interval. */
    fun startTimer() {
        if (mWeatherModel != null && System.currentTimeMillis() - mLastRequestTime > REFRESH_INTERVAL) {
            autoRefresh()
        }
    }

    /** Pulling the list down past its top (by PULL_DISTANCE_DP) refreshes the page. */
    @SuppressLint("ClickableViewAccessibility")
    private fun setPullToRefresh(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> mDownY = if (recyclerView.canScrollVertically(-1)) -1f else event.y
                MotionEvent.ACTION_UP -> {
                    val pulled = mDownY >= 0 && !recyclerView.canScrollVertically(-1) &&
                        event.y - mDownY > PULL_DISTANCE_DP * resources.displayMetrics.density
                    mDownY = -1f
                    if (pulled) autoRefresh()
                }
                MotionEvent.ACTION_CANCEL -> mDownY = -1f
            }
            false
        }
    }

    /** Refreshes the page, showing the home title's refresh tip until the data comes. */
    fun autoRefresh() {
        mChildScrollListener?.onRefreshStatus(2)
        requestData()
    }

    override fun forceUpdate() {
        if (mWeatherModel != null) requestData()
    }

    fun locationRefresh() {
        if (mWeatherModel != null) requestData()
    }

    fun updateWeatherData() {
        if (mWeatherModel != null) requestData()
    }

    fun requestRealTimeData() {
        mWeatherModel?.requestRealData(activity, city)
    }

    /** A network change: fetch again when the network is back and the page shows cached data. */
    override fun updateNetwork(changed: Boolean, hasNet: Boolean) {
        if (changed && hasNet && mIsCacheData && mWeatherModel != null) {
            requestData()
        }
    }

    /** Asks the visible cards to load their ads again. */
    fun updateVisibleItem() {
        val manager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        val adapter = mMultiTypeAdapter ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        adapter.notifyItemRangeChanged(first, last - first + 1, LyMultiTypeAdapter.UpdateType.Ad)
    }

    /** Back to the top of the list. */
    fun reset() {
        mRecyclerView?.scrollToPosition(0)
        mAlpha = 0f
        mIsNewsCollapsed = false
        mChildScrollListener?.onScroll(0f)
        mChildScrollListener?.onTitleAlpha(0f)
    }

    /** The weather broadcast lives in the voice tab: switch to it. */
    fun startPlayVoice(from: String?) {
        EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.VOICE_TAB))
    }

    override fun onVoiceClick(areaCode: String?, from: String?) {
        startPlayVoice(from)
    }

    override fun onResume() {
        super.onResume()
        if (isCurrent()) {
            mChildScrollListener?.onValidate(true)
        }
    }

    override fun compareTo(other: LyWeatherFragment): Int {
        val a = city
        val b = other.city
        if (a == null || b == null) return 0
        return a.compareTo(b)
    }
}
