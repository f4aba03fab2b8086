/*
 * Shows an AMap view centred on a fixed point and plays one of four image sequences (water,
 * temperature, wind, humidity) over it as ground overlays, one frame at a time. A self-reposting
 * runnable on a shared main-thread handler ticks every intervalTime and sends the current frame
 * index to a background HandlerThread. That thread loads the frame's bitmap and builds overlay
 * options, then posts back to the main thread to add the new overlay and drop the previous one.
 * mHandleMarker holds the ticker back until that round trip ends, and isResume makes the
 * background step skip frames while paused. The tab view and refreshData choose which entity
 * plays, and both restart from frame 0.
 */
package com.module.meteorogram.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.service.graphic.WeatherGraphicService
import unnamed.ClickGuard
import unnamed.FeatureConfig
import unnamed.ImageUtil
import unnamed.NamedHandlerThread
import unnamed.ServiceLocator
import unnamed.ThreadNames

class LyWeatherGraphicFragment : Fragment() {

    /**
     * The four sequences the tabs switch between; they are read from the arguments in onCreate and
     * replaced by refreshData.
     */
    private var waterEntity: TsMinutelyShowerImages? = null
    private var tempEntity: TsMinutelyShowerImages? = null
    private var windEntity: TsMinutelyShowerImages? = null
    private var humidityEntity: TsMinutelyShowerImages? = null
    private var mWeatherWaterDescView: View? = null
    private var mWeatherTextDesc: TextView? = null
    /**
     * Text for the description view, which is shown only on the water tab and only when this text
     * is not empty.
     */
    private var mDesc: String? = null

    private var mMapView: TextureMapView? = null
    private var aMap: AMap? = null
    /**
     * Written on the background thread in drawAllOverlay and read by the main-thread runnable that
     * drawAllOverlay posts afterwards.
     */
    private var mGroundOverlayOptions: GroundOverlayOptions? = null
    private var weatherTabView: HomeHealthTabView? = null
    /**
     * The sequence now playing, always one of the four fields above; every frame index is checked
     * against its images list.
     */
    private var entity: TsMinutelyShowerImages? = null
    private var radioGroup: RadioGroup? = null
    /**
     * Starts as true and is never set to false in this class, so showImage restarts the ticker on
     * every resume.
     */
    private var isPlay = true

    //循环定时器
    private var countDownTimer: Runnable? = null

    //图片数量
    private val mIndexSize = 25

    //播放总时长
    private val totalTime = 6000L

    //加载图片间隔时间
    private var intervalTime: Long = 0

    //当前加载图片下标
    private var mCurIndex: Int = 0

    //上次的图层
    var lastGroundOverlay: GroundOverlay? = null
    private var mChildHandler: Handler? = null
    private var mHandlerThread: HandlerThread? = null
    /**
     * Set to true by optionData on the background thread and cleared once the main thread has
     * applied the overlay; while it is true the ticker neither sends a frame nor advances
     * mCurIndex.
     */
    private var mHandleMarker = false
    private var plusImg: ImageView? = null
    private var clickView: View? = null
    /**
     * Receives a callback that records the checked tab with WeatherGraphicService; the host
     * decides whether and when to run it.
     */
    private var onItemClick: ((() -> Unit) -> Unit)? = null
    /**
     * Key of the selected tab; refreshData uses it to pick the matching new entity, and
     * goToDetailActivity hands it on.
     */
    private var checked = "checked_water"

    private var isPause: Boolean = false

    /**
     * Tracks onResume/onPause; optionData drops any frame that arrives while this is false.
     */
    private var isResume: Boolean = false

    /**
     * Fixed camera centre, applied with zoom level originalZoom once the map view has been laid
     * out.
     */
    private val lat: Double = 36.03

    private val lng: Double = 103.73

    companion object {
        private const val WATER_KEY = "waterKey"
        private const val TEMP_KEY = "tempKey"
        private const val WIND_KEY = "windKey"
        private const val WEATHER_DESC_KEY = "weatherDescKey"
        private const val HUMIDITY_KEY = "humidityKey"

        const val MSG_UPDATE = 0x1C8 //更新
        private const val originalZoom = 3f

        /**
         * The click callback is stored on the instance, not in the bundle, so only this instance
         * holds it; the four entities and desc go through the arguments.
         */
        fun newInstance(
            waterEntity: TsMinutelyShowerImages?,
            tempEntity: TsMinutelyShowerImages,
            windEntity: TsMinutelyShowerImages,
            humidityEntity: TsMinutelyShowerImages,
            desc: String?,
            onItemClick: (() -> Unit) -> Unit,
        ): LyWeatherGraphicFragment {
            val fragment = LyWeatherGraphicFragment()
            val bundle = Bundle()
            bundle.putParcelable(WATER_KEY, waterEntity)
            bundle.putParcelable(TEMP_KEY, tempEntity)
            bundle.putParcelable(WIND_KEY, windEntity)
            bundle.putParcelable(HUMIDITY_KEY, humidityEntity)
            bundle.putString(WEATHER_DESC_KEY, desc)
            fragment.setOnItemListener(onItemClick)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * A single main-looper handler shared by every instance; the timer runnable and overlay
         * updates are posted through it.
         */
        private val sHandler: Handler? = Handler(Looper.getMainLooper())

        fun postRunnable(runnable: Runnable?) {
            if (sHandler != null && runnable != null) {
                sHandler!!.post(runnable)
            }
        }

        fun postRunnableDelayed(runnable: Runnable?, delayTime: Long) {
            if (sHandler != null && runnable != null) {
                sHandler!!.postDelayed(runnable, delayTime)
            }
        }

        /**
         * Removes only pending posts of this runnable, so other instances' runnables on the shared
         * handler are left alone.
         */
        fun removeRunnable(runnable: Runnable?) {
            if (sHandler != null && runnable != null) {
                sHandler!!.removeCallbacks(runnable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all entities stay null and isEmpty keeps the animation idle.
        arguments?.let {
            waterEntity = it.getParcelable(WATER_KEY)
            tempEntity = it.getParcelable(TEMP_KEY)
            windEntity = it.getParcelable(WIND_KEY)
            humidityEntity = it.getParcelable(HUMIDITY_KEY)
            mDesc = it.getString(WEATHER_DESC_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(
            R.layout.ly_view_weather_graphic_tab, container, false
        )
        mMapView = rootView.findViewById(R.id.weather_graphic_tab_map)
        weatherTabView = rootView.findViewById(R.id.weatherTabView)
        plusImg = rootView.findViewById(R.id.weather_graphic_tab_plus)
        clickView = rootView.findViewById(R.id.weather_graphic_tab_view)
        mWeatherTextDesc = rootView.findViewById(R.id.textDesc)
        mWeatherWaterDescView = rootView.findViewById(R.id.weather_graphic_tab_desc_view)
        return rootView;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Map view lifecycle calls are forwarded by hand from each fragment callback, because the
        // view does not observe the fragment lifecycle.
        if (mMapView != null) {
            mMapView!!.onDestroy()
        }
        if (countDownTimer != null) {
            stopTimer()
            countDownTimer = null
        }
        // initData starts a new handler thread when the view is recreated.
        mHandlerThread?.quit()
        mHandlerThread = null
        mChildHandler = null
    }


    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        isResume = false
        if (mMapView != null) {
            mMapView!!.onPause()
        }
        // Stops the ticker. A message already queued on the background thread is dropped because
        // isResume is now false.
        stopTimer()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        isResume = true
        if (mMapView != null) {
            mMapView!!.onResume()
        }

        // Restarts the ticker stopped in onPause; the frame index carries on from where it
        // stopped.
        showImage()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView!!.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initMap, which reads mMapView.map.
        mMapView!!.onCreate(savedInstanceState)
        initMap()
        initData()
        setListener()
    }

    private fun initMap() {
        //执行定时任务
        if (countDownTimer == null) {
            // Reposts itself before doing any work, so ticks continue even when a frame is
            // skipped; only stopTimer ends the loop. A frame is sent and the index advanced only
            // if the previous frame has finished drawing, so slow loads drop ticks instead of
            // queuing them.
            countDownTimer = object : Runnable {
                override fun run() {
                    postRunnableDelayed(this, intervalTime)
                    if (!isEmpty()) {
                        if (!mHandleMarker) {
                            sendUpdate(mCurIndex)
                            mCurIndex++
                        }
                    }
                }
            }
        }

        aMap = mMapView!!.map
        // Runs later on the main thread, after onViewCreated has finished and initData has created
        // mChildHandler; sendUpdate ignores the request if that handler is still null.
        mMapView!!.post {
            if (!mHandleMarker) {
                sendUpdate(mCurIndex)
            }
            aMap?.let {
                it.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(lat, lng)))
                //地图缩放
                it.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
                //不显示当前位置按钮
                it.uiSettings.isMyLocationButtonEnabled = false
                //设置是否可以显示缩放按钮
                it.uiSettings.isZoomControlsEnabled = false
            }
        }
    }

    private fun initData() {
        // 6000 / 25 = 240 ms per tick. The number of frames played comes from the entity's images
        // list, so 25 images loop in 6 s and 10 images loop in 2.4 s.
        intervalTime = (totalTime / mIndexSize)
        mHandlerThread = NamedHandlerThread(
            "water_detail_activity",
            "\u200bcom.module.meteorogram.widget.LyWeatherGraphicFragment"
        )
        ThreadNames.setThreadName(
            mHandlerThread!!,
            "\u200bcom.module.meteorogram.widget.LyWeatherGraphicFragment"
        ).start()
        // Reading looper right after start() blocks until the thread has prepared its looper, so
        // the handler below is bound to a live looper.
        val looper = mHandlerThread!!.looper

        //创建子线程的Handler用于执行耗时操作
        mChildHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_UPDATE -> {
                        // The index travels boxed in Message.obj; sendUpdate always puts an Int
                        // there.
                        optionData(msg.obj as Int)
                    }
                }
            }
        }
        // The water sequence plays first after the view is created, and the description is shown
        // for it.
        entity = waterEntity
        showDescText()
        resumeWaterAnim()
    }

    private fun setListener() {

        clickView!!.setOnClickListener {
            Tracker.onClick(it)
            goToDetailActivity()
        }

        plusImg!!.setOnClickListener {
            Tracker.onClick(it)
            goToDetailActivity()
        }

        // Switches the playing sequence and restarts the ticker. startTimer only posts the
        // runnable, so when this runs on the main thread the reset of mCurIndex below takes effect
        // before the next tick.
        weatherTabView!!.callback = {
            when (it) {
                0 -> {
                    LyStatisticHelper.rainClick("降水")
                    checked = "checked_water"
                    entity = waterEntity
                }
                1 -> {
                    LyStatisticHelper.rainClick("温度")
                    checked = "checked_temp"
                    entity = tempEntity
                }
                2 -> {
                    LyStatisticHelper.rainClick("风力")
                    checked = "checked_wind"

                    entity = windEntity
                }
                3 -> {
                    LyStatisticHelper.rainClick("湿度")
                    checked = "checked_humidity"
                    entity = humidityEntity
                }
            }

            if (it == 0) {
                if (!TextUtils.isEmpty(mDesc)) {
                    mWeatherWaterDescView!!.visibility = View.VISIBLE
                }
            } else {
                mWeatherWaterDescView!!.visibility = View.GONE
            }
            resumeWaterAnim()
            mCurIndex = 0
        }
    }

    /**
     * 跳转详情页
     */
    private fun goToDetailActivity() {
        // Returns early when ClickGuard reports a fast click; both click targets share this check.
        if (ClickGuard.isFastClick()) {
            return
        }

        LyStatisticHelper.rainClick("详情")

        try {
            // The lambda passed to the host records the current tab with WeatherGraphicService
            // only if the fragment still has a context when the host runs it.
            onItemClick?.invoke {
                context?.also {
                    try {
                        ServiceLocator.getInstance().getService(WeatherGraphicService::class.java)
                            .setCheckedItem(it, checked)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setOnItemListener(onItemClick: ((() -> Unit) -> Unit)) {
        this.onItemClick = onItemClick
    }

    private fun showDescText() {
        // Leaves the text and visibility unchanged on the other tabs, since the tab callback
        // already hid the view there.
        if (checked == "checked_water") {
            mWeatherTextDesc?.let {
                it.text = mDesc
                if (!TextUtils.isEmpty(mDesc)) {
                    mWeatherWaterDescView!!.visibility = View.VISIBLE
                } else {
                    mWeatherWaterDescView!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 绘制当前图层并删除上一个图层
     */
    private fun drawAllOverlay(curIndex: Int) {
        if (!isEmpty()) {
            val entity = entity!!
            // getOrNull returns null for an index past the end of the list, so no overlay options
            // are built for that frame.
            val bean = entity.images.getOrNull(curIndex)
            if (bean != null) {
                val bitmap: Bitmap? = try {
                    // Unless full images are enabled, requests a downscaled copy through a query
                    // parameter. If loading throws, it tries again with the plain URL.
                    ImageUtil.loadBitmap(
                        context,
                        bean.url + if (FeatureConfig.isFullImageEnabled()) "" else "?x-oss-process=image/resize,l_200,m_lfit"
                    )
                } catch (e: Exception) {
                    ImageUtil.loadBitmap(context, bean.url)
                }
                if (bitmap != null) {
                    val bits = BitmapDescriptorFactory.fromBitmap(bitmap)
                    //创建范围框
                    val bounds: LatLngBounds = LatLngBounds.Builder()
                        .include(LatLng(bean.lat1, bean.lng1))
                        .include(LatLng(bean.lat2, bean.lng2))
                        .build()
                    //创建图层配置
                    mGroundOverlayOptions = GroundOverlayOptions()
                    //设置锚点、图片、透明度和范围
                    mGroundOverlayOptions!!.anchor(0.5f, 0.5f)
                        .image(bits).transparency(0f)
                        .positionFromBounds(bounds)
                    // The bitmap is recycled here on the background thread, right after the
                    // descriptor has been made from it.
                    bitmap.recycle()
                }
            }
        }

        // Overlay changes are made on the main thread; this posted block is also where
        // mHandleMarker is released, which lets the ticker advance.
        postRunnable(Runnable {
            try {
                aMap?.also { map ->
                    if (curIndex == 0) {
                        // Frame 0 begins a loop or a new sequence, so all overlays left on the map
                        // are cleared first.
                        map.clear()
                    }

                    var curLayer: GroundOverlay? = null

                    mGroundOverlayOptions?.let { curLayer = map.addGroundOverlay(it) }

                    // 释放老遮罩图层
                    lastGroundOverlay?.let {
                        // The new layer is added before the old one is removed, so the map is
                        // never left without an overlay between frames.
                        it.remove()
                        it.destroy()
                    }

                    curLayer?.let {
                        lastGroundOverlay = it
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when the map is null or adding the overlay throws, so the animation cannot
            // stall with mHandleMarker stuck at true.
            mHandleMarker = false
        })
    }

    /**
     * 通知子线程更新数据
     */
    private fun sendUpdate(index: Int) {
        var curIndex = index
        //重置
        if ((curIndex < 0) || isEmpty() || (entity!!.images.size <= curIndex)) {
            mCurIndex = 0
            curIndex = mCurIndex
        }
        // If the background handler is gone (after onDestroyView), the request is dropped.
        if (mChildHandler != null) {
            val message = Message()
            message.what = MSG_UPDATE
            message.obj = curIndex
            mChildHandler!!.sendMessage(message)
        }
    }

    private fun optionData(curIndex: Int) {
        //标记正在处理图层
        mHandleMarker = true
        // A frame that arrives while paused is discarded and the marker cleared, so the ticker can
        // send again after resume.
        if (!isResume) {
            mHandleMarker = false
            return
        }
        drawAllOverlay(curIndex)
        if (isPlay && curIndex >= mIndexSize) {
            isPlay = true
            isPause = false
        }
    }

    /**
     * 切换水汽动画
     */
    private fun resumeWaterAnim() {
        // With no images the ticker is not restarted, although one that is already running keeps
        // reposting itself.
        if (isEmpty()) {
            return
        }
        try {
            if (countDownTimer != null) {
                startTimer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun isEmpty(): Boolean {
        // True when there is no entity, the images list is null, or the list has no items.
        return (entity == null) || entity!!.images == null || entity!!.images.size <= 0
    }

    private fun showImage() {
        if (entity != null && entity!!.images != null) {
            if (isPlay && countDownTimer != null) {
                startTimer()
            }
        }
    }

    private fun startTimer() {
        // Removing before posting ensures only one instance of the ticker is scheduled, however
        // often this is called.
        removeRunnable(countDownTimer)
        postRunnable(countDownTimer)
    }


    private fun stopTimer() {
        removeRunnable(countDownTimer)
    }

    /**
     * Replaces all four sequences. The entity matching the current tab starts playing from frame
     * 0, and the description text is refreshed.
     */
    fun refreshData(
        waterEntity: TsMinutelyShowerImages?,
        tempEntity: TsMinutelyShowerImages?,
        windEntity: TsMinutelyShowerImages?,
        humidityEntity: TsMinutelyShowerImages?,
        desc: String?,
    ) {
        this.waterEntity = waterEntity
        this.tempEntity = tempEntity
        this.windEntity = windEntity
        this.humidityEntity = humidityEntity
        mDesc = desc
        if (TextUtils.equals(checked, "checked_water")) {
            entity = waterEntity
        } else if (TextUtils.equals(checked, "checked_temp")) {
            entity = tempEntity
        } else if (TextUtils.equals(checked, "checked_wind")) {
            entity = windEntity
        } else if (TextUtils.equals(checked, "checked_humidity")) {
            entity = humidityEntity
        }
        showDescText()
        resumeWaterAnim()
        mCurIndex = 0
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
