/*
 * Fills the home screen's first card with the current temperature, sky text, a detail line of air
 * quality, wind, humidity and pressure, a flipper of warnings, a typhoon entry, a minute-rain
 * entry and a floating sky animation. bindData is the entry point. A bind without payloads
 * rebuilds everything, but only when bean.refresh is set, and then clears that flag. A bind with
 * payloads re-runs only the parts that match each update type. The binding, the last bound bean
 * and area code, and the refill timestamp are kept across binds. The host calls onResume and
 * onDestroy to start or stop the flipper and to cancel the animator and handler messages.
 */
package com.dallelor.weather.main.holder

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.comm.common_res.holder.TsCommItemHolder
import com.comm.common_sdk.utils.registerSubscriber
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity
import com.dallelor.weather.databinding.LyItemHome24HourWarnBinding
import com.dallelor.weather.databinding.LyLayoutItemHomeBinding
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.service.graphic.WeatherGraphicService
import kotlin.math.roundToInt
import unnamed.ConfigHelper
import unnamed.CachedAppSettings
import unnamed.ChannelUtils
import unnamed.ClientInfo
import unnamed.DayDetailNavigator
import unnamed.ClickGuard
import unnamed.Hour24Callback
import unnamed.HolderCallback
import unnamed.ImageLoader
import unnamed.LayoutMetrics
import unnamed.Logger
import unnamed.MainThreadExecutor
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.SkyconAnimationManager
import unnamed.SkyconConverter
import unnamed.SkyconTextMapper
import unnamed.TextSizeSpan
import unnamed.TimeUtils2
import unnamed.ViewClickUtils
import unnamed.VoiceLottieHelper

/**
 * Registers itself as a subscriber of the fragment when one is given. It handles clicks on the
 * voice button and the top card itself, and passes voice clicks on to the fragment callback.
 */
class LyHomeItemHolder(
    binding: LyLayoutItemHomeBinding,
    fragment: Fragment?,
    fragmentCallback: HolderCallback?
) : TsCommItemHolder<LyHomeItemBean?>(binding.root, fragment),
    View.OnClickListener, Hour24Callback {

    /**
     * Assigned once in init and never cleared in this class, yet every use still null-checks it.
     */
    private var mBinding: LyLayoutItemHomeBinding? = null
    private var mFragmentCallback: HolderCallback? = null
    /**
     * Replaced on every bind and passed to the voice callback, so a voice click uses the area of
     * the most recent bind.
     */
    private var mAreaCode: String = ""
    /**
     * Time of the last refill that isFastDoubleClick accepted; zero lets the next call pass,
     * because the gap then equals the whole current epoch time.
     */
    private var lastClickTime: Long = 0
    private val dayDate: String = ""

    /**
     * Handler() binds to the looper of the thread that builds the holder; here it is only used to
     * clear queued messages in onDestroy.
     */
    private var mHadler: Handler? = null

    /****************************************播报*************************************/
    var voiceLottieHelper: VoiceLottieHelper? = null // 语音动画播放
        private set
    private var isShowVoiceGuide = false // 是否启动过语音播报引导页

    private var mHomeItemBean: LyHomeItemBean? = null
    private var mRealTimeBean: LyRealTimeWeatherBean? = null

    /**
     * Built once per holder; its sky view is detached and re-added on each full bind rather than
     * recreated.
     */
    private var mSkyconManager: SkyconAnimationManager? = null
    private var mSkyconView: View? = null
    /**
     * Kept so that the running loop can be cancelled before a new one starts, and again in
     * onDestroy.
     */
    private var mTranslationAnimator: ObjectAnimator? = null


    init {
        mBinding = binding
        mFragmentCallback = fragmentCallback
        //设置z轴
        binding.root.z = 100f


        if (fragment != null) {
            fragment.registerSubscriber(this)
        }

        mHadler = Handler()

        // mContext must be an Activity, or this cast throws while the holder is being built.
        mSkyconManager = SkyconAnimationManager(mContext as Activity)
        mSkyconView = mSkyconManager!!.getSkyconView()
    }

    private fun initBaseInfo(homeItemBean: LyHomeItemBean, isPartRefresh: Boolean) {}

    /**
     * Order used by both the full bind and the RealTime payload: base info, then the real-time
     * text, then listeners and icons, then warnings and the typhoon entry.
     */
    private fun initData(bean: LyHomeItemBean) {
        initBaseInfo(bean, false)

        initRealTimeData(bean)

        initListener()

        initWarn(bean)
    }

    /**
     * Sets the voice click and icon, then picks the prediction icon by substring of the cached
     * channel. The first match wins in the order xiaomi, oppo, vivo, huawei, honor; any other
     * channel gets the default icon.
     */
    private fun initListener() {
        if (null != mBinding) {
            mBinding!!.layoutVoice.setOnClickListener(this)
        }
        if (mBinding != null) {
            // 播报
            mBinding!!.layoutVoice.setImageResource(
                if (ConfigHelper.isCln()) R.mipmap.ly_icon_home_voice1
                else R.mipmap.ly_icon_home_voice
            )
        }
        // 设置预报图标
        val mChannel: String = ChannelUtils.getCachedChannel()
        if (mChannel.contains("xiaomi")) {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction5)
        } else if (mChannel.contains("oppo")) {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction1)
        } else if (mChannel.contains("vivo")) {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction2)
        } else if (mChannel.contains("huawei")) {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction3)
        } else if (mChannel.contains("honor")) {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction4)
        } else {
            mBinding?.ivWater?.setImageResource(R.mipmap.ly_icon_home_prediction)
        }
    }

    /**
     * With coarse or fine location granted, the satellite status is 0 now and 2 after 5000 ms
     * through LyMainApp.postDelay; without either permission it is 1.
     */
    private fun initSatellite() {
        val openLocation = openLocationPermission()
        if (openLocation) {
            updateSatellite(0)
            LyMainApp.postDelay({ updateSatellite(2) }, 5000L)
        } else {
            updateSatellite(1)
        }
    }

    /**
     * Hides the warning area for a null or empty list. Otherwise it clears the flipper and
     * inflates one child per warning, attached straight into the flipper. Tapping a warning's icon
     * opens the detail screen with that warning's index, the whole list and the warning's own area
     * code.
     */
    private fun initWarn(bean: LyHomeItemBean) {
        val warnList = bean.warnList
        if (warnList == null || warnList.isEmpty()) {
            mBinding?.warningClyt?.visibility = View.GONE
        } else {
            mBinding?.warningClyt?.visibility = View.VISIBLE
            mBinding?.homeItemViewFlipper?.removeAllViews()
            // 设置预警
            warnList.forEachIndexed { index, entity ->
                val warnBinding = LyItemHome24HourWarnBinding.inflate(
                    LayoutInflater.from(mContext), mBinding?.homeItemViewFlipper, true
                )
                // 加载url
                ImageLoader.loadImage(mContext, warnBinding.ivIcon, entity.alertIconUrl)
                ViewClickUtils.setClickListener(warnBinding.ivIcon, View.OnClickListener {
                    LyAlertWarnDetailActivity.launch(
                        mContext,
                        index,
                        warnList,
                        entity.areaCode
                    )
                    LyStatisticHelper.homeClick(null, "warning")
                })
                // Checked after each child is added, so with three warnings it stops, then starts,
                // then starts again; flipping ends up on only when more than one warning exists.
                if (mBinding?.homeItemViewFlipper != null && mBinding!!.homeItemViewFlipper.childCount > 1) {
                    mBinding?.homeItemViewFlipper?.startFlipping()
                } else {
                    mBinding?.homeItemViewFlipper?.stopFlipping()
                }
            }
        }

        // 台风
        val isAotEnabled = ConfigHelper.isAotEnabled()
        val typhoonJson = bean.typhoonJson
        // The typhoon icon appears only when the typhoon JSON is non-empty and the config flag is
        // on; in every other case it is hidden.
        if (!typhoonJson.isNullOrEmpty() && isAotEnabled) {
            mBinding?.typhoonImg?.visibility = View.VISIBLE
            mBinding?.typhoonImg?.let {
                ViewClickUtils.setClickListener(it, View.OnClickListener {
                    val intent = Intent(mContext, LyTyphoonDetailActivity::class.java)
                    mContext.startActivity(intent)
                    LyStatisticHelper.homeClick(null, "typhoon")
                })
            }
        } else {
            mBinding?.typhoonImg?.visibility = View.GONE
        }
    }

    /**
     * Swaps the shared sky view into its frame and sets the weather on it 1000 ms later on the
     * main thread. It then runs an endless bob of the frame's translationY from -10 to 10 and back
     * to -10 pixels, one cycle every 1500 ms. Any exception is printed and the rest of the setup
     * is skipped.
     */
    private fun initWeatherAnim(bean: LyHomeItemBean) {
        try {
            //设置动画
            mBinding?.homeItemSkyconviewFlyt?.removeAllViews()
            mBinding?.homeItemSkyconviewFlyt?.addView(mSkyconView)
            Log.w("XtSkyconManager", "mSkyconView = " + mSkyconView)

            // The lambda captures this bean, so the delayed call shows the weather of this bind
            // even if a newer bind happens within the second.
            MainThreadExecutor.postDelayed({
                // 设置动画
                if (mSkyconManager != null && bean.realTime != null) {
                    mSkyconManager!!.setAnimationEnabled(true)
                    mSkyconManager!!.frameRate = 24f
                    val realTime = bean.realTime
                    mSkyconManager!!.setWeather(realTime.skycon, realTime.isNight)
                }
            }, 1000L)

            // 创建平移动画
            mTranslationAnimator?.cancel()
            val translationY = ObjectAnimator.ofFloat(
                mBinding?.homeItemSkyconviewFlyt, "translationY", -10f, 10f, -10f
            )
            translationY.duration = 1500 // 设置摇摆速度
            translationY.repeatCount = ObjectAnimator.INFINITE // 无限循环
            translationY.interpolator = LinearInterpolator() // 恒定速度
            translationY.start()
            mTranslationAnimator = translationY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when 1 ms to just under 800 ms have passed since the last accepted call, and
     * moves the timestamp only on acceptance. For example, with the last call at 1000, a call at
     * 1500 gives 500 and is refused with the timestamp still 1000; a call at 1801 gives 801 and is
     * accepted, setting it to 1801. A gap of 0 ms counts as accepted.
     */
    private fun isFastDoubleClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        val timeD = curClickTime - this.lastClickTime
        if (1L <= timeD && timeD < 800L) {
            return true
        }
        this.lastClickTime = curClickTime
        return false
    }

    private fun initRealTimeData(bean: LyHomeItemBean) {
        // Shares the double-click timer; real-time payload updates reset it first, so only a
        // full bind within 800 ms of the previous refill is skipped.
        if (isFastDoubleClick()) {
            return
        }

        val homeItemBean: LyHomeItemBean = bean
        // When either bean is missing, the views keep their previous text and the top-card
        // listener is not set by this call.
        if (homeItemBean.realTime == null || homeItemBean.realAqiBean == null || mBinding == null) {
            return
        }
        // 填充当前天气
        val realTime = homeItemBean.realTime
        val realAqiBean = homeItemBean.realAqiBean
        // roundToInt rounds to the nearest integer with ties going up, so 23.5 gives "24°" and
        // -0.5 gives "0°".
        val tempText = realTime.temperature.roundToInt().toString() + "°"
        mBinding!!.homeItemRealtimeTemp.setText(tempText)
        mBinding!!.homeItemRealtimeSkycon.setText(realTime.weatherDesc)

        SkyconTextMapper.showSkyconLottie(mBinding!!.lottieBg, realTime.skycon)

        // Sixteen dp turned into pixels; each TextSizeSpan below gets this value for the numeric
        // fields.
        val px = ScreenUtils.dipToPx(mContext, 16f)

        // ---------- Aqi 文本 ----------
        val aqiTxt = "空气" + (realAqiBean.airAqiDesc ?: "-")
        // An AQI of exactly 0.0 is treated as missing and shown as "-"; a null description
        // likewise gives "空气-".
        val aqiNum = if (realAqiBean.airAqi == 0.0) {
            "-"
        } else {
            TimeUtils2.toIntValue(realAqiBean.airAqi).toString()
        }
        val wind = realTime.windDirectionDesc
        val windSpeed: String = realTime.windSpeedDesc
        val humidity: String = realTime.humidityDesc
        val press = "${realTime.pressureNoDesc}hPa"
        val spannableString = SpannableString(
            "    " + aqiTxt + " " + aqiNum + "    " + wind + " " + windSpeed +
                    "    湿度 " + humidity + "    气压 " + press + "    "
        )

        // Each start offset is computed from the lengths of the parts before it, so each span
        // covers its intended field.
        val aqiNumStart = 4 + aqiTxt.length + 1
        // Example: aqiTxt "空气良" (3 chars) and aqiNum "75" give a start of 4 + 3 + 1 = 8, so the
        // span covers characters 8 to 10.
        spannableString.setSpan(TextSizeSpan(px), aqiNumStart, aqiNumStart + aqiNum.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // windSpeed  风速
        val windSpeedStart = aqiNumStart + aqiNum.length + 4 + wind.length + 1
        // Continuing the example with wind "东风": 8 + 2 + 4 + 2 + 1 = 17, so the wind speed starts
        // at 17.
        spannableString.setSpan(TextSizeSpan(px), windSpeedStart, windSpeedStart + windSpeed.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 湿度
        val humidityStart = windSpeedStart + windSpeed.length + "    湿度 ".length
        // "    湿度 ".length is 7 (four spaces, two characters, one space), so the humidity starts 7
        // characters after the wind speed ends.
        spannableString.setSpan(TextSizeSpan(px), humidityStart, humidityStart + humidity.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 气压
        val pressStart = humidityStart + humidity.length + "    气压 ".length

        spannableString.setSpan(TextSizeSpan(px), pressStart, pressStart + press.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding!!.tvWeatherDetail.setText(spannableString)


        // The top card only becomes clickable after a refill that passed the timing and null
        // checks.
        mBinding!!.cvTop.setOnClickListener(this)
    }

    /**
     * Maps AQI to a background in bands: 50 or less, including zero and negatives, gives quality1;
     * up to 100 gives 2; up to 150 gives 3; up to 200 gives 4; up to 300 gives 5; anything above
     * gives 6. For example, 120 gives quality3.
     */
    fun getWeatherAqiBackground(dWeatherAqi: Double?): Int {
        val weatherAqi: Int = SkyconConverter.safeToInt(dWeatherAqi)

        if (weatherAqi <= 0) {
            return R.drawable.ly_lf_bg_home_air_quality1
        }

        if (weatherAqi <= 50) {
            return R.drawable.ly_lf_bg_home_air_quality1
        } else if (weatherAqi <= 100) {
            return R.drawable.ly_lf_bg_home_air_quality2
        } else if (weatherAqi <= 150) {
            return R.drawable.ly_lf_bg_home_air_quality3
        } else if (weatherAqi <= 200) {
            return R.drawable.ly_lf_bg_home_air_quality4
        } else if (weatherAqi <= 300) {
            return R.drawable.ly_lf_bg_home_air_quality5
        } else {
            return R.drawable.ly_lf_bg_home_air_quality6
        }
    }

    override fun onClick(v: View) {
        // ClickGuard throttles both the voice and the top-card clicks before the view id is
        // checked.
        if (ClickGuard.isFastClick()) {
            return
        }
        val id = v.id
        val cityName = mRealTimeBean?.cityName

        // Matches on view ids. The voice branch sends the area code from the last bind with the
        // source label 首页首屏. The top-card branch opens today's day detail using the cached area
        // code and city name from CachedAppSettings, not the bound bean.
        if (id == mBinding?.layoutVoice?.id) {
            mFragmentCallback?.onVoiceClick(mAreaCode, "首页首屏")
            LyStatisticHelper.homeClick("5", "voice_icon")
        } else if (id == mBinding?.cvTop?.id) {
            DayDetailNavigator.start(
                mContext,
                CachedAppSettings.instance.getCachedAreaCode(),
                CachedAppSettings.instance.getCachedCityName(),
                ClientInfo.getToday()
            )
        }
    }

    /**
     * Stops the flipper, drops every queued message on mHadler, then cancels the bob animation and
     * releases it so that a later full bind starts a fresh one.
     */
    fun onDestroy() {
        mBinding?.homeItemViewFlipper?.stopFlipping()
        mHadler?.removeCallbacksAndMessages(null)
        mTranslationAnimator?.cancel()
        mTranslationAnimator = null
    }

    /**
     * Applies the same rule as initWarn: flip only when the flipper holds more than one warning.
     */
    fun onResume() {
        Logger.log(TAG, "$TAG->onResume()")
        val activityCount: Int = mBinding?.homeItemViewFlipper?.childCount ?: 0
        if (activityCount > 1) {
            mBinding?.homeItemViewFlipper?.startFlipping()
        } else {
            mBinding?.homeItemViewFlipper?.stopFlipping()
        }
    }


    /**
     * 卫星云图
     */
    private fun updateSatellite(status: Int) {
    }

    /**
     * False when the fragment has no activity; otherwise true if either the coarse or the fine
     * location permission is granted.
     */
    private fun openLocationPermission(): Boolean {
        val activity = mFragment?.activity

        return (activity != null && ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) || (activity != null && ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Sets the root's height from LayoutMetrics for this activity; when there are no layout
     * params, null is passed back unchanged.
     */
    private fun setHeight() {
        val lp = mBinding?.layoutHomeRoot?.layoutParams

        if (lp != null) {
            lp.height = LayoutMetrics.calculateContentHeight(
                mContext as Activity
            )
        }
        mBinding?.layoutHomeRoot?.setLayoutParams(lp)
    }

    /**
     * Hides the minute-rain row when there is no water entity. Otherwise it shows the entity's
     * description and, on click, asks the graphic service located through ServiceLocator to select
     * the "checked_water" item.
     */
    private fun showWater(bean: LyHomeItemBean) {
        val waterEntity = bean.waterEntity
        if (waterEntity == null) {
            mBinding?.rlWaterEntity?.visibility = View.GONE
        } else {
            mBinding?.rlWaterEntity?.visibility = View.VISIBLE
            mBinding?.tvWaterEntity?.setText(waterEntity.description)
            mBinding?.rlWaterEntity?.let {
                ViewClickUtils.setClickListener(it, View.OnClickListener {
                    val service = ServiceLocator.getInstance().navigation(
                        WeatherGraphicService::class.java
                    )
                    service.setCheckedItem(context, "checked_water")
                    LyStatisticHelper.homeClick("1", "minute")
                })
            }
        }
    }

    override fun showStatistic() {
    }

    override fun clickStatistic(position: Int) {
    }

    override fun slidStatistic() {
    }

    /**
     * Stores the bean, its area code and its real-time data before branching, so clicks use them
     * even when no views are rebuilt.
     */
    override fun bindData(bean: LyHomeItemBean?, payloads: List<Any>) {
        if (bean == null) return
        mHomeItemBean = bean
        mAreaCode = bean.areaCode
        mRealTimeBean = bean.realTime

        if (payloads.isEmpty()) {
            // The flag is cleared after a full rebuild, so later payload-free binds of the same
            // bean return early until refresh is set again.
            if (!bean.refresh) {
                return
            }
            initData(bean)
            initWeatherAnim(bean)
            initSatellite()
            showWater(bean)
            bean.refresh = false
        } else {
            try {
                for (i in payloads.indices) {
                    // A null payload ends the whole bind. A payload that is not an UpdateType
                    // throws during the cast; the catch prints it and the remaining payloads are
                    // skipped.
                    val type = payloads[i] as LyMultiTypeAdapter.UpdateType? ?: return
                    when (type) {
                        // Refills the text, listeners and warnings only; the sky animation,
                        // satellite status and water row are left as they are.
                        LyMultiTypeAdapter.UpdateType.RealTime -> {
                            lastClickTime = 0
                            initData(bean)
                        }

                        LyMultiTypeAdapter.UpdateType.RealTime_Satellite -> updateSatellite(2)

                        LyMultiTypeAdapter.UpdateType.MinutelyRain -> showWater(bean)

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface PositionListener {
        fun onPosition(position: Int)
    }
}
