/*
 * Shows the 45-day forecast page as one scrolling list. initData registers on the default
 * EventBus, styles the status bar, wires the back button, reads the "source" extra, fills the
 * title from the current city, binds the empty/error view and the list, then asks the presenter
 * for data. The view-contract callback setWeatherData either shows the empty state or builds an
 * ordered list of section beans with ad slots between them and hands it to the adapter. onResume
 * and onPause report the page view to statistics and toggle isResume, which limits refreshes from
 * ad-update events to the foreground page.
 */
package com.module.fortyfivedays.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_res.event.TsCommItemAdEvent
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.common_sdk.event.TsUpdateAdEvent
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.fortyfivedays.databinding.LyFortyfiveActivityMainBinding
import com.module.fortyfivedays.mvp.adapter.LyWeather45DaysAdapter
import com.module.fortyfivedays.mvp.entity.FxWeatherHolderCalendarBean
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.module.fortyfivedays.mvp.entity.LyD45AllWeather
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderBottomBean
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderRainBean
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderTemperatureBean
import com.module.fortyfivedays.mvp.presenter.LyMainPresenter

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AppRouter
import unnamed.DaggerActivityComponent
import unnamed.EmptyStateHelper
import unnamed.StatusRetryListener
import unnamed.ForecastFilter
import unnamed.LyMainContract
import unnamed.LyMainViewModule
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.ViewClickUtils
import unnamed.ContextResourceExt
import unnamed.ImmersiveUtils

/**
 * 描述：45天天气-Activity
 */
class LyFortyFiveDaysActivity : TsBaseBusinessPresenterActivity<LyMainPresenter>(),
    LyMainContract.WeatherView {
    /**
     * Set in getBindingView and null before that, so every view access goes through a safe call.
     */
    private var bindingView: LyFortyfiveActivityMainBinding? = null

    /**
     * True only between onResume and onPause; updateAd reads it to decide whether to reload.
     */
    var isResume: Boolean = false

    private var overallXScroll = 0
    private var height = 640

    /**
     * Created on first use in initAdapter and given the activity lifecycle.
     */
    private val adapter by lazy {
        LyWeather45DaysAdapter(this.lifecycle)
    }
    /**
     * Replaced with a new list on every setWeatherData call and handed whole to the adapter.
     */
    private var dataList = ArrayList<TsCommItemBean>()
    /**
     * Sent with the page-end statistic in onPause.
     */
    private var source:String?=null

    override fun getBindingView(savedInstanceState: Bundle?): View {
        bindingView = LyFortyfiveActivityMainBinding.inflate(layoutInflater)
        // Falls back to a blank View so the return stays non-null.
        return bindingView?.root ?: View(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Needed for the updateAd and getSelectEvent subscribers; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setStatusBar()
        height = ScreenUtils.dpToPx(this, 530f)
        bindingView?.imageBack?.run {
            ViewClickUtils.setClickListener(this) {
                LyStatisticHelper.backClick("45day_page")
                finish()
            }
        }

       // Defaults to "meteorology_page" when the launching intent has no "source" extra.
       source = intent.getStringExtra("source")?:"meteorology_page"

        // When there is no city info, the title and its icon keep their layout defaults.
        val cityParam = TsWeatherDataHelper.getInstance().getAirInfo()
        cityParam?.let {
            bindingView?.tvTitle?.text = it.cityName.toString()
            // The location icon goes in the first (start) slot, and only for the located city;
            // other cities get no icon.
            bindingView?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(if (it.isLocationCity) ContextResourceExt.getDrawableCompat(
                this, R.mipmap.ts_comm_title_location_black
            ) else null,
                null,
                null,
                null)
        }
        // The status view and the list are set up before the first request is sent.
        initListener()
        initAdapter()
        mPresenter?.let {
            it.getWeather45Days()
        }
    }

    private fun initAdapter() {
        bindingView?.weatherRecyclerview?.apply {
            this.initLayoutManager(this@LyFortyFiveDaysActivity)
            setItemViewCacheSize(5)
            setAdapter(this@LyFortyFiveDaysActivity.adapter)
            // Each scroll-state change is posted to the default bus as a TsCommItemAdEvent;
            // onScrolled adds nothing beyond the base call.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    EventBus.getDefault().post(TsCommItemAdEvent(newState))
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

   override fun initView(savedInstanceState: Bundle?) = 0

    override fun showLoading() {
        
    }

    override fun hideLoading() {
        
    }

    override fun showMessage(message: String) {
        AppRouter.instance.showToast(message)
    }

    override fun launchActivity(intent: Intent) {
        AppRouter.instance.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun getActivity(): Activity? = this

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // The same page name is used for page-end and back-click statistics.
        LyStatistic.onViewPageStart("45day_page")
        LyPageId.getInstance().pageId = "45day_page"
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        // The end event also carries the launch source.
        LyStatistic.onViewPageEnd("45day_page",source)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection builds the presenter with a view module bound to this activity, which fills
        // mPresenter.
        DaggerActivityComponent
            .builder()
            .appComponent(appComponent)
            .module(LyMainViewModule(this))
            .build()
            .inject(this)
    }

    private fun initListener() {

        // Empty retry and error retry both run the same full 45-day request.
        EmptyStateHelper.getInstance().bindStatusView(this, bindingView?.jkStatusView, object : StatusRetryListener {
            override fun clickEmptyRetry() {
                mPresenter?.getWeather45Days()
            }

            override fun clickErrorRetry() {
                mPresenter?.getWeather45Days()
            }
        })
    }

    /**
     * 显示天气数据的界面
     */
    private fun setShowWeatherData() {
        EmptyStateHelper.getInstance().setEmptyVisible(false, bindingView?.jkStatusView)
    }
    /**
     * 无天气数据
     */
    override fun setNoWeatherData() {
        EmptyStateHelper.getInstance().setEmptyVisible(true, bindingView?.jkStatusView)
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarColor(
            this,
            ContextResourceExt.getColorCompat(this, R.color.app_theme_bg_color),
            0
        )
        ImmersiveUtils.setImmersive(this, true, false)
    }

    /**
     * Example: if all sections are present, the list becomes calendar, first ad, rain, second ad,
     * temperature, bottom, which is six items. If the 45-day list is null, the empty state is
     * shown and the adapter keeps its old items.
     */
    override fun setWeatherData(data: LyD45AllWeather) {
        dataList = ArrayList()
        if (data.getD45Weather() == null) {
            setNoWeatherData()
            return
        }
        setShowWeatherData()
        // The calendar section is added only when filterUpcoming leaves at least one day.
        val zNWeatherList: List<D45WeatherX> = ForecastFilter.filterUpcoming(data.getD45Weather())
        if (!zNWeatherList.isNullOrEmpty()) {
            dataList.add(
                FxWeatherHolderCalendarBean(zNWeatherList)
            )
        }
        // Both ad slots and the bottom item are added even when the sections around them are
        // missing.
        dataList.add(TsCommItemADBean("ly_45day_weatherinfo", TsCommItemADBean.TYPE_AD_FIRST))
        data.getRainDataList()?.run {
            dataList.add(
                TsWeatherHolderRainBean(
                    this
                )
            )
        }
        dataList.add(TsCommItemADBean("ly_45day_rain", TsCommItemADBean.TYPE_AD_SECOND))
        data.getTempTrendList()?.run {
            dataList.add(TsWeatherHolderTemperatureBean(this))
        }
        dataList.add(TsWeatherHolderBottomBean())
        // Swaps the adapter's whole content for the new list.
        adapter.replace(dataList)
    }

    private fun setTitleLayoutAlpha(dy: Int) {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: TsUpdateAdEvent?) {
        // Ad-update events reload the data only while this page is resumed.
        if (isResume) mPresenter?.getWeather45Days()
    }

    @Subscriber
    fun getSelectEvent(eventXt: LyCalendarSelectEvent) {
    }

}
