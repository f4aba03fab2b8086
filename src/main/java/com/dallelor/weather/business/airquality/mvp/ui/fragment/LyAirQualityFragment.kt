/*
 * Loads one city's weather data and turns it into the rows of the air quality list. onViewCreated
 * binds the views, builds the adapter over the shared list and calls requestData, which is also
 * the pull-to-refresh action. requestData fetches on the IO dispatcher and then shows either the
 * error view or the result through showData. showData rebuilds the list in a fixed order (top, 24
 * hours, 15 days, health, stations) and hands it to the adapter. healthAdvice maps an AQI to four
 * advice entries by grade.
 */
package com.dallelor.weather.business.airquality.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import butterknife.Unbinder
import unnamed.CachedAppSettings
import com.comm.widget.empty.TsStatusView
import com.comm.widget.layout.TsFloatAdLayout
import com.comm.widget.recyclerview.TsParentRecyclerView
import com.cyberia.sky.R
import com.dallelor.weather.business.airquality.bean.LyAirQuality15DaysAqiBean
import com.dallelor.weather.business.airquality.bean.LyAirQuality24HoursBean
import com.dallelor.weather.business.airquality.bean.LyAirQualityHealthBean
import com.dallelor.weather.business.airquality.bean.LyAirQualityPositionBean
import com.dallelor.weather.business.airquality.bean.LyAirQualityRealTimeBean
import com.dallelor.weather.business.airquality.bean.LyCommonAirQualityBean
import com.dallelor.weather.business.airquality.bean.LyDayAqiBean
import com.dallelor.weather.business.airquality.mvp.ui.adapter.LyAirQualityAdapter
import com.dallelor.weather.entitys.LyHealthAdviceBean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.bean.item.LyHours72ItemBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.LyClassicsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.RetrofitManager
import unnamed.WeatherApi6

/**
 * The air quality page of a city: the current AQI and pollutants, the next 24 hours, 15 days of
 * AQI, the health advice of the current grade and the nearby stations. Data: the weather blocks
 * real_aqi, h24_weather and d45_weather of /weatherdataapi/base/v1.
 */
class LyAirQualityFragment : Fragment() {
    @JvmField var mRecyclerView: TsParentRecyclerView? = null
    @JvmField var relTitle: RelativeLayout? = null
    @JvmField var imageBack: TextView? = null
    @JvmField var tvTitle: TextView? = null
    @JvmField var mSmartRefreshLayout: SmartRefreshLayout? = null
    @JvmField var mStatusView: TsStatusView? = null
    @JvmField var airQualityRootView: LinearLayout? = null
    @JvmField var mRootView: FrameLayout? = null
    @JvmField var mFloatLlyt: TsFloatAdLayout? = null
    @JvmField var mClassicsHeader: LyClassicsHeader? = null

    private var unbinder: Unbinder? = null
    private var adapter: LyAirQualityAdapter? = null
    /**
     * The one list the adapter is built with; showData clears and refills it in place.
     */
    private val list = ArrayList<LyCommonAirQualityBean>()

    /**
     * Read on every request: a null or empty areaCode argument falls back to the cached area code.
     */
    private val areaCode: String
        get() = arguments?.getString(KEY_AREA_CODE).takeUnless { it.isNullOrEmpty() } ?: CachedAppSettings.getInstance().getCachedAreaCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ly_fragment_air_quality, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        // Unlike areaCode, only a missing name falls back to the cached one; an empty name is
        // shown as is.
        tvTitle?.text = arguments?.getString(KEY_CITY_NAME) ?: CachedAppSettings.getInstance().getCachedCityName()
        imageBack?.setOnClickListener { activity?.finish() }
        adapter = LyAirQualityAdapter(requireActivity(), this, list)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = adapter
        // Pulling down runs the same request as the first load.
        mSmartRefreshLayout?.setOnRefreshListener { requestData() }
        requestData()
    }

    private fun requestData() {
        mStatusView?.showLoadingView()
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed and the view updates after the fetch do not run.
        viewLifecycleOwner.lifecycleScope.launch {
            val bean = try {
                withContext(Dispatchers.IO) {
                    // If creating the service or the fetch throws, including the !! on a null
                    // retrofit, the result is null. A response without data is also null, and both
                    // end in the error view.
                    RetrofitManager.getInstance().retrofit!!.create(WeatherApi6::class.java)
                        .fetchWeather(areaCode, null, null, 0, KEYS).data
                }
            } catch (e: Exception) {
                null
            }
            // Ends the refresh header with success only when data arrived.
            mSmartRefreshLayout?.finishRefresh(bean != null)
            if (bean == null) {
                mStatusView?.showErrorView()
            } else {
                mStatusView?.setCurViewGone()
                showData(bean)
            }
        }
    }

    private fun showData(bean: LyWeatherBean) {
        val aqi = bean.realAqiBean
        // An AQI of 0 or below counts as no value, the same as a missing real_aqi block; for
        // example airAqi 0.0 gives false.
        val haveValue = aqi != null && aqi.airAqi > 0
        list.clear()
        // The top row gets the block even when it is null.
        list.add(LyAirQualityRealTimeBean().apply { realtimeBean = aqi })
        list.add(LyAirQuality24HoursBean().apply {
            mHaveQualityValue = haveValue
            // Truncated toward zero, so 87.9 becomes 87; with no block the value is 0.
            mCurrentAirQuality = aqi?.airAqi?.toLong() ?: 0
            mHours72ItemBean = LyHours72ItemBean().apply { hour24Data = bean.seventyTwoHours }
        })
        list.add(LyAirQuality15DaysAqiBean().apply {
            mHaveQualityValue = haveValue
            // Keeps at most the first 16 days, or fewer if fewer arrive; a missing d45 block
            // leaves the list null rather than empty.
            dayAqiBeanList = bean.getD45Weather()?.take(16)?.map { LyDayAqiBean(it.date, it.getAqiValue().toDouble()) }
        })
        list.add(LyAirQualityHealthBean().apply {
            mHaveQualityValue = haveValue
            // With no block the AQI counts as 0.0, which gives the best grade's advice.
            healthAdviceBeanList = healthAdvice(aqi?.airAqi ?: 0.0)
        })
        // Only the value flag is set; this row gets no stations and no coordinates here.
        list.add(LyAirQualityPositionBean().apply { mHaveQualityValue = haveValue })
        // The same list instance the adapter already holds.
        adapter?.replace(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife bindings made in onViewCreated.
        unbinder?.unbind()
        unbinder = null
    }

    companion object {
        const val KEY_AREA_CODE = "areaCode"
        const val KEY_CITY_NAME = "cityName"
        /**
         * The blocks requested; showData reads its rows from these three.
         */
        private const val KEYS = "real_aqi,h24_weather,d45_weather"

        /**
         * One row per grade, in level order; the four entries of a row match TYPES and NAMES by
         * index.
         */
        private val ADVICE = arrayOf(
            arrayOf("适宜开窗", "适宜晨练", "极不易过敏", "空气很好"),
            arrayOf("可以开窗", "较适宜晨练", "不易过敏", "空气良好"),
            arrayOf("少开窗", "不宜晨练", "较易过敏", "轻度污染"),
            arrayOf("关闭门窗", "不宜晨练", "易过敏", "中度污染"),
            arrayOf("关闭门窗，开空气净化器", "避免晨练", "极易过敏", "重度污染"),
        )
        private val TYPES = arrayOf("ac", "morning_sport", "allergy", "air_pollution")
        private val NAMES = arrayOf("空调开启", "晨练", "过敏", "空气污染扩散")

        /** The four advices of the AQI's grade (0-50, 51-100, 101-150, 151-200, above 200). */
        @JvmStatic
        fun healthAdvice(aqi: Double): List<LyHealthAdviceBean> {
            // Each upper bound is inclusive: 50 gives level 0, 50.5 level 1, 200 level 3 and 200.1
            // level 4. Negative values fall into level 0.
            val level = if (aqi <= 50) 0 else if (aqi <= 100) 1 else if (aqi <= 150) 2 else if (aqi <= 200) 3 else 4
            // Builds one bean per type. For example, at AQI 120 (level 2) the morning_sport bean
            // has advice 不宜晨练 and text 晨练：不宜晨练.
            return TYPES.indices.map { LyHealthAdviceBean(TYPES[it], NAMES[it], ADVICE[level][it], NAMES[it] + "：" + ADVICE[level][it]) }
        }
    }
}
