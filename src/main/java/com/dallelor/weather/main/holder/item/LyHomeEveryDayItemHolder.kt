/*
 * Binds the home-screen daily forecast card. bindData trims the incoming forecast list so it
 * starts at today, and initView then builds a short list preview, a list/trend switch and an
 * optional video entry ad. initListener wires the more-forecast and voice buttons. nowDays16Entity
 * is the trimmed list that the list, the chart and the EventBus handler all read, and
 * isListChecked keeps the chosen tab across rebinds. LyAdSelectUtils decides whether the trend
 * chart and the more-forecast page sit behind an ad. The holder registers on EventBus when built
 * so a TsHomeDay45AdClickEvent can refresh the card, and it unregisters when the owning lifecycle
 * is destroyed.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.core.commbean.OsCommYywBean
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.TsHomeDay45AdClickEvent
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.event.TsHomeVideoGuideEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyItemHome45dayWeatherBinding
import com.dallelor.weather.main.adapter.LyVideo45DayAdapter
import com.dallelor.weather.main.bean.LyDayBean
import com.dallelor.weather.main.bean.item.LyDays45ItemBean
import com.service.fortyfive.FortyFiveDaysService
import com.service.video.VideoService
import java.util.ArrayList
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.DayDetailNavigator
import unnamed.DisplayUtils
import unnamed.EventType
import unnamed.GsonHelper
import unnamed.LyAdSelectUtils
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.ServiceLocator
import unnamed.ToastUtils3
import unnamed.ViewClickUtils
import unnamed.ConfigHelper

class LyHomeEveryDayItemHolder(binding: LyItemHome45dayWeatherBinding, fragment: Fragment) :
    TsCommItemHolder<LyDays45ItemBean?>(binding.getRoot(), fragment) {
    /**
     * Kept as a property because the constructor parameter is only visible to init and the
     * superclass call; every view access goes through it.
     */
    private val itemBinding: LyItemHome45dayWeatherBinding = binding

    /**
     * 45天预报适配器
     */
    private var adapter: LyVideo45DayAdapter? = null

    /**
     * Rebuilt from nowDays16Entity on each initRecyclerView call, and the adapter gets at most its
     * first five entries.
     */
    var tsDayBeans: MutableList<LyDayBean> =
        ArrayList<LyDayBean>()

    /**
     * Forecast list after resetData, starting at today when today is present. It is null when the
     * bound list was null or empty, which makes initView hide the card.
     */
    private var nowDays16Entity: MutableList<D45WeatherX>? = null
    /**
     * Active tab of the switch: true selects the list, false the trend chart. It starts on the
     * list and survives rebinds, so a new bind restores the last chosen view.
     */
    private var isListChecked = true

    private var areaCode: String? = null // 区域code
    private var cityName: String? = null

    /**
     * Registration happens once per holder instance, so the subscriber method receives events
     * until the lifecycle observer below removes it.
     */
    init {
        EventBus.getDefault().register(this)
        // Unregisters when the fragment's view (or the fragment itself) is destroyed.
        val owner: LifecycleOwner = if (fragment.view != null) fragment.viewLifecycleOwner else fragment
        // Only ON_DESTROY is handled. The view lifecycle is used only if the fragment already had
        // a view when the holder was built; otherwise the fragment's own lifecycle decides when to
        // unregister.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this@LyHomeEveryDayItemHolder)
            }
        })
    }

    /**
     * Returns null for a null or empty list and the list itself when it has at most days entries.
     * Otherwise it returns a subList view of the first 15 entries; for example, 40 entries with
     * days 15 give entries 0 to 14. The cut length is the literal 15, and every caller here passes
     * days 15.
     */
    private fun getDayEntity(
        days: Int,
        days16Entitys: MutableList<D45WeatherX>?
    ): MutableList<D45WeatherX>? {
        if (days16Entitys == null || days16Entitys.isEmpty()) {
            return null
        }
        if (days16Entitys.size > days) {
            return days16Entitys.subList(0, 15)
        }
        return days16Entitys
    }

    /**
     * 跳转到视频详情页面
     */
    private fun gotoDetailPage() {
        Logger.debug("gotoDetailPage")
        // Without a network the user only gets a toast, and neither the video page nor the guide
        // event follows.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils3.showLongResource(R.string.toast_string_tips_no_net)
            return
        }
        val videoService =
            ServiceLocator.getInstance().getService<VideoService?>(VideoService::class.java)
        // A missing VideoService skips navigation, but the guide event below is still posted.
        if (videoService != null) {
            videoService.gotoVideoListActivity(mContext!!, "", "", true)
        }
        EventBus.getDefault().post(TsHomeVideoGuideEvent("", false))
    }

    /**
     * Called on every full bind. Each setOnClickListener replaces the listener set earlier, so
     * repeated binds do not stack handlers.
     */
    private fun initListener() {
        //更多
        itemBinding.tv24hourMoreRlyt.setOnClickListener { view ->
            Tracker.onClick(view)
            // Drops rapid repeat taps so that one tap opens only one page or ad.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // When no ad is required, the forty-five day page opens at once. Otherwise an ad check
            // runs first, and both of its callbacks end on the same page; the first also switches
            // the card back to the list view.
            if (!this@LyHomeEveryDayItemHolder.isShowAd()) {
                LyStatisticHelper.clickEvent("nearbyday_click", "", "解锁后-更多预报")
                turnToFortyFiveDaysPage(mContext)
            } else {
                LyStatisticHelper.clickEvent("nearbyday_click", "", "解锁前-更多预报")
                // mContext must be an Activity here, because the cast throws otherwise.
                LyAdSelectUtils.checkAndShowAd(mContext as Activity, {
                    itemBinding.layoutWeatherList.visibility = View.VISIBLE
                    itemBinding.layoutChart.visibility = View.GONE
                    turnToFortyFiveDaysPage(mContext)
                }, {
                    turnToFortyFiveDaysPage(mContext)
                })
            }
        }

        //语音-播报
        itemBinding.tv24hourVoiceRlyt.setOnClickListener { view ->
            Tracker.onClick(view)
            // Asks whoever handles TsHomeTabEvent to switch to the voice tab, tagged with this
            // card's label. Nothing else happens locally besides the statistic.
            EventBus.getDefault().post(
                TsHomeTabEvent(
                    LyMainTabItem.VOICE_TAB,
                    EventType.VOICE,
                    "每日预报"
                )
            )
            LyStatisticHelper.clickEvent("nearbyday_click", "", "语音播报")
        }
    }

    /**
     * Returns early on a null or empty list, leaving any earlier adapter in place.
     */
    private fun initRecyclerView() {
        if (nowDays16Entity == null || nowDays16Entity!!.isEmpty()) {
            return
        }
        tsDayBeans.clear()
        for (x in nowDays16Entity!!) {
            tsDayBeans.add(LyDayBean(x))
        }
        // A new adapter and layout manager are set on each call, so rows from a previous bind's
        // adapter are not kept.
        adapter = LyVideo45DayAdapter()
        itemBinding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        itemBinding.recyclerView.adapter = adapter

        // Seven days show the first five and four days show all four. Fewer than three set no data
        // on the new adapter, though initView already stops before that case.
        if (tsDayBeans.size > 5) {
            adapter!!.setNewData(tsDayBeans.subList(0, 5))
        } else if (tsDayBeans.size >= 3) {
            adapter!!.setNewData(tsDayBeans)
        }
    }

    private fun initView() {
        //只有三天以上数据才显示再看45天天气
        if (nowDays16Entity == null || nowDays16Entity!!.size < 3) {
            // No data or fewer than three days hides the whole card and skips all further setup,
            // including the switch, the unlock hook and the video ad load.
            setViewGone(itemBinding.llHomeFifteenRoot)
            return
        }

        // The more-forecast icon shows the video hint while an ad is still required and the plain
        // icon otherwise; onAdCloseListener repeats this choice.
        if (isShowAd()) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_video)
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_more)
        }
        initRecyclerView()

        setNormalBottomMargin(itemBinding.llHomeFifteenRoot)
        // Passes 40 dp, converted to pixels for this context, together with the card root to
        // ViewClickUtils.
        ViewClickUtils.applyDimension(itemBinding.llHomeFifteenRoot, DisplayUtils.dpToPx(mContext, 40f))

        itemBinding.switchView.setOnChangeListener { position ->
            if (position == 0) {
                // Position 0 is the list, and any other position is the chart. The chart is
                // refilled with up to 15 days each time it is selected.
                isListChecked = true
                itemBinding.layoutWeatherList.visibility = View.VISIBLE
                itemBinding.layoutChart.visibility = View.GONE
                // 列表展示
                LyStatisticHelper.nearbydayClick("列表", "")
            } else {
                isListChecked = false
                itemBinding.layoutWeatherList.visibility = View.GONE
                itemBinding.layoutChart.visibility = View.VISIBLE
                itemBinding.layoutChart.setAdPlayFinished(
                    !isShowAd(),
                    getDayEntity(15, nowDays16Entity)
                )
                // 趋势展示
                LyStatisticHelper.nearbydayClick("趋势", "")
            }
        }

        // Applies the saved tab on bind without waiting for a switch event.
        if (isListChecked) {
            itemBinding.layoutWeatherList.visibility = View.VISIBLE
            itemBinding.layoutChart.visibility = View.GONE
        } else {
            itemBinding.layoutWeatherList.visibility = View.GONE
            itemBinding.layoutChart.visibility = View.VISIBLE
            itemBinding.layoutChart.setAdPlayFinished(!isShowAd(), getDayEntity(15, nowDays16Entity))
        }

        //广告解锁回调
        itemBinding.layoutChart.setOnLookAdOsAdListener {
            // Runs when the chart asks to be unlocked by watching an ad; rapid repeats are
            // dropped.
            if (ClickGuard.isFastClick()) {
                return@setOnLookAdOsAdListener
            }

            LyStatisticHelper.clickEvent("nearbyday_click", "", "看视频解锁")
            // On the first callback the chart is refilled with the full list and the flag is
            // re-read from the ad check. On the second it is marked finished with the full list.
            // Either way it gets every day, not the 15-day cut.
            LyAdSelectUtils.checkAndShowAd(mContext as Activity, {
                itemBinding.layoutWeatherList.visibility = View.GONE
                itemBinding.layoutChart.visibility = View.VISIBLE
                itemBinding.layoutChart.setAdPlayFinished(!isShowAd(), nowDays16Entity)
            }, {
                itemBinding.layoutChart.setAdPlayFinished(true, nowDays16Entity)
            })
        }

        // The video entry loads only when the config enables it. Otherwise its container is
        // hidden, so an ad from an earlier bind does not stay visible.
        if (ConfigHelper.isVideoAdEnabled()) {
            loadVideoAd()
        } else {
            itemBinding.videoAdRlyt.visibility = View.GONE
        }
    }

    private fun isShowAd(): Boolean {
        return LyAdSelectUtils.shouldShowAd()
    }

    /**
     * 加载视频广告
     */
    private fun loadVideoAd() {
        // Nothing is requested when mContext is not an Activity, and the container keeps its
        // current visibility.
        if (mContext is Activity) {
            val adRequestParams = OsAdRequestParams()
            adRequestParams.setActivity(mContext as Activity)
                .setAdPosition("ly_weather_videoguide")
            // The container is shown only in onAdSuccess with a non-null view, and it is hidden
            // again on error or close.
            AdManager2.getInstance().loadAd(adRequestParams, object : AdListener {
                override fun onAdSuccess(adCommModel: OsAdCommModel<*>?) {
                    if (adCommModel != null) {
                        val adView = adCommModel.adView
                        if (adView != null) {
                            LyStatisticHelper.videoEntryShow("icon入口")
                            itemBinding.videoAdRlyt.visibility = View.VISIBLE
                            // Clears old content first so that repeated loads do not pile up ad
                            // views.
                            itemBinding.videoAdRlyt.removeAllViews()
                            itemBinding.videoAdRlyt.addView(adView)
                            if (adView is ViewGroup) {
                                if (adView.childCount > 0) {
                                    val adTempView = adView.getChildAt(0)
                                    // The click hook goes on the second child of the ad's first
                                    // child group. Layouts without that shape get no hook from
                                    // this code.
                                    if (adTempView is ViewGroup && adTempView.childCount > 1) {
                                        adTempView.getChildAt(1).setOnClickListener { view ->
                                            Tracker.onClick(view)
                                            var url = ""
                                            var title = ""
                                            val yywList = adCommModel.yywList
                                            // With no yyw entries, a tap does nothing beyond the
                                            // tracker call.
                                            if (!yywList.isNullOrEmpty()) {
                                                // Only the first entry is read. It is serialised
                                                // with Gson and parsed back so that its url and
                                                // title fields can be read by name.
                                                val osCommYywBean = yywList.get(0) as OsCommYywBean?
                                                val jsonStr =
                                                    GsonHelper()
                                                        .toJson(osCommYywBean)
                                                val jsonObject = JSONObject(jsonStr)
                                                val adPosition = adCommModel.adPosition
                                                // A missing url leaves url empty, which routes to
                                                // the video list below; a missing title only leaves
                                                // title empty.
                                                try {
                                                    url = jsonObject.getString("url")
                                                    try {
                                                        title = jsonObject.getString("title")
                                                    } catch (e: JSONException) {
                                                        e.printStackTrace()
                                                    }
                                                } catch (e: JSONException) {
                                                    e.printStackTrace()
                                                }
                                                // A blank url opens the in-app video list. Otherwise
                                                // the url opens with its title and the ad position,
                                                // and the operation icon click is recorded.
                                                if (url.isBlank()) {
                                                    LyStatisticHelper.videoEntryClick(
                                                        "icon入口",
                                                        "点击进入"
                                                    )
                                                    gotoDetailPage()
                                                } else {
                                                    DayDetailNavigator.open(
                                                        url,
                                                        title,
                                                        adPosition
                                                    )
                                                    LyStatisticHelper.operationIconClick("每日预报旁")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Any load failure hides the entry, and the error code and message are ignored.
                override fun onAdError(adCommModel: OsAdCommModel<*>?, i: Int, s: String?) {
                    itemBinding.videoAdRlyt.visibility = View.GONE
                }

                override fun onAdClicked(adCommModel: OsAdCommModel<*>?) {
                }

                // Closing hides the container and records the close click.
                override fun onAdClose(adCommModel: OsAdCommModel<*>?) {
                    itemBinding.videoAdRlyt.visibility = View.GONE
                    LyStatisticHelper.videoEntryClick("icon入口", "点击关闭")
                }

                override fun onAdExposed(adCommModel: OsAdCommModel<*>?) {
                }
            })
        }
    }

    /**
     * 处理历史天气、今日及未来天气数据
     */
    private fun resetData(days16Entitys: MutableList<D45WeatherX>?): MutableList<D45WeatherX>? {
        if (days16Entitys == null || days16Entitys.isEmpty()) {
            return null
        }

        // Scans for the first entry whose date falls on the same day as now. For yesterday, today
        // and tomorrow, start becomes 1 and a subList view of today and tomorrow is returned. If
        // no entry matches, the whole list is returned.
        var start = -1
        var i = 0
        val length: Int = days16Entitys.size
        while (i < length) {
            val daysEntity = days16Entitys[i]
            if (DateHelper.isSameDay(Date(daysEntity.date), Date())) {
                start = i
                break
            }
            i++
        }
        if (start != -1 && start < days16Entitys.size) {
            return days16Entitys.subList(start, days16Entitys.size)
        }
        return days16Entitys
    }

    /**
     * 跳转至45日近期预报
     */
    private fun turnToFortyFiveDaysPage(context: Context) {
        // If no FortyFiveDaysService is registered, the tap opens nothing.
        val fortyFiveDaysService =
            ServiceLocator.getInstance()
                .getService<FortyFiveDaysService?>(FortyFiveDaysService::class.java)
        if (fortyFiveDaysService != null) {
            fortyFiveDaysService.openFortyFiveDays(context, "home_page")
        }
    }

    /**
     * Delivered through EventBus while the holder is registered. It re-applies the saved tab,
     * passes the event's isAdClose straight to the chart when the chart is shown, and then
     * refreshes the more-forecast icon.
     */
    @Subscriber
    fun onAdCloseListener(event: TsHomeDay45AdClickEvent) {
        val isAdClose = event.isAdClose()

        if (isListChecked) {
            itemBinding.layoutWeatherList.visibility = View.VISIBLE
            itemBinding.layoutChart.visibility = View.GONE
        } else {
            itemBinding.layoutWeatherList.visibility = View.GONE
            itemBinding.layoutChart.visibility = View.VISIBLE
            itemBinding.layoutChart.setAdPlayFinished(isAdClose, getDayEntity(15, nowDays16Entity))
        }
        if (isShowAd()) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_video)
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_more)
        }
    }

    /**
     * Calls super first, then skips null beans and beans whose refresh flag is false, leaving the
     * card as it was last drawn.
     */
    override fun bindData(days16ItemBean: LyDays45ItemBean?, payloads: MutableList<Any?>?) {
        super.bindData(days16ItemBean, payloads)
        if (days16ItemBean == null || !days16ItemBean.refresh) {
            return
        }

        // Only a full bind without payloads reloads data, rebuilds the views, logs the
        // nearbyday_show exposure and rewires listeners. A payload bind changes nothing here.
        if (payloads.isNullOrEmpty()) {
            areaCode = days16ItemBean.areaCode
            cityName = days16ItemBean.cityName
            // The list must be trimmed before initView runs, since every branch of initView reads
            // nowDays16Entity.
            nowDays16Entity = resetData(days16ItemBean.day45List)
            initView()
            //曝光埋点
            val bean = LyEventBean()
            bean.eventCode = "nearbyday_show"
            bean.pageId = "home_page"
            LyStatistic.onShow(bean)

            // Listeners are wired after initView, including when initView hid the card for lack of
            // data.
            initListener()
        }
    }
}
