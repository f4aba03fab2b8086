/*
 * Shows the home page's next-hours strip. bindData hides the item when there is no hour24Data;
 * otherwise it rebuilds the horizontal adapter, loads up to five hours after the current one and
 * wires the voice, focus and more-forecast taps. The more button either opens the day detail page
 * or first runs an ad from Hour24AdHelper, depending on isUnmock. Closing the ad navigates and
 * posts LyHour24VideoFinishEvent, which the EventBus subscriber onVideoFinish turns into isUnmock
 * = true and a new button icon. An ad error navigates and posts LyShow24HourEvent one second
 * later.
 */
package com.dallelor.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.databinding.LyItemHome24hourNewBinding
import com.dallelor.weather.main.adapter.OsHome24HourAdapter
import com.dallelor.weather.main.bean.LyHourBean
import com.dallelor.weather.main.bean.LyHours72Bean
import com.dallelor.weather.main.bean.item.LyHours72ItemBean
import com.dallelor.weather.main.event.LyHour24VideoFinishEvent
import com.dallelor.weather.main.event.LyShow24HourEvent

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AdListener
import unnamed.CachedAppSettings
import unnamed.ClickGuard
import unnamed.DateProvider
import unnamed.DayDetailNavigator
import unnamed.HolderCallback
import unnamed.Hour24AdHelper
import unnamed.ImageLoader

//小时预报
class LyHomeHours24ItemHolder(
    private val itemBinding: LyItemHome24hourNewBinding,
    fragment: Fragment,
    private val mFragmentCallback: HolderCallback
) : TsCommItemHolder<LyHours72ItemBean?>(itemBinding.root, fragment) {
    /**
     * Recreated on every bind by initRecyclerView; initData pushes rows only when it is non-null.
     */
    private var adapter: OsHome24HourAdapter? = null
    /**
     * When true, the more button opens the detail page directly. It is read from
     * Hour24AdHelper.needShowAd on each bind and set to true by onVideoFinish.
     */
    var isUnmock = false

    /**
     * Subscribes at construction so onVideoFinish receives LyHour24VideoFinishEvent wherever it is
     * posted.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun bindData(bean: LyHours72ItemBean?, payloads: List<Any?>?) {
        super.bindData(bean, payloads)
        // A null bean or null hour24Data collapses the item to zero height and hides it.
        if (bean?.hour24Data == null) {
            setViewVisible(itemBinding.root24hour, false)
            itemBinding.root24hour.visibility = View.GONE
            return
        }
        LyStatisticHelper.hour24Show("home_page")
        setViewVisible(itemBinding.root24hour, true)
        itemBinding.root24hour.visibility = View.VISIBLE
        // initRecyclerView must run before initData, because initData skips the adapter update
        // while the adapter is null.
        initRecyclerView()
        initData(bean)
        itemBinding.tv24hourVoiceRlyt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                if (mFragmentCallback != null) {
                    mFragmentCallback.onModuleClick(
                        CachedAppSettings.getInstance().getCachedAreaCode(),
                        "小时模块"
                    )
                }
                LyStatisticHelper.hour24Click("home_page", "小时语音播报", "1")
            }
        })
        itemBinding.rlytFocusView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                LyStatisticHelper.hour24Click("home_page", "天气看点", "1")
            }
        })
        setButton()
        setFocus(bean)
    }

    /**
     * Finds the entry whose time is "现在" and takes up to five entries after it, leaving that entry
     * out. With 24 entries and the match at 3, the rows are 4 to 8; with the match at 20, only 21
     * to 23 remain; with no match it starts from index 0 and shows 1 to 5.
     */
    private fun initData(bean: LyHours72ItemBean?) {
        try {
            val hourData: MutableList<LyHourBean?> = ArrayList<LyHourBean?>()
            var mIndex = -1
            for (i in bean!!.hour24Data.indices) {
                val entity: LyHours72Bean.HoursEntity = bean.hour24Data.get(i)
                if ("现在" == entity.time) {
                    mIndex = i
                    break
                }
            }
            if (mIndex >= bean!!.hour24Data.size || mIndex < 0) {
                mIndex = 0
            }
            val subList: MutableList<LyHours72Bean.HoursEntity>
            // Clamps the end to the list size when fewer than five entries follow the current one.
            if (mIndex + 5 >= bean!!.hour24Data.size) {
                subList = bean!!.hour24Data.subList(mIndex + 1, bean!!.hour24Data.size)
            } else {
                subList = bean!!.hour24Data.subList(mIndex + 1, mIndex + 5 + 1)
            }
            for (i in subList.indices) {
                val hourBean: LyHours72Bean.HoursEntity = subList[i]
                val itemBean = LyHourBean()
                itemBean.hoursEntity = hourBean
                hourData.add(itemBean)
            }
            if (adapter != null) {
                adapter!!.setData(hourData)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initRecyclerView() {
        adapter = OsHome24HourAdapter(lifecycle)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        itemBinding.tv24hoursRecyclerview.setAdapter(adapter)
        itemBinding.tv24hoursRecyclerview.setLayoutManager(mLayoutManager)
    }

    /**
     * Only onAdClose and onAdError act. Both open the detail page, but only a close switches the
     * button and posts the finish event.
     */
    private fun toLoadAd() {
        Hour24AdHelper.getInstance().start2(mFragment.getActivity(), object : AdListener {
            override fun onAdClicked(model: OsAdCommModel<*>?) {

            }

            override fun onAdSuccess(model: OsAdCommModel<*>?) {

            }

            override fun onAdExposed(model: OsAdCommModel<*>?) {

            }

            override fun onAdClose(model: OsAdCommModel<*>?) {
                gotoDetail24Hour()
                setButtonView(true)
                EventBus.getDefault().post(LyHour24VideoFinishEvent())
            }

            override fun onAdError(model: OsAdCommModel<*>?, code: Int, message: String?) {
                gotoDetail24Hour()
                LyMainApp.postDelayed(Runnable {
                    EventBus.getDefault().post(
                        LyShow24HourEvent()
                    )
                }, 1000)
            }
        })
    }

    /**
     * Opens the day detail for the cached area code and city name, with DateProvider.getToday() as
     * the date.
     */
    private fun gotoDetail24Hour() {
        DayDetailNavigator.navigate(context, CachedAppSettings.getInstance().getCachedAreaCode(),CachedAppSettings.getInstance().getCachedCityName(),DateProvider.getToday())
    }

    /**
     * isUnmock is read at tap time, so an onVideoFinish change affects later taps and their
     * statistic label without a rebind.
     */
    private fun setButton() {
        isUnmock = Hour24AdHelper.needShowAd()
        setButtonView(isUnmock)
        itemBinding.tv24hourMoreRlyt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickGuard.isFastClick()) {
                    return
                }
                if (isUnmock) {
                    LyStatisticHelper.hour24Click("home_page", "解锁后-更多预报", "1")
                } else {
                    LyStatisticHelper.hour24Click("home_page", "解锁前-更多预报", "1")
                }
                if (isUnmock) {
                    gotoDetail24Hour()
                } else {
                    toLoadAd()
                }
            }
        })
    }

    /**
     * Only the icon differs between the two states; the text is the same either way.
     */
    private fun setButtonView(enable: Boolean) {
        if (enable) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_more)
            itemBinding.tv24hoursMore.setText("更多预报")
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.ts_icon_home_goto_video)
            itemBinding.tv24hoursMore.setText("更多预报")
        }
    }

    /**
     * The focus row is hidden when hourFocus is null or its focus text is empty; otherwise its
     * icon and text are filled in.
     */
    private fun setFocus(bean: LyHours72ItemBean?) {
        if (TextUtils.isEmpty(if (bean!!.hourFocus != null) bean.hourFocus.focus else null)) {
            itemBinding.rlytFocusView.visibility = View.GONE
        } else {
            ImageLoader.load(
                mContext,
                itemBinding.ivFocusIcon,
                if (bean.hourFocus != null) bean.hourFocus.icon else null
            )
            itemBinding.tvFocusContent.setText(if (bean.hourFocus != null) bean.hourFocus.focus else null)
            itemBinding.rlytFocusView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the main thread for every posted LyHour24VideoFinishEvent, including the one this
     * holder posts from onAdClose.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onVideoFinish(hour24VideoFinishEvent: LyHour24VideoFinishEvent?) {
        isUnmock = true
        setButtonView(true)
    }

    /**
     * Needs the view's layout params to be RecyclerView.LayoutParams, so the view must be a direct
     * RecyclerView child or the cast throws. A height of 0 hides it and WRAP_CONTENT shows it; the
     * width is always match-parent.
     */
    fun setViewVisible(viewGroup: ViewGroup, visible: Boolean): ViewGroup.LayoutParams? {
        val hideHolder = viewGroup.layoutParams as RecyclerView.LayoutParams
        hideHolder.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (visible) {
            hideHolder.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            hideHolder.height = 0
        }
        //设置ViewHolder中的itemView的的margin均为0
        hideHolder.setMargins(0, 0, 0, 0)
        viewGroup.layoutParams = hideHolder
        return hideHolder
    }
}
