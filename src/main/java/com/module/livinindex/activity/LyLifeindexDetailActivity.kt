/*
 * Shows the life index detail screen for one index code taken from the launching intent, loading
 * its data through the presenter with the current city's area code. On success the result is
 * turned into three holder rows (weather, remind, ad) and handed to the adapter. A
 * pull-to-refresh, the empty and error retry buttons, and resumed ad-update events all request the
 * data again. Scrolling drives the title bar: its background fades in, its icons switch colours,
 * and it shows a news title once a type-3 item reaches the top. While that news title is shown,
 * back scrolls to the top instead of closing.
 */
package com.module.livinindex.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.event.TsCommItemAdEvent
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.common_sdk.event.TsUpdateAdEvent
import com.comm.widget.recyclerview.TsChildRecyclerView
import com.comm.widget.recyclerview.TsParentRecyclerView
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.adapter.LyLifeDetailAdapter
import com.module.livinindex.bean.FxLifeIndexDetailBean
import com.module.livinindex.bean.LyLifeDetailNewsBean
import com.module.livinindex.bean.LyLifeDetailRemindHolderBean
import com.module.livinindex.bean.LyLifeDetailWeatherHolderBean
import com.module.livinindex.presenter.LyLifeindexDetailPresenter
import kotlinx.android.synthetic.main.ly_activity_lifeindex_detail.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ActivityComponentBuilder
import unnamed.AppRouter
import unnamed.EmptyStateHelper
import unnamed.FontConfig
import unnamed.LifeIndexContract
import unnamed.LyDetailPresenterModule
import unnamed.Logger
import unnamed.RecyclerConfigHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.StatusRetryListener
import unnamed.WeatherCityParamModel

/**
 * 生活指数详情页
 */
class LyLifeindexDetailActivity : TsBaseBusinessPresenterActivity<LyLifeindexDetailPresenter>(),
    LifeIndexContract.LifeIndexView,
    OnRefreshListener {
    /**
     * Set by newsIsTitle from the first visible item's view type, and read by dealFinish to decide
     * between scrolling to the top and finishing.
     */
    var isNewsTrue = false
    var cityInfo: WeatherCityParamModel? = null
    var mAdapterXt: LyLifeDetailAdapter? = null

    /**
     * Rows handed to the adapter. The list is cleared and rebuilt on each successful load, and the
     * single-news listener removes a holder from it before resubmitting.
     */
    var mHolderList: MutableList<TsCommItemBean> = ArrayList()
    /**
     * Last successful result. While it is null, a failed request shows the error state; after
     * that, a failed refresh keeps the old content.
     */
    var detailData: FxLifeIndexDetailBean? = null
    var newsHolderBeanXt: LyLifeDetailNewsBean? = null
    /**
     * True between onResume and onPause, so updateAd reloads only while the page is in the
     * foreground.
     */
    var isResume = false
    /**
     * Running vertical scroll offset in pixels, clamped at zero. It drives the title alpha and
     * colours, and dealFinish resets it when jumping back to the top.
     */
    private var overallXScroll = 0
    /**
     * Scroll distance in pixels over which the title background goes from fully transparent to
     * fully opaque.
     */
    private val height = 640

    private var livingCode: String? = null

    private var livingName: String? = null

    private var source: String? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_lifeindex_detail
    }

    /**
     * The adapter must exist before initListener attaches its single-news listener, and cityInfo
     * must be set before getLifeIndexData, which sends nothing without an area code.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 注册EventBus
        EventBus.getDefault().register(this)
        StatusBarUtils.setImmersive(this)
        StatusBarUtils.setDarkMode(this)
        commonTitleLayout.setTitleText("")
            .setDefaultStyle()
            .setBgColor(R.color.public_color_transparent)
            .setTitleColor(R.color.color_black_a80)
            .setLeftIconColor(R.color.white)
            .setRightTextColor(R.color.whitle_60)
            .setRightTextSize(12)
            .setSpecialLeftFinish {
                LyStatisticHelper.backClick("lifedetail_page")
                dealFinish()
            }
        // The title bar starts fully transparent over the content, and setTitleLayoutAlpha raises
        // the alpha later. mutate keeps the change from reaching other users of the same drawable
        // state.
        commonTitleLayout.background.mutate().alpha = 0
        if (FontConfig.getInstance().isLargeFont) {
            commonTitleLayout.setTitleSize(24f)
        }

        //初始化适配器
        mAdapterXt = LyLifeDetailAdapter(supportFragmentManager, lifecycle)
        detailRecyclerView.initLayoutManager(this)
        detailRecyclerView.adapter = mAdapterXt


        // Missing extras become empty strings, so livingCode is never null here. source defaults
        // to "lifelist_page" and is reported when the page ends in onPause.
        livingCode = intent.getStringExtra("livingCode") ?: ""
        livingName = intent.getStringExtra("livingName") ?: ""
        source = intent.getStringExtra("source") ?: "lifelist_page"

        // With no name, the title stays blank until a successful load sets it from the first item.
        if (!TextUtils.isEmpty(livingName)) {
            commonTitleLayout.setTitleText(livingName)
        }
        cityInfo = TsWeatherDataHelper.getInstance().getAirInfo()
        initListener()
        getLifeIndexData()
    }

    /**
     * 透明状态栏全屏
     */
    private fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                val decorView = window.decorView
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val attributes = window.attributes
                attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
                window.attributes = attributes
            }
        }
    }

    /**
     * 接口数据
     */
    private fun getLifeIndexData() {
        Logger.debug(TAG, "->getLifeIndexData()")
        // A request is sent only when both the area code and the living code are present.
        // Otherwise nothing happens and the loading view stays up.
        cityInfo?.areaCode?.let {
            livingCode?.let { code ->
                mPresenter?.getLifeIndexDetailData(
                    it, code
                )
            }
        }
    }

    private fun initListener() {
        Logger.debug(TAG, "->initListener()")
        // Loading is shown before the first request. Both retry buttons simply repeat the request.
        EmptyStateHelper.getInstance().setLoadingVisible(true, jkStatusView)
        EmptyStateHelper.getInstance()
            .bindStatusView(this, jkStatusView, object : StatusRetryListener {
                override fun clickEmptyRetry() {
                    getLifeIndexData()
                }

                override fun clickErrorRetry() {
                    getLifeIndexData()
                }
            })

        val recyclerHelper = RecyclerConfigHelper.getInstance()
        // The child-recycler supplier is installed only when a recycler config exists. It lets the
        // parent list find the nested news list.
        if (recyclerHelper?.currentConfig != null) {
            detailRecyclerView.setEnableListener(ChildRecyclerSupplier())
        }
        detailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each scroll state change is broadcast as an event for ad items to react to.
                EventBus.getDefault().post(TsCommItemAdEvent(newState))
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setTitleLayoutAlpha(dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                //拿到第一个显示项的position
                val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no item is laid out, so the adapter
                // is not queried then.
                if (firstItemPosition < 0) {
                    return
                }
                val itemType: Int? = mAdapterXt?.getItemViewType(firstItemPosition)
                // News mode is on exactly while the first visible item has view type 3.
                newsIsTitle(itemType != null && itemType == 3)
            }
        })

        if (mAdapterXt != null) {
            // When the adapter reports true, the news holder (if any) is dropped and the remaining
            // rows are resubmitted.
            mAdapterXt?.setSingleNewsRequestListener { isTrue ->
                if (isTrue) {
                    newsHolderBeanXt?.let { mHolderList.remove(it) }
                    loadPageData()
                }
            }
        }
        //刷新
        smart_refresh_layout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, and this activity handles it in onRefresh.
        smart_refresh_layout.setEnableLoadMore(false)
        smart_refresh_layout.setOnRefreshListener(this)
    }

    private fun loadPageData() {
        mAdapterXt?.replace(mHolderList)
    }

    /**
     * 返回键点击事件处理
     */
    private fun dealFinish() {
        // In news mode back returns to the top instead of closing. overallXScroll is zeroed so the
        // next onScrolled computes the alpha from zero.
        if (isNewsTrue){
            overallXScroll = 0
            detailRecyclerView.scrollToPosition(0)
        }else{
            finish()
        }
    }

    /**
     *  news列表是否显示标题
     */
    private fun newsIsTitle(isTrue:Boolean){
        this.isNewsTrue = isTrue
        // The news title appears in either the adapter or the title bar, never both.
        mAdapterXt?.setShowNewsTitle(!isTrue)
        commonTitleLayout.setNewsTitleVisible(isTrue)
    }
    /**
     * 设置 tittle 透明度
     * @param dScrolledY Int
     */
    private fun setTitleLayoutAlpha(dScrolledY: Int) {
        // dy is negative when scrolling up, so the sum can drop below zero and is clamped.
        overallXScroll += dScrolledY
        if (overallXScroll < 0) {
            overallXScroll = 0
        }
        // Past 50 px the bar switches to dark icons and text; at 50 px or less it uses white text
        // over a transparent look.
        if (overallXScroll > 50) {
            updateTitleLocaltion(false)
            StatusBarUtils.setDarkMode(this@LyLifeindexDetailActivity)
            commonTitleLayout.setLeftIconColor(R.color.color_black_a80)
                .setTitleColor(R.color.color_black_a80).setRightTextColor(R.color.color_black_a60)
        } else {
            updateTitleLocaltion(true)
            StatusBarUtils.setLightMode(this@LyLifeindexDetailActivity)
            commonTitleLayout.setLeftIconColor(R.color.public_color_transparent)
                .setTitleColor(R.color.white).setRightTextColor(R.color.whitle_60)
        }

        // Example: at 320 px, 320 / 640 * 255 = 127.5, which truncates to 127.
        val alpha = (overallXScroll / (height * 1.0f) * 255).toInt()
        // At or beyond 640 px the background stays fully opaque at 255.
        if (overallXScroll < height) {
            commonTitleLayout.background.mutate().alpha = alpha
        } else {
            commonTitleLayout.background.mutate().alpha = 255
        }
    }



    override fun onRefresh(refreshLayout: RefreshLayout) {
        Logger.debug(TAG, "->onRefresh()")
        // Without an area code getLifeIndexData would send nothing and the spinner would never
        // stop, so the refresh is finished as failed right away.
        if (cityInfo?.areaCode == null) {
            refreshLayout.finishRefresh(false)
            return
        }
        getLifeIndexData()
    }

    /**
     * Loading is shown through EmptyStateHelper on jkStatusView, so these presenter callbacks do
     * nothing.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        AppRouter.getInstance().displayMessage(message)
    }

    override fun launchActivity(intent: Intent) {
        AppRouter.getInstance().startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the activity component with the presenter module, which is given this activity as
        // its view, and injects this activity.
        ActivityComponentBuilder.builder()
            .appComponent(appComponent)
            .presenterModule(LyDetailPresenterModule(this))
            .build()
            .inject(this)
    }


    override fun getLifeIndexDetailError() {
        // Ends a pending pull-to-refresh as failed.
        if (smart_refresh_layout != null) {
            smart_refresh_layout.finishRefresh(false)
        }
        if (detailData == null) {
            EmptyStateHelper.getInstance().setErrorVisible(true, jkStatusView)
        }
    }

    override fun getLifeIndexDetailSuccess(detailData: FxLifeIndexDetailBean) {
        // The list is cleared even when the new result is empty, so stale rows do not survive a
        // reload. The empty state is decided by EmptyStateHelper from the result.
        mHolderList.clear()
        if (smart_refresh_layout != null) {
            smart_refresh_layout.finishRefresh(true)
        }
        EmptyStateHelper.getInstance().updateEmptyState(detailData, jkStatusView)
        this.detailData = detailData
        // The rows are added in fixed order: weather, remind, then the ad row keyed
        // "ly_life_detail".
        if (!detailData.isEmpty()) {
            mHolderList.add(LyLifeDetailWeatherHolderBean(detailData))
            mHolderList.add(LyLifeDetailRemindHolderBean(detailData))
            mHolderList.add(TsCommItemADBean("ly_life_detail"))
        }

        loadPageData()

        // The title is replaced by the name of the first item whenever one exists.
        if (detailData.size > 0) {
            commonTitleLayout.setTitleText(detailData[0].name)
        }
    }


  class ChildRecyclerSupplier : TsParentRecyclerView.EnableListener {

        /**
         * Looks up, on each call, the child recycler registered under "news_lifedetail_flag". The
         * result may be null.
         */
        override fun getChildRecyclerView(): TsChildRecyclerView? {
            return RecyclerConfigHelper.getInstance()?.findChildRecycler("news_lifedetail_flag")
        }

    }

    override fun onResume() {
        super.onResume()
        isResume = true
        LyStatistic.onViewPageStart("lifedetail_page")
        LyPageId.getInstance().pageId = "lifedetail_page"
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        // Page-end statistics include the source taken from the intent.
        LyStatistic.onViewPageEnd("lifedetail_page",source)
    }

    /**
     * Ad update events reload the page only while it is resumed; events that arrive while paused
     * are dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: TsUpdateAdEvent?) {
        if (isResume) {
            getLifeIndexData()
        }
    }
    var lastFlag = false
    /**
     * lastFlag caches the last state, so the drawable changes only on transitions. Because it
     * starts false, a first call with false does nothing. true selects the white location icon,
     * false the gray one, and the icon is sized 12 dp square.
     */
    fun updateTitleLocaltion(flag:Boolean){
        if(lastFlag ==flag) return
        lastFlag = flag

        if(cityInfo!!.isLocationCity){
            var drawable: Drawable? = null
            if(flag){
                drawable = resources.getDrawable(R.mipmap.ly_life_icon_location)
            }else{
                drawable = resources.getDrawable(R.mipmap.ly_life_icon_location_gray)
            }
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(this, 12f),
                ScreenUtils.dpToPx(this, 12f))
            commonTitleLayout.rightTv.setCompoundDrawables(drawable, null, null, null)
        }else{
            commonTitleLayout.rightTv.setCompoundDrawables(null, null, null, null)
        }

    }

    /**
     * Unregisters from EventBus to balance the registration made in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 解除注册EventBus
        EventBus.getDefault().unregister(this)
    }


    /**
     * The back key follows the same rule as the title back button, but without the back-click
     * statistic.
     */
    override fun onBackPressed() {
        dealFinish()
    }

}
