/*
 * Runs the reminder settings page: a city selector fed by the attention-city list from
 * CityDbHelper, four reminder switches stored in RemindCache, preview dialogs and a link to the
 * permission screen. initCurrentData loads the list through queryAttentionCity, picks the city to
 * show, writes it to the spinner and stores it in RemindHelper. The spinner opens RemindCityPopup
 * with mList. The fragment is the popup's listener, so a row tap lands in onClick. Leaving the
 * page, by back or add city, is done by posting TsHomeTabEvent on EventBus.
 */
package com.module.remind.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.base.fragment.TsAppBaseFragment
import com.component.guide.permission.ui.PermissionCollectActivity
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.helper.RemindStatisticHelper
import com.jess.arms.base.BaseFragment
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.module.remind.databinding.FragmentRemindBinding
import com.module.remind.helper.RemindHelper
import com.module.remind.pop.RemindCityPopup
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import org.simple.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow
import unnamed.CityDbHelper
import unnamed.Logger
import unnamed.RemindCache
import unnamed.RemindPreviewHelper
import unnamed.StatusBarUtils

class RemindFragment : TsAppBaseFragment<IPresenter?>(), View.OnClickListener {

    /**
     * Set in getBindView and null before it, which is why every view access goes through safe
     * calls.
     */
    var mBidding: FragmentRemindBinding? = null

    /**
     * Last list returned by queryAttentionCity, trailing add-city entry included; initCurrentData
     * compares its size with a fresh query to spot newly added cities.
     */
    var mList: List<AttentionCityEntity>? = null


    /**
     * Lazy, so requireActivity() runs on first use, once the fragment is attached.
     */
    val cityPopup: RemindCityPopup by lazy { RemindCityPopup(requireActivity()) }

    /**
     * Sizes the placeholder to the status bar height so the content starts below it; must run
     * after getBindView, since the cast needs non-null LinearLayout params.
     */
    private fun setStatusBar()
    //数据化模拟栏高度
    {
        val layoutParams: LinearLayout.LayoutParams =
            mBidding?.weatherPlaceholderLeft?.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(activity)
        mBidding?.weatherPlaceholderLeft?.setLayoutParams(layoutParams)
    }

    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBidding = FragmentRemindBinding.inflate(inflater)
        return mBidding?.root
    }

    override fun getCurrentPageId(): String? {
        return "remind_page"
    }

    /**
     * Picks the city to show and makes it current in RemindHelper; does nothing when the query
     * returns null or an empty list.
     */
    override fun initCurrentData(playType: Int, source: String?) {
        super.initCurrentData(playType, source)
        val queryAttentionCityList: List<AttentionCityEntity>? = queryAttentionCity()
        if (queryAttentionCityList != null && queryAttentionCityList.isNotEmpty()) {
            val entity: AttentionCityEntity
            val oldList: List<AttentionCityEntity>? = mList
            // Only when a list was loaded before, a source is given and the count changed.
            // Example: old list 3 entries, new query 4 entries, so the newly added city is chosen.
            if (oldList != null && !TextUtils.isEmpty(source) && oldList.size != queryAttentionCityList.size) {
                //关注城市数量变化时，优先选中新出现的城市
                val newCities = ArrayList(queryAttentionCityList)
                // Drops every city whose id already appears in the old list, leaving only new
                // ones.
                newCities.removeAll { city -> oldList.firstOrNull { it.id == city.id } != null }
                // Falls back to the first entry when nothing is new, for example after a city was
                // removed.
                entity = newCities.firstOrNull() ?: queryAttentionCityList.first()
            } else {
                entity = RemindHelper.currentCity ?: queryAttentionCityList.first()
            }

            // Stored before the check below, so the popup gets the fresh list even when the
            // selection is left alone.
            mList = queryAttentionCityList
            // cityType -1 marks the add-city entry. If the database list is empty, the query
            // returns only that entry; it becomes first() and the method returns without changing
            // the spinner or the current city.
            if (entity.cityType == -1) return
            val cityName: String? =
                if (entity.isPositionCity) "当前所在位置（" + entity.cityName + "）" else entity.cityName
            mBidding?.spinner?.setText(cityName)

            RemindHelper.setCurrentCity(entity)
        }

    }

    override fun initData(bundle: Bundle?) {
        setStatusBar()

        cityPopup.listener = this
        mBidding?.spinner?.setOnClickListener { view ->
            Tracker.onClick(view)
            // Taps are ignored until initCurrentData has loaded a list.
            val list: List<AttentionCityEntity> = mList ?: return@setOnClickListener
            val localSpinner: TextView? = mBidding?.spinner
            // Down-arrow border while the popup is open; the dismiss listener below restores the
            // normal border.
            localSpinner?.setBackground(resources.getDrawable(R.drawable.spinner_border_down))

            cityPopup.showPopup(mBidding?.spinner!!, list)
        }

        cityPopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                val localSpinner: TextView? = mBidding?.spinner
                localSpinner?.setBackground(resources.getDrawable(R.drawable.spinner_border))
            }
        })

        mBidding?.remindActBack?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("返回")
            // Back does not finish anything; it asks the host to switch to the home tab.
            EventBus.getDefault().post(
                TsHomeTabEvent(
                    LyMainTabItem.HOME_TAB
                )
            )
        }

        // Stored states are applied before the change listeners are attached, so restoring them
        // neither writes back to RemindCache nor logs statistics. Only "on" is applied; "off"
        // keeps the layout's default.
        val cache: RemindCache = RemindCache
        if (cache.isRemindSwitchOn(RemindType.WATER)) {
            mBidding?.switchRainButton?.setChecked(
                true
            )
        }
        if (cache.isRemindSwitchOn(RemindType.WARNING)) {
            mBidding?.switchWarnButton?.setChecked(
                true
            )
        }
        if (cache.isRemindSwitchOn(RemindType.AIR_QUALITY)) {
            mBidding?.switchAirButton?.setChecked(
                true
            )
        }
        if (cache.isRemindSwitchOn(RemindType.FESTIVAL)) {
            mBidding?.switchFestivalButton?.setChecked(
                true
            )
        }
        // Each toggle logs a statistic and saves the new state for its own RemindType.
        mBidding?.switchRainButton
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                Tracker.onCheckedChanged(buttonView, isChecked)
                RemindStatisticHelper.remindPageClick(if (isChecked) "开启降水提醒" else "关闭降水提醒")
                cache.setRemindSwitch(RemindType.WATER, isChecked)
            }
        mBidding?.switchWarnButton
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                Tracker.onCheckedChanged(buttonView, isChecked)
                RemindStatisticHelper.remindPageClick(if (isChecked) "开启预警提醒" else "关闭预警提醒")
                cache.setRemindSwitch(RemindType.WARNING, isChecked)
            }
        mBidding?.switchAirButton
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                Tracker.onCheckedChanged(buttonView, isChecked)
                RemindStatisticHelper.remindPageClick(if (isChecked) "开启空气污染提醒" else "关闭空气污染提醒")
                cache.setRemindSwitch(RemindType.AIR_QUALITY, isChecked)
            }
        mBidding?.switchFestivalButton
            ?.setOnCheckedChangeListener { buttonView, isChecked ->
                Tracker.onCheckedChanged(buttonView, isChecked)
                RemindStatisticHelper.remindPageClick(if (isChecked) "开启节日提醒" else "关闭节日提醒")
                cache.setRemindSwitch(RemindType.FESTIVAL, isChecked)
            }
        // Each preview icon opens RemindPreviewHelper's dialog for the matching reminder type.
        mBidding?.ivRainLeft?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("查看降水提醒效果")
            RemindPreviewHelper.showDialog(
                requireActivity(), RemindPreviewHelper
                    .rainType
            )
        }
        mBidding?.ivWarnLeft?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("查看预警提醒效果")
            RemindPreviewHelper.showDialog(
                requireActivity(), RemindPreviewHelper
                    .warnType
            )
        }
        mBidding?.ivAirLeft?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("查看空气污染提醒效果")
            RemindPreviewHelper.showDialog(
                requireActivity(), RemindPreviewHelper
                    .airType
            )
        }
        mBidding?.ivFestivalLeft?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("查看节日提醒效果")
            RemindPreviewHelper.showDialog(
                requireActivity(), RemindPreviewHelper
                    .festivalType
            )
        }
        mBidding?.lyPermission?.setOnClickListener { view ->
            Tracker.onClick(view)
            RemindStatisticHelper.remindPageClick("去检查权限")
            // Opens the permission collection screen, passing "智能提醒" as its label.
            PermissionCollectActivity.startPermissionActivity(requireActivity(), "智能提醒")
        }
    }

    /**
     * Handles a popup row tap; the row view must carry its AttentionCityEntity under tag R.id.pojo
     * for the cast to succeed.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        val entity: AttentionCityEntity = v?.getTag(R.id.pojo) as AttentionCityEntity
        // The add-city entry switches to the search tab, passing "remind" as the source.
        if (entity.cityType == -1) {
            RemindStatisticHelper.remindPageClick("添加城市")
            EventBus.getDefault().post(
                TsHomeTabEvent(
                    LyMainTabItem.SEARCH_WEATHER_TAB, "remind"
                )
            )
        } else {
            // Any real city becomes current, and the spinner shows its name, with a location city
            // wrapped as in initCurrentData.
            RemindHelper.setCurrentCity(entity)
            var cityName: String? = entity.cityName
            if (entity.isPositionCity) {
                RemindStatisticHelper.remindPageClick("更改城市为定位")
                cityName = "当前所在位置（" + cityName + "）"
            } else {
                RemindStatisticHelper.remindPageClick("更改城市为其他城市")
            }
            mBidding?.spinner?.setText(cityName)
        }
        // The popup closes in both branches, which also restores the spinner border.
        cityPopup.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reports the page view by setting page and content on the REMIND_TAB item before passing it
     * to tabClick.
     */
    override fun onStatisticResume(page: String?, content: String?) {
        val item: LyMainTabItem = LyMainTabItem.REMIND_TAB
        item.pageId = (page)
        item.elementContent = (content)
        LyStatisticHelper.tabClick(item)
    }

    /**
     * Returns the sorted attention cities with an add-city entry at the end, or null when the
     * database returns null or throws before assigning.
     */
    fun queryAttentionCity(): MutableList<AttentionCityEntity>? {
        var attentionList: MutableList<AttentionCityEntity>? = null
        try {
            attentionList = CityDbHelper.getInstance().getAttentionCityList()
            if (attentionList != null && attentionList.isNotEmpty()) {
                //进行排序
                if (attentionList.size > 1) {
                    // Uses the entity's natural ordering; a single city needs no sort.
                    attentionList.sort()
                    Logger.printer.debug(
                        BaseFragment.TAG,
                        "queryAttentionCity排序后集合个数: " + attentionList.size
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are only logged. If the sort fails, the list comes back unsorted and still
            // gets the add-city entry.
            Logger.printer.error(BaseFragment.TAG, BaseFragment.TAG + "->" + e.message)
            e.printStackTrace()
        }
        //末尾追加"添加城市"入口，已有定位城市时不再提示添加定位
        val mPositionCity: AttentionCityEntity? =
            if (attentionList == null || attentionList.isEmpty()) null
            else attentionList.stream().filter { entity -> entity.isPositionCity }
                .findFirst().orElse(null)
        val endCity: AttentionCityEntity = AttentionCityEntity()
        mPositionCity?.let {
            endCity.cityName = "+ 添加城市"
        } ?: run {
            endCity.cityName = "+ 添加城市/添加定位"
        }
        // -1 is the marker that initCurrentData and onClick check to tell this entry from a real
        // city.
        endCity.cityType = -1
        // Skipped for a null list, so a failed query stays null and initCurrentData leaves the
        // page unchanged.
        attentionList?.add(endCity)
        return attentionList
    }

    /**
     * The view comes from the binding in getBindView, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun lazyFetchData() {}

    override fun setData(data: Any?) {}

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    override fun setupView(view: View?) {}

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {}
}
