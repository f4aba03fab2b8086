/*
 * A home card that shows a 45-day summary of precipitation and temperature, and puts an ad in
 * front of the detail page once a cooldown has passed. initData inflates the layout, picks the ad
 * position and wires every tap to goToDetail. goToDetail either loads an ad through an
 * AdClickListener or opens the page directly. The listener calls back into saveSuccessTime,
 * turnToNextPage and isRequestAd. The cooldown time lives in MMKV under one fixed key, so every
 * card reads the same value. The TsHomeDay45AdClickEvent posted over EventBus switches each
 * registered card to its no-ad icon.
 */
package com.module.fortyfivedays.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.TsHomeDay45AdClickEvent
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.LyMainTabItem
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.fortyfivedays.databinding.LyItemFortyfiveDaysBinding
import com.service.fortyfive.FortyFiveDaysService
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.ConfigHelper
import unnamed.ClickGuard
import unnamed.DateHelper
import unnamed.DateUtils
import unnamed.EventType
import unnamed.MmkvStore
import unnamed.ServiceLocator
import unnamed.TimeCodec
import unnamed.TopWeatherBean

class LyFortyFiveDaysItemView(
    context: Context,
    private val topWeatherBean: TopWeatherBean,
    private val videoAdPosition: String,
    internal val interactionAdPosition: String,
    private val source: String,
) : ConstraintLayout(context) {

    /**
     * Null only until initData inflates it, which happens in init.
     */
    private var bindingView: LyItemFortyfiveDaysBinding? = null

    private var mClickListener: (() -> Unit)? = null

    private val adLibService: OsAdLibService? by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }

    internal var interactionDialogXt: LyFullInteractionDialog? = null

    /**
     * True while an ad request is in flight; goToDetail and the detail tap handler ignore taps
     * while it is set.
     */
    internal var isRequestAd: Boolean = false

    private var isBusRegistered: Boolean = false

    /**
     * init registers at once, so the first attach finds the flag set and does not register twice.
     */
    init {
        initData(context)
        EventBus.getDefault().register(this)
        isBusRegistered = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isBusRegistered) {
            EventBus.getDefault().register(this)
            isBusRegistered = true
        }
    }

    /**
     * Unregistering on detach stops a removed card from receiving the ad-close event;
     * onAttachedToWindow registers it again.
     */
    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        isBusRegistered = false
        super.onDetachedFromWindow()
    }

    private fun initData(context: Context) {
        bindingView = LyItemFortyfiveDaysBinding.inflate(LayoutInflater.from(context), this, true)

        val osAdService = ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
        // A count limit of exactly 0 enables a position; any other value, or a missing config
        // service, leaves it disabled.
        val isOpenVideoAd = if (osAdService?.getAdCountLimit(videoAdPosition) == 0) {
            true
        } else {
            false
        }

        val isOpenInteractionAd =
            if (osAdService?.getAdCountLimit(interactionAdPosition) == 0) {
                true
            } else {
                false
            }

        // An empty string means no ad. When both positions are enabled, the video position wins.
        var mAdPosition = ""
        if (isOpenVideoAd) {
            mAdPosition = videoAdPosition
        } else if (isOpenInteractionAd) {
            mAdPosition = interactionAdPosition
        }

        // Evaluated once here for the icon; after this, the icon changes only through
        // onAdCloseListener.
        val isOpenAd = (!TextUtils.isEmpty(mAdPosition) && isNextTime())
        //更多预报是否关闭广告模式
        updateDay45Ad(!isOpenAd)

        bindingView?.vLeft?.setOnClickListener {
            Tracker.onClick(it)
            goToDetail(context, mAdPosition)
            LyStatisticHelper.day15Click("45日降水趋势", "")
        }

        bindingView?.vRight?.setOnClickListener {
            Tracker.onClick(it)
            goToDetail(context, mAdPosition)
            LyStatisticHelper.day15Click("45日温度趋势", "")
        }

        bindingView?.layoutItemDetail?.setOnClickListener {
            Tracker.onClick(it)
            // The fast-click guard runs before the statistics, so rejected double taps are not
            // counted.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            // Recomputed at tap time, since the cooldown may have run out since init.
            val isOpenAd = (!TextUtils.isEmpty(mAdPosition) && isNextTime())
            if (isOpenAd) {
                LyStatisticHelper.clickEvent("45day_click", "", "解锁前-更多预报")
            } else {
                LyStatisticHelper.clickEvent("45day_click", "", "解锁后-更多预报")
            }

            // The tap is counted but does nothing while an ad is loading.
            if (isRequestAd) {
                return@setOnClickListener
            }
            goToDetail(context, mAdPosition)
        }

        //语音播报
        bindingView?.layoutItemSignVoice?.setOnClickListener {
            Tracker.onClick(it)
            LyStatisticHelper.clickEvent("45day_click", "", "语音播报")
            EventBus.getDefault().post(TsHomeTabEvent(LyMainTabItem.VOICE_TAB, EventType.TAB_SWITCH))
        }

        //左边常规显示降水
        val leftDescription = topWeatherBean.leftDesc ?: 0
        if (leftDescription > 0) {
            bindingView?.textLeftContent?.text =
                "${leftDescription}天" + "降水"
        } else {
            bindingView?.textLeftContent?.text = "无" + "降水"
        }

        //右边
        bindingView?.textRightContent?.text = "最高${topWeatherBean.formatHighTemp()}" +
                " 最低${topWeatherBean.formatLowTemp()}"

        bindingView?.let {
            initStyle(context, it, topWeatherBean)
        }
    }

    private fun goToDetail(context: Context, mAdPosition: String) {
        if (isRequestAd) {
            return
        }

        // For example, with mAdPosition empty, or with the cooldown not yet passed, the page opens
        // straight away.
        val isOpenAd = (!TextUtils.isEmpty(mAdPosition) && isNextTime())
        if (isOpenAd) {
            //加载广告
            val osAdRequestParams = OsAdRequestParams()
            osAdRequestParams.activity = context as Activity
            osAdRequestParams.adPosition = mAdPosition
            // Set before loadAd, so further taps are rejected until a callback clears it.
            isRequestAd = true
            adLibService?.loadAd(
                osAdRequestParams,
                AdClickListener(mAdPosition, this, context)
            ) ?: run {
                isRequestAd = false
                turnToNextPage()
            }
        } else {
            turnToNextPage()
        }
    }

    /**
     * Called here and from AdClickListener. The detail service opens the page first, then the
     * optional listener runs.
     */
    internal fun turnToNextPage() {
        ServiceLocator.getInstance()
            .getService(FortyFiveDaysService::class.java)?.openFortyFiveDays(context, source)
        mClickListener?.invoke()
    }

    private fun initStyle(
        context: Context,
        parentView: LyItemFortyfiveDaysBinding,
        topWeatherBean: TopWeatherBean
    ) {
        val positionValue = topWeatherBean.position
        // Position 1 gets the light-on-dark text colors and the button background; any other value
        // keeps the layout defaults.
        if (positionValue == 1) {
            parentView.textLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.whitle_60))
            parentView.textRightTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.whitle_60
                )
            )
            parentView.textLeftContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffffff
                )
            )
            parentView.textRightContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffffff
                )
            )
            parentView.layoutItemDetail.setBackgroundResource(R.drawable.ly_bg_home_forty_button)
            parentView.textSignContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_theme_blue_color
                )
            )
            parentView.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_black_a10
                )
            )
        }
    }


    private fun isTodayPlay(): Boolean {
        val todayPlay = MmkvStore.getInstance().getString("major_weather_entrance_time", "")
        return DateHelper.isToday(todayPlay)
    }

    /**
     * 记录广告展示时间
     */
    internal fun saveSuccessTime() {
        // Stores the current time string, which isNextTime later reads back through TimeCodec.
        MmkvStore.getInstance()
            .putString("major_weather_entrance_time", DateHelper.currentTimeString())
    }

    /**
     * 更新更多预报广告显示
     */
    private fun updateDay45Ad(isAdClose: Boolean) {
        // Both branches set the same label; only the icon differs.
        if (isAdClose) {
            bindingView?.let {
                it.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_more)
                it.textSignContent.text = "更多预报"
            }
        } else {
            bindingView?.let {
                it.iconSignVideoAd.setImageResource(R.mipmap.ts_icon_home_goto_video)
                it.textSignContent.text = "更多预报"
            }
        }
    }


    /**
     * An empty stored time means no ad has counted yet, so an ad is due. Otherwise the time is
     * decoded, turned into milliseconds and compared with now, using the interval from
     * ConfigHelper.getRidd2().
     */
    fun isNextTime(): Boolean {
        val sunTime = MmkvStore.getInstance().getString("major_weather_entrance_time", "")
        if (TextUtils.isEmpty(sunTime)) {
            return true
        }

        val stampSign = TimeCodec.toMillisText(TimeCodec.decode(sunTime))
        return DateUtils.isIntervalPassed(System.currentTimeMillis(), stampSign.toLong(), ConfigHelper.getRidd2())
    }

    /**
     * Receives the event that AdClickListener posts, so every registered card updates its icon
     * together.
     */
    @Subscriber
    fun onAdCloseListener(event: TsHomeDay45AdClickEvent) {
        //更多预报是否关闭广告模式
        updateDay45Ad(event.isAdClose)
    }


    /**
     * The listener runs after each page open, whether or not an ad came first.
     */
    fun setOnDetailClickListener(mListener: () -> Unit) {
        this.mClickListener = mListener
    }


}
