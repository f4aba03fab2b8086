/*
 * Binds the home-screen 45-day rain and temperature card. bindData fills the two summary texts
 * from the bean, logs a show event, picks the badge icon from LyAdSelectUtils.shouldShowAd and
 * attaches the click listeners. Each click logs a statistic and opens the forty-five-days page
 * through the FortyFiveDaysService found in ServiceLocator. When an ad should be shown, it goes
 * through LyAdSelectUtils.checkAndShowAd first. While the view is attached, a
 * TsHomeDay45AdClickEvent makes the holder choose the badge icon again.
 */
package com.dallelor.weather.main.holder.item

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.comm.common_res.entity.TsHomeDay45AdClickEvent
import com.comm.common_res.holder.TsCommItemHolder
import com.component.statistic.base.LyStatistic
import com.component.statistic.bean.LyEventBean
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.weather.databinding.LyItemHome45dayWeather2Binding
import com.dallelor.weather.main.bean.item.LyHomeDay45ItemBean
import com.service.fortyfive.FortyFiveDaysService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.LyAdSelectUtils
import unnamed.LyClickUtils
import unnamed.ServiceLocator

//首页45日降水温度
class LyHomeDay45ItemHolder(
    binding: LyItemHome45dayWeather2Binding,
    fragment: Fragment,
) : TsCommItemHolder<LyHomeDay45ItemBean>(binding.root, fragment) {
    /**
     * This is the same binding whose root is given to the superclass, kept so the holder can reach
     * the child views.
     */
    private val itemBinding: LyItemHome45dayWeather2Binding = binding

    init {
        // Registers on the default bus while the item view is attached so onAdCloseListener
        // receives TsHomeDay45AdClickEvent and can swap the icon.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                EventBus.getDefault().register(this@LyHomeDay45ItemHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@LyHomeDay45ItemHolder)
            }
        })
    }

    //进入45日降水温度界面
    private fun goto45DayPage(content: String) {
        // The click is logged before the ad decision, so it is counted whether or not an ad is
        // shown.
        LyStatisticHelper.clickEvent("45day_click", "", content)
        if (!isShowAd()) {
            turnToFortyFiveDaysPage(mContext)
            return
        }
        // Both callbacks open the page, so navigation follows whichever way the ad flow ends. The
        // cast requires mContext to be an Activity.
        LyAdSelectUtils.checkAndShowAd(mContext as Activity, {
            turnToFortyFiveDaysPage(mContext)

        }, {
            turnToFortyFiveDaysPage(mContext)
        })
    }


    private fun initListener() {
        itemBinding.vLeft.setOnClickListener {
            // Repeated fast taps are dropped, so one gesture cannot start the ad flow or the
            // navigation twice.
            if (LyClickUtils.isFastClick) return@setOnClickListener
            goto45DayPage("45日降水趋势")
        }


        itemBinding.vRight.setOnClickListener {
            if (LyClickUtils.isFastClick) return@setOnClickListener
            goto45DayPage("45日温度趋势")
        }
        itemBinding.bottomView.setOnClickListener {
            if (LyClickUtils.isFastClick) return@setOnClickListener
            // Only the statistic label depends on the ad state here. Both branches go through the
            // same goto45DayPage path.
            if (!isShowAd()) {
                goto45DayPage("解锁后-更多预报")
            } else {
                goto45DayPage("解锁前-更多预报")
            }
        }
    }

    private fun isShowAd(): Boolean {
        return LyAdSelectUtils.shouldShowAd()
    }

    private fun turnToFortyFiveDaysPage(context: Context) {
        val service = ServiceLocator.getInstance().getService(
            FortyFiveDaysService::class.java
        )
        // With no registered service, the click has no effect beyond the statistic already logged.
        if (service != null) {
            service.openFortyFiveDays(context, "home_page")
        }
    }


    @Subscriber
    fun onAdCloseListener(event: TsHomeDay45AdClickEvent) {
        // This repeats the icon choice from bindData, because the ad state can change after the
        // item was bound.
        if (isShowAd()) {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_video)
        } else {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_more)
        }
    }

    override fun bindData(bean: LyHomeDay45ItemBean?, payloads: List<Any?>?) {
        super.bindData(bean, payloads)
        // Binding stops before the statistic and the texts if the bean, the rain trend, its
        // dayInfos or the temperature trend is null. The views then keep whatever they showed
        // before.
        bean?.day45RainTrend?.dayInfos ?: return
        bean.day45TempTrend ?: return

        val eventBean = LyEventBean()
        eventBean.eventCode = "45day_show"
        eventBean.pageId = "home_page"
        LyStatistic.onShow(eventBean)

        // For example, 45 dayInfos entries show "45天降水". With 3 heat days and 2 cool days, the
        // right text reads "3次升温 2次降温".
        itemBinding.textLeftContent.text = bean.day45RainTrend!!.dayInfos!!.size.toString() + "天降水"
        itemBinding.textRightContent.text = bean.day45TempTrend!!.getHeatDays()
                .toString() + "次升温 " + bean.day45TempTrend!!.getCoolDays() + "次降温"
        if (isShowAd()) {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_video)
        } else {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_more)
        }
        // Listeners are set again on every bind. setOnClickListener replaces the old listener, so
        // handlers do not pile up.
        initListener()
    }
}
