/*
 * Builds a search-weather page as a RecyclerView list of fixed sections with ad slots between
 * them, and forwards city updates to the holder of the first section. initData sets up the
 * status-bar spacer, attaches the adapter and fills dataList through setListData. setListData runs
 * again after each resume's config request and on ad-update events, but only while resumed. Nearby
 * data is first read from a local cache when the list is built, then replaced by a network result
 * that mutates the shared nearbyBean in place. myCityHolder is captured through the adapter
 * callback, and calls made before it is bound do nothing.
 */
package com.component.modifycity.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.comm.common_sdk.event.TsUpdateAdEvent
import com.component.modifycity.adapters.LySearchWeatherAdapter
import com.component.modifycity.bean.LyNearByItemBean
import com.component.modifycity.bean.LyWeatherListItemBean
import com.component.modifycity.databinding.LyFragmentSearchWeatherBinding
import com.component.modifycity.holders.LySearchWeatherMyCityHolder
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import com.service.surrounding.SurroundingService
import com.service.surrounding.bean.SurroundingEntity

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.CachedAppSettings
import unnamed.ConfigCallback
import unnamed.ConfigListener
import unnamed.JsonUtils
import unnamed.NearbyCache
import com.google.gson.reflect.TypeToken
import com.module.surrounding.helper.LySurroundingRequestHelper
import unnamed.ConfigManager
import unnamed.ConfigHelper
import unnamed.LeftDrawerListener
import unnamed.ServiceLocator
import unnamed.StatusBarUtils
import unnamed.getColorCompat
import unnamed.getDimenOffset
import unnamed.singleClickWithStatistic

class LySearchWeatherFragment : TsAppBaseFragment<IPresenter>(), View.OnClickListener {

    private lateinit var binding: LyFragmentSearchWeatherBinding
    var isResume = false
    /**
     * The callback stores the bound holder and gives it the leftDrawerListener current at that
     * moment; a listener assigned later is not pushed to an already bound holder.
     */
    private val adapter by lazy {
        LySearchWeatherAdapter(
            activity,
            lifecycle,
            { holder ->
                myCityHolder = holder
                holder.leftDrawerListener = leftDrawerListener
            },
            false, this
        )
    }
    val settingTabDelegateImpl: SettingTabDelegate? by lazy {
        ServiceLocator.getInstance().navigation(SettingTabDelegate::class.java)
    }
    var leftDrawerListener: LeftDrawerListener? = null
    val dataList = ArrayList<TsCommItemBean>()
    /**
     * One instance is reused across every list rebuild, so initNearByData can update the nearby
     * entry in place without rebuilding the list.
     */
    var nearbyBean = LyNearByItemBean()
    var myCityHolder: LySearchWeatherMyCityHolder? = null

    /**
     * Falls back to 0, which as a color is fully transparent, when no context is attached.
     */
    private fun getBackgroundResource(): Int {
        return mContext?.getColorCompat(R.color.app_theme_bg_color2) ?: 0
    }

    /**
     * A null or empty result is ignored, so the data already read from the cache stays on screen.
     */
    private fun initNearByData(surroundingList: List<SurroundingEntity>?) {
        if (surroundingList == null || surroundingList.size == 0) return
        if (adapter == null) {
            return
        }
        nearbyBean.data = surroundingList
        adapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the list in a fixed order: item of view type 1, ad, item of view type 2, ad, then
     * optional nearby plus ad and optional weather list plus ad. That gives 4 items with both
     * flags off and 8 with both on.
     */
    private fun setListData() {
        dataList.clear()
        dataList.add(object : TsCommItemBean() {
            override fun getViewType(): Int {
                return 1
            }
        })
        dataList.add(TsCommItemADBean("ly_search_mycity_insert", TsCommItemADBean.TYPE_AD_TEN))
        dataList.add(object : TsCommItemBean() {
            override fun getViewType(): Int {
                return 2
            }
        })
        dataList.add(TsCommItemADBean("ly_search_add_insert", TsCommItemADBean.TYPE_AD_ELEVEN))
        if (ConfigHelper.isNearbyEnabled()) {
            val surroundingService: SurroundingService? =
                ServiceLocator.getInstance().navigation(
                    SurroundingService::class.java
                )
            // Reads the cached nearby JSON for the cached area code and parses it as a list of
            // SurroundingEntity before the network result arrives.
            nearbyBean.data = JsonUtils.fromJsonType(NearbyCache.get(CachedAppSettings.getInstance().getCachedAreaCode()), object : TypeToken<List<SurroundingEntity>>() {}.type)
            dataList.add(nearbyBean)
            dataList.add(
                TsCommItemADBean(
                    "ly_search_periphery_insert",
                    TsCommItemADBean.TYPE_AD_TWELVE
                )
            )
        }
        if (ConfigHelper.isWeatherListEnabled()) {
            dataList.add(LyWeatherListItemBean())
            dataList.add(
                TsCommItemADBean("ly_search_list_insert",
                    TsCommItemADBean.TYPE_AD_THIRTEEN))
        }
        adapter.replace(dataList)
    }

    private fun setRecyclerView() {
        binding.recyclerView.initLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.bg.setBackgroundColor(getBackgroundResource())
        mContext?.let {
            val alphaHeight = it.getDimenOffset(R.dimen.dp_100)
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: RecyclerView.LayoutManager? =
                        binding.recyclerView.getLayoutManager()
                    // Only the first item drives the fade; once it has scrolled out of the layout
                    // this returns null and the alpha keeps its last value.
                    val viewByPosition = layoutManager?.findViewByPosition(0) ?: return
                    val top = viewByPosition.top
                    // With alphaHeight of 300 px and a first item whose top is 150, alpha is 1 -
                    // 150/300 = 0.5. At top 0 or above the screen the background is fully opaque.
                    binding.bg.alpha =
                        if (top > 0)
                            1 - top.toFloat() / alphaHeight
                        else
                            1.0f
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Scroll state is passed to the main callback only when one is set.
                    mMainCallback?.scrollStateChanged(newState)
                }
            })

        }
    }

    /**
     * Sizes the spacer to the status bar height so that the content below it starts under the bar.
     */
    private fun setStatusBar() {
        val layoutParams = binding.weatherPlaceholderLeft.layoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        binding.weatherPlaceholderLeft.layoutParams = layoutParams
    }

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LyFragmentSearchWeatherBinding.inflate(inflater)
        return binding.root
    }

    override fun initCurrentData(jumpType: Int) {
        val surroundingService: SurroundingService? = ServiceLocator.getInstance().navigation(SurroundingService::class.java)
        // The nearby result for the cached area code arrives in a callback and goes through
        // initNearByData, which ignores empty results.
        LySurroundingRequestHelper.requestNearby(CachedAppSettings.getInstance().getCachedAreaCode()) { surroundingList ->
            initNearByData(surroundingList)
        }
        binding.vRoot.setBackgroundColor(getBackgroundResource())
    }

    /**
     * Subscribes to EventBus here and unsubscribes in onDestroy. setRecyclerView attaches the
     * adapter before setListData hands it the first list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setStatusBar()
        settingTabDelegateImpl?.setCurrentSearchWeatherFragment(this)
        setRecyclerView()
        setListData()
        binding.weatherMainMine.singleClickWithStatistic {
            ServiceLocator.getInstance().build("/setting/main").navigation()
        }
        binding.vSearch.singleClickWithStatistic {
            LyStatisticHelper.searchPageClick("搜索")
            ServiceLocator.getInstance().build("/editModule/addCityActivity").navigation()
        }
    }

    fun locationSuccessUpdate() {
        myCityHolder?.locationSuccessUpdate()
    }

    override fun setData(data: Any?) {}

    /**
     * The source value reaches the adapter after the base class has handled it.
     */
    override fun initCurrentData(playType: Int, source: String?) {
        super.initCurrentData(playType, source)
        adapter.setSource(source)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun setupView(rootView: View?) {}
    override fun lazyFetchData() {}

    /**
     * For rlAddMore, scrolls to the first item of view type 2, which is index 2 in the list built
     * by setListData. The click is recorded before the scroll, and nothing happens if no such item
     * exists.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlAddMore -> {
                var index = -1
                for ((i, bean) in dataList.withIndex()) {
                    if (bean.viewType == 2) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    LyStatisticHelper.searchPageClick("添加城市")
                    binding.recyclerView.smoothScrollToPosition(index)
                }
            }
        }
    }

    /**
     * Returns 0 because the view comes from the binding inflated in getBindView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clearing the flag makes updateAd ignore events until the next resume.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        LyStatistic.onViewPageEnd("page_end_search_page", "")
    }

    /**
     * Sets the resumed flag, the page id and the page-start statistic, then flags every current
     * item for refresh.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        LyPageId.getInstance().pageId = getCurrentPageId()
        LyStatistic.onViewPageStart("page_start_search_page")
        for (tsCommItemBean in dataList) {
            tsCommItemBean.refresh = true
        }
        ConfigManager.getInstance().requestConfig(mContext, object : ConfigCallback {
            override fun onConfigSuccess() {}
            override fun onConfigFailed(httpCode: Int) {}
        })
        // Both the success and the failure callbacks rebuild the list, so the page is rebuilt on
        // each resume even when this request fails.
        ConfigManager.getInstance().requestNew(mContext, "", object : ConfigListener {
            override fun onSuccess() {
                setListData()
            }

            override fun onFailed(code: Int, msg: String?) {
                setListData()
            }
        })
    }

    /**
     * Writes the page id and element content onto the shared tab item before reporting the click.
     */
    override fun onStatisticResume(pageId: String?, elcontent: String?) {
        val item = LyMainTabItem.SEARCH_WEATHER_TAB
        item.pageId = pageId
        item.elementContent = elcontent
        LyStatisticHelper.tabClick(item)
    }

    /**
     * Dropped without effect until the adapter has bound the holder.
     */
    fun refreshTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        myCityHolder?.refreshTodayWeather(areaCode, editUpDateEntity)
    }

    public override fun getCurrentPageId(): String {
        return "search_page"
    }

    /**
     * Ad updates that arrive while paused are skipped; onResume rebuilds the list anyway.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(updateAdEvent: TsUpdateAdEvent?) {
        if (isResume) {
            setListData()
        }
    }

    /**
     * Dropped without effect until the adapter has bound the holder.
     */
    fun updateAttentionCityUI(attentionCityEntities: MutableList<AttentionCityEntity>) {
        myCityHolder?.updateAttentionCityUI(attentionCityEntities)
    }
}
