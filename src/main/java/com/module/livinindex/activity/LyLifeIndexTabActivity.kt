/*
 * Shows a scrolling list of life-index sections with a tab strip above it that stays in step with
 * the list. initData sets up the title bar and adapter, asks the presenter for data using the area
 * code from the weather helper, then binds the status view and the scroll listener. When the
 * presenter reports success, each returned entry appends one tab name to indicatorList and one
 * holder bean to holderList, and then the indicator navigator is rebuilt and the adapter refilled.
 * Tapping a tab scrolls the list to the same position, and scrolling the list selects the tab of
 * the last visible holder, with lastSelectedIndex shared by the scroll path.
 */
package com.module.livinindex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.widget.empty.TsStatusView
import com.comm.widget.recyclerview.TsParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.adapter.LyLifeIndexAdapter
import com.module.livinindex.bean.FxLifeIndexRootBean
import com.module.livinindex.bean.LyLifeTabViewHolderBean
import com.module.livinindex.holder.LyLifeIndexTabHolder
import com.module.livinindex.presenter.LyLifeIndexTabPresenter
import com.module.livinindex.wight.LyLifeIndexIndicatorTitleView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import unnamed.AppUtils
import unnamed.DaggerLifeIndexTabComponent
import unnamed.EmptyStateHelper
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import unnamed.LifeIndexPresenter
import unnamed.LifeIndexTabContract.LifeIndexView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StatusRetryListener
import unnamed.ScreenUtils
import unnamed.StatusBarUtils

/**
 * 常用生活建议
 */
class LyLifeIndexTabActivity : TsBaseBusinessPresenterActivity<LyLifeIndexTabPresenter>(),
    LifeIndexView {
    /**
     * Position in indicatorList of the tab that the scroll path last selected. Tab clicks do not
     * update it.
     */
    var lastSelectedIndex = 0
    var mAdapterXt: LyLifeIndexAdapter? = null
    /**
     * Filled in step with holderList, so tab i names list position i. Each success appends to both
     * lists without clearing them.
     */
    var indicatorList: MutableList<String> = arrayListOf()
    var holderList = mutableListOf<TsCommItemBean>()

    /**
     * 切换tab选中状态
     */
    fun changeTab(tabName: String) {
        // indexOf gives -1 for a name not in the list and the first match when names repeat.
        val indexOf = indicatorList.indexOf(tabName)
        if (indexOf < 0 || indexOf >= indicatorList.size) {
            return
        }
        // Skipping an unchanged index stops every scroll event from re-notifying the indicator
        // while the same holder stays last visible.
        if (indexOf == lastSelectedIndex) {
            return
        }
        Log.d(TAG, "->changeTab()->切换tab选中状态")
        lastSelectedIndex = indexOf
        // This moves only the indicator. The list is not scrolled here.
        findViewById<MagicIndicator>(R.id.life_indicator)!!.onPageSelected(indexOf)
    }

    private fun getLifeIndexData() {
        // With no air info or no area code, no request is sent. Missing latitude and longitude are
        // sent as empty strings.
        var locationData = TsWeatherDataHelper.getInstance().getAirInfo()
        val areaCode = locationData?.areaCode
        val latitude = locationData?.latitude ?: ""
        val longitude = locationData?.longitude ?: ""
        if (areaCode != null && mPresenter != null) {
            mPresenter!!.getLifeIndexData(
                "living",
                areaCode,
                latitude,
                longitude, )
        }
    }

    /**
     * Builds a fresh navigator and FragmentContainerHelper each time, so a tab click drives the
     * helper that is attached to the current navigator.
     */
    private fun initIndicator() {
        val helper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)
        val titleListAdapter = TabIndicatorAdapter(this, helper)
        commonNavigator.setAdapter(titleListAdapter)
        commonNavigator.setAdjustMode(holderList.size < 5)
        findViewById<MagicIndicator>(R.id.life_indicator)!!.setNavigator(commonNavigator)
        helper.attachMagicIndicator(findViewById<MagicIndicator>(R.id.life_indicator)!!)
    }

    private fun initListener() {

        // The status view starts in loading state, and its retry buttons go to EmptyRetryListener,
        // which repeats the same request.
        EmptyStateHelper.getInstance().setLoadingVisible(true, findViewById<TsStatusView>(R.id.jkStatusView)!!)
        EmptyStateHelper.getInstance().bindStatusView(this, findViewById<TsStatusView>(R.id.jkStatusView)!!, EmptyRetryListener(this))

    }

    private fun initScrollListener() {

        findViewById<TsParentRecyclerView>(R.id.parentRecyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The tab follows the last visible position, not the top one, despite the variable
                // name.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val topItemPosition = layoutManager.findLastVisibleItemPosition()
                // On an empty list the position is -1, no holder is found, and the type check
                // below does nothing.
                val view = recyclerView.findViewHolderForAdapterPosition(topItemPosition)
                if (view is LyLifeIndexTabHolder) {
                    // At the very top of the list the first tab is forced, whatever holder is last
                    // visible. lastSelectedIndex is reset to 0 so that the next changeTab is
                    // compared against the right tab.
                    if (findViewById<TsParentRecyclerView>(R.id.parentRecyclerView)!!.canScrollVertically(-1)) {
                        changeTab(view.currentTabName())
                    } else {
                        findViewById<MagicIndicator>(R.id.life_indicator)!!.onPageSelected(0)
                        lastSelectedIndex = 0
                    }
                }
            }
        })
    }

    /**
     * 加载击中刷新数据
     */
    private fun loadRefreshData() {
        // Does the same navigator rebuild as initIndicator, then refills the adapter from
        // holderList.
        val helper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)
        val titleListAdapter = TabIndicatorAdapter(this, helper)
        commonNavigator.setAdapter(titleListAdapter)
        commonNavigator.setAdjustMode(holderList.size < 5)
        findViewById<MagicIndicator>(R.id.life_indicator)!!.setNavigator(commonNavigator)
        helper.attachMagicIndicator(findViewById<MagicIndicator>(R.id.life_indicator)!!)
        mAdapterXt?.replace(holderList)
    }

    /**
     * Both retry paths read the location again and repeat the "living" request. If the area code
     * or the presenter is missing, the click does nothing.
     */
    inner class EmptyRetryListener(private val activity: LyLifeIndexTabActivity) : StatusRetryListener {
        override fun clickEmptyRetry() {
            val locationData = TsWeatherDataHelper.getInstance().getAirInfo()
            val areaCode = locationData?.areaCode
            val latitude = locationData?.latitude ?: ""
            val longitude = locationData?.longitude ?: ""
            if (areaCode != null && activity.mPresenter != null) {
                activity.mPresenter!!.getLifeIndexData(
                    "living",
                    areaCode,
                    latitude,
                    longitude, )
            }
        }

        override fun clickErrorRetry() {
            val locationData = TsWeatherDataHelper.getInstance().getAirInfo()
            val areaCode = locationData?.areaCode
            val latitude = locationData?.latitude ?: ""
            val longitude = locationData?.longitude ?: ""
            if (areaCode != null && activity.mPresenter != null) {
                activity.mPresenter!!.getLifeIndexData(
                    "living",
                    areaCode,
                    latitude,
                    longitude, )
            }
        }

    }


    inner class TabIndicatorAdapter(
        private val activity: LyLifeIndexTabActivity,
        private val helper: FragmentContainerHelper,
    ) : CommonNavigatorAdapter() {
        /**
         * The count is read from indicatorList, which is why a new navigator is built after the
         * lists grow.
         */
        override fun getCount(): Int = activity.indicatorList.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at lineWidth, here 13 dp with a 3 dp corner radius,
            // converted to pixels for the screen density.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = ScreenUtils.dpToPx(activity, 13f).toFloat()
            indicator.setColors(ContextCompat.getColor(context, R.color.color_FF2A81FF))
            indicator.roundRadius = ScreenUtils.dpToPx(activity, 3f).toFloat()
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            Log.d(TAG, "->getTitleView()->index:$index")
            // Every title view receives the whole tab list, not only its own name.
            val titleView = LyLifeIndexIndicatorTitleView(context, activity.indicatorList)
            // An empty tab name gets a title view with no colors, no text and no click listener,
            // so that tab cannot be tapped.
            if (!TextUtils.isEmpty(activity.indicatorList[index])) {
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_a60))
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_a80))
                titleView.setText(activity.indicatorList[index])
                titleView.setOnClickListener(
                    TabTitleClickListener(
                        helper,
                        index,
                        activity, )
                )
            }
            return titleView
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            return super.getTitleWeight(context, index)
        }
    }

    inner class TabTitleClickListener(
        private val helper: FragmentContainerHelper,
        private val index: Int,
        private val activity: LyLifeIndexTabActivity,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The helper moves the indicator. scrollToPositionWithOffset then puts the holder at
            // the same index flush with the top of the list, because tabs and holders share
            // indices.
            helper.handlePageSelected(index)
            val layoutManager = activity.findViewById<TsParentRecyclerView>(R.id.parentRecyclerView)!!.layoutManager
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * updateEmptyState runs before the null and empty check, so the status view reflects an empty
     * or missing list while the tabs and the adapter stay as they were.
     */
    override fun getLifeIndexDataSuccess(rootIndexData: FxLifeIndexRootBean) {
        var list = rootIndexData?.living;
        EmptyStateHelper.getInstance().updateEmptyState(list, findViewById<TsStatusView>(R.id.jkStatusView)!!)
        if (list != null && list.isNotEmpty()) {
            for (item in list) {
                indicatorList.add(item.livingType)
                holderList.add(LyLifeTabViewHolderBean(item))
            }
            val helper = FragmentContainerHelper()
            val commonNavigator = CommonNavigator(this)
            val titleListAdapter = TabIndicatorAdapter(this, helper)
            commonNavigator.setAdapter(titleListAdapter)
            // Adjust mode stretches the tabs to share the strip's width. For example, 4 sections
            // fill the width evenly, while 5 or more keep their natural widths and scroll.
            commonNavigator.setAdjustMode(holderList.size < 5)
            findViewById<MagicIndicator>(R.id.life_indicator)!!.setNavigator(commonNavigator)
            helper.attachMagicIndicator(findViewById<MagicIndicator>(R.id.life_indicator)!!)
            // mAdapterXt is null only before initData creates it. A success arriving earlier would
            // update the tabs but not the list.
            mAdapterXt?.replace(holderList)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The back action logs the click before it closes the page.
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!.setTitleText("常用生活建议").setDefaultStyle().setBgColor(R.color.public_color_transparent).setSpecialLeftFinish {
            //返回
            LyStatisticHelper.backClick("lifelist_page")
            finish()
        }
        StatusBarUtils.setTransparentForView(this, 0, findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!)
        StatusBarUtils.setLightStatusBar(this)


        // The adapter receives the activity's lifecycle.
        mAdapterXt = LyLifeIndexAdapter(this.lifecycle)
        findViewById<TsParentRecyclerView>(R.id.parentRecyclerView)!!.initLayoutManager(this)
        findViewById<TsParentRecyclerView>(R.id.parentRecyclerView)!!.adapter = mAdapterXt

        // The request is sent first. initListener then puts the status view into loading and wires
        // the retry buttons.
        getLifeIndexData()
        initListener()
        initScrollListener()

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_life_index_tab
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        AppUtils.showToast(message)
    }

    override fun launchActivity(intent: Intent) {
        AppUtils.startActivity(intent)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onResume() {
        super.onResume()
        // Page start and end statistics are paired in onResume and onPause under "lifelist_page",
        // and the shared page id is set on every resume.
        LyStatistic.onViewPageStart("lifelist_page")
        LyPageId.getInstance().pageId = "lifelist_page"

    }

    override fun onPause() {
        super.onPause()
        // "home_page" is passed as the second argument when the page view ends.
        LyStatistic.onViewPageEnd("lifelist_page", "home_page")
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // mPresenter comes from this injection, and each request in the class checks it for null
        // before use.
        DaggerLifeIndexTabComponent.builder().appComponent(appComponent).lifeIndexModule(LifeIndexPresenter(this)).build().inject(this)
    }

}
