/*
 * Plays a timed sequence of weather images as ground overlays on an AMap MapView, with one list
 * each for precipitation, temperature, wind and humidity, chosen by a radio group. The presenter
 * fills these lists through setMinutelyShowerImagesData and setGraphicData, and `entity` points at
 * the list being played. A Runnable on the shared main-thread handler ticks every intervalTime and
 * calls sendUpdate, which passes the frame index to a background HandlerThread. There optionData
 * loads the bitmap in drawAllOverlay, then posts back to the main thread to swap the overlay and
 * redraw the markers. Map clicks and location fixes update mCurLongitude/mCurLatitude, request
 * minute-level precipitation and reverse-geocode the title. onCreate dereferences views right
 * after super.onCreate, so initData must already have bound them by then.
 */
package com.module.meteorogram.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.comm.common_res.entity.weather.TsWaterEntity
import com.comm.common_res.helper.TsWeatherDataHelper
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.comm.widget.dialog.TsLoadingProgressDialog
import com.comm.widget.marqueeview.TsMarqueeView
import com.component.statistic.LyPageId
import com.component.statistic.base.LyStatistic
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.module.meteorogram.mvp.entity.LyMapImageEntity
import com.module.meteorogram.mvp.presenter.LyWeatherGraphicPresenter
import com.module.meteorogram.widget.LyMinWaterSeekView

import unnamed.ConfigHelper
import unnamed.BitmapLoader
import unnamed.ClickGuard
import unnamed.DaggerWeatherGraphicComponent
import unnamed.FontConfig
import unnamed.GeocodeSearchManager
import unnamed.ImmersiveUtils
import unnamed.Logger
import unnamed.NumberRounder
import unnamed.PermissionCallback
import unnamed.PrefixedHandlerThread
import unnamed.RegularPermissionDialog
import unnamed.StatusBarUtils
import unnamed.ThreadNameHelper
import unnamed.TimeUtils
import unnamed.ToastUtils3
import unnamed.WeatherCityParamModel
import unnamed.WeatherGraphic

import kotlin.math.ceil

class LyWeatherGraphicActivity : TsBaseBusinessPresenterActivity<LyWeatherGraphicPresenter>(), WeatherGraphic.IView, LocationSource, AMapLocationListener, View.OnClickListener {
    private val TAG = LyWeatherGraphicActivity::class.java.simpleName
    /**
     * Index of the frame the timer sends next; it is allowed to run past the list end, and
     * sendUpdate wraps it back to 0.
     */
    private var mCurIndex: Int = 0
    /**
     * Set when a refresh starts and cleared by waterRunnable.
     */
    private var mIsRequest: Boolean = false
    private var mWaterMarkerOption: MarkerOptions? = null
    private var mWaterMarker: Marker? = null
    /**
     * True from the moment the worker thread starts preparing a frame until the main-thread
     * overlay swap finishes; the timer and the seek listener skip sending while it is set, so
     * frames are never queued faster than they are drawn.
     */
    private var mHandleMarker: Boolean = false
    private val WRITE_COARSE_LOCATION_REQUEST_CODE = 5
    /**
     * Keeps the first precipitation delivery from resetting the time labels and showing the
     * refresh-success toast.
     */
    private var firstRefreshFlag = true
    /**
     * This is a var because setMinutelyShowerImagesData replaces the whole object, so `entity` has
     * to be repointed after each delivery. The other three are vals whose `images` lists are
     * reassigned in place, so references to them stay valid.
     */
    private var waterEntity = TsMinutelyShowerImages()
    private val tempEntity = TsMinutelyShowerImages()
    private val windEntity = TsMinutelyShowerImages()
    private val humidityEntity = TsMinutelyShowerImages()
    private var mapView: MapView? = null
    private var backView: ImageView? = null
    /**
     * One pass over mIndexSize frames takes this many milliseconds; onCreate derives intervalTime
     * = 6000 / 25 = 240 ms per frame.
     */
    private val totalTime = 6000L
    private var ivSeekbarStatus: ImageView? = null
    private var seekBar: SeekBar? = null
    private var minWaterSeekView: LyMinWaterSeekView? = null
    private var tvDetailAddress: TsMarqueeView? = null
    private var radioGroup: RadioGroup? = null
    private var waterRadio: RadioButton? = null
    private var tempRadio: RadioButton? = null
    private var windRadio: RadioButton? = null
    private var humidityRadio: RadioButton? = null
    private var location: ImageView? = null
    /**
     * The list currently animated; always one of the four entities above, or null before a layer
     * is chosen.
     */
    private var entity: TsMinutelyShowerImages? = null
    private var isPlay: Boolean = true
    /**
     * Frame count used to size the seek bar and to split totalTime into per-frame ticks.
     */
    private val mIndexSize: Int = 25
    /**
     * The play/pause button sets it, and onStopTrackingTouch and waterRunnable resume playback
     * only when it is true.
     */
    private var preStatus: Boolean = true //记录暂停之前播放状态
    private var aMap: AMap? = null
    private var mGroundOverlayOptions: GroundOverlayOptions? = null
    /**
     * Mirrors onResume/onPause; optionData drops frames while it is false.
     */
    private var isResume: Boolean = false
    private val firstRequest = true
    private var markerOption: MarkerOptions? = null
    private var mLocationMarker: Marker? = null
    private var mClickMarker: Marker? = null
    private var mClickMarkerOption: MarkerOptions? = null
    /**
     * Current point as strings, fed to requests and the geocoder; map clicks, location fixes and
     * precipitation results overwrite it.
     */
    private var mCurLongitude: String? = ""
    private var mCurLatitude: String? = ""
    /**
     * Position of the location marker, changed only by initMap and successful location fixes.
     */
    private var mLocationLon: Double = 0.0
    private var mLocationLat: Double = 0.0
    private var isPause = false
    /**
     * One of "checked_water", "checked_temp", "checked_wind" or "checked_humidity". It selects the
     * layer and also gates precipitation requests and the precipitation description marker.
     */
    private var checked: String? = "checked_water"

    var currentSelectCityInfo: WeatherCityParamModel? = null //选择城市的信息
    private var mHandlerThread: HandlerThread? = null
    private var mChildHandler: Handler? = null

    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    private var mListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Set once in onCreate from totalTime / mIndexSize.
     */
    private var intervalTime: Long = 0
    /**
     * Cleared after a location fix, so drawLocationMarker removes the click marker and
     * drawAllOverlay stops redrawing it.
     */
    var showClickMarker = true
    /**
     * Shared by both data callbacks, so playback auto-starts only on the first delivery that
     * matches the selected layer.
     */
    var first: Boolean = true
    /**
     * Format used by assembleBean to parse image times.
     */
    var pattern = "yyyy-MM-dd'T'HH:mm:ss"
    private var detailAddress: String? = null
    private var mShowDialog = false
    private val isFontSize = FontConfig.getInstance().isFontSize()
    private val lat1 = 17.0//最南端纬度
    private val lat2 = 53.95//最北端纬度
    private val lng1 = 73.0//最西端经度
    private val lng2 = 135.95//最东端经度
    /**
     * Only the first precipitation request may use the selected city's area code; every later one
     * uses coordinates.
     */
    var firstRequestWater = true
    private var mIsFromNotification = false //是否从通知栏进入
    companion object {
        const val MSG_UPDATE = 456
        private const val originalZoom: Float = 4.9f
        /**
         * Kept in the companion, so it outlives any single activity instance; only
         * CameraZoomListener writes it.
         */
        var lastZoom = originalZoom

        private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
        private val FILL_COLOR = Color.argb(180, 3, 145, 255)

        /**
         * Main-looper handler shared by every instance; the helpers below ignore null runnables,
         * and removeCallbacks removes only the runnable given.
         */
        private val sHandler = Handler(Looper.getMainLooper())

        fun post(r: Runnable?) {
            if (sHandler != null && r != null) {
                sHandler.post(r)
            }
        }

        fun postDelayed(r: Runnable?, delayTime: Long) {
            if (sHandler != null && r != null) {
                sHandler.postDelayed(r, delayTime)
            }
        }

        fun removeCallbacks(r: Runnable?) {
            if (sHandler != null && r != null) {
                sHandler.removeCallbacks(r)
            }
        }
    }

    /**
     * Scrubbing drives the frames only while playback is paused (isPlay false). During playback
     * optionData moves the progress itself, and those callbacks are ignored here.
     */
    private val mSeekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!isEmpty() && !isPlay && !mHandleMarker) {
                // Sends a frame only when the seek view's index differs from the last one sent, so
                // repeated progress callbacks within one frame do not redraw it.
                val curIndex = minWaterSeekView!!.progressIndex
                if (curIndex != mCurIndex) {
                    mCurIndex = curIndex
                    sendUpdate(curIndex)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Log.w("dkk", "----->>>>> onStartTrackingTouch")
            // Pausing leaves preStatus untouched, so releasing the thumb restores whatever state
            // playback had before the touch.
            pauseWaterAnim()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Tracker.onStopTrackingTouch(seekBar)
            Log.w("dkk", "----->>>>> onStopTrackingTouch")
            if (preStatus) {
                resumeWaterAnim()
            }
        }
    }

    /**
     * Reposts itself before doing any work, so the loop keeps running even when a tick is skipped
     * because the list is empty or a frame is still in flight; skipped ticks do not advance
     * mCurIndex. With 25 images, once frame 24 is sent mCurIndex becomes 25; on the next tick
     * sendUpdate resets it to 0 and sends frame 0, and the increment leaves 1.
     */
    private var countDownTimer: Runnable? = object : Runnable {
        override fun run() {
            postDelayed(this, intervalTime)
            if (!isEmpty() && !mHandleMarker) {

                sendUpdate(mCurIndex)
                mCurIndex++
            }
        }
    }

    /**
     * Runs on the worker thread after 500 ms. mLocationClient exists only once the map has called
     * activate, and the null-safe call does nothing before then.
     */
    fun startLocation() {
        if (aMap != null) {
            mChildHandler!!.postDelayed({
                mLocationClient?.startLocation()
            }, 500)
        }
    }

    /**
     * 请求降雨图层数据
     */
    private fun requestMinuteWater() {
        // Precipitation is requested only while that layer is selected.
        if (!TextUtils.equals(checked, "checked_water")) {
            return
        }
        if (firstRequestWater) {//选择城市发起请求
            // A selected city that is not the located one is requested by area code alone;
            // otherwise its coordinates are used, falling back to the current point.
            if (currentSelectCityInfo != null && !currentSelectCityInfo!!.isLocationCity) {
                mPresenter!!.requestWaterForM(currentSelectCityInfo!!.areaCode, "", "", 0)
                firstRequestWater = false
                return
            }
            mPresenter!!.requestWaterForM("", currentSelectCityInfo?.longitude ?: mCurLongitude, currentSelectCityInfo?.latitude ?: mCurLatitude, 0)

        } else {//定位
            // Later requests always use the current point, which map clicks and location fixes
            // keep up to date.
            mPresenter!!.requestWaterForM("", mCurLongitude, mCurLatitude, 0)

        }
        firstRequestWater = false
    }

    /**
     * 获取位置信息
     */
    private fun getLocationAddress(log: String?, lat: String?) {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(log)) {
            GeocodeSearchManager.getInstance()!!.geocodeAsync(this, log!!.toDouble(), lat!!.toDouble())
        }
    }

    /**
     * 设置title
     */
    private fun setTitle(title: String?, isLocation: Boolean) {
        // The address is stored even when the precipitation layer shows its fixed label, so a
        // later layer switch can show it through setTitle(detailAddress). It also serves as the
        // label for statistics events.
        detailAddress = title
        if (tvDetailAddress == null) {
            return
        }
        if (TextUtils.equals(checked, "checked_water")) {
            tvDetailAddress?.setContent("分钟级降水", isLocation)
        } else {
            tvDetailAddress?.setContent(title, isLocation)
        }
        tvDetailAddress?.setTextColorRes(R.color.app_theme_text_color, false)
    }

    /**
     * Builds the component that injects mPresenter, which every request method dereferences.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeatherGraphicComponent.builder()
                .appComponent(appComponent)
                ?.view(this)
                ?.build()
                ?.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.weather_graphic_map) as MapView?
        location = findViewById(R.id.weather_graphic_location) as ImageView?
        backView = findViewById(R.id.weather_graphic_back) as ImageView?
        ivSeekbarStatus = findViewById(R.id.weather_graphic_iv_seekbar_status) as ImageView?
        minWaterSeekView = findViewById(R.id.weather_graphic_min_water_seek_view) as LyMinWaterSeekView?
        tvDetailAddress = findViewById(R.id.weather_graphic_title) as TsMarqueeView?
        radioGroup = findViewById(R.id.weather_graphic_radio_group) as RadioGroup?
        waterRadio = findViewById(R.id.weather_graphic_radio_water) as RadioButton?
        tempRadio = findViewById(R.id.weather_graphic_radio_wendu) as RadioButton?
        windRadio = findViewById(R.id.weather_graphic_radio_fengsu) as RadioButton?
        humidityRadio = findViewById(R.id.weather_graphic_radio_shidu) as RadioButton?
        currentSelectCityInfo = TsWeatherDataHelper.getInstance().getAirInfo()
        // Seeds the current point from the selected city, so initMap can centre on it and
        // requestMinuteWater has coordinates.
        if (null != currentSelectCityInfo) {
            mCurLongitude = currentSelectCityInfo!!.longitude
            mCurLatitude = currentSelectCityInfo!!.latitude
            setTitle(currentSelectCityInfo!!.cityName, false)
        }
        // The geocoder is initialised before setClickListener registers its listener and before
        // requestRefreshData geocodes the first point.
        GeocodeSearchManager.getInstance()!!.initGeocode(this)
        initMap()
        setClickListener()
        requestRefreshData(true)
        // initChecked has to run before requestMinuteWater, because the request returns early
        // unless `checked` names the precipitation layer.
        initChecked()
        requestMinuteWater()
    }

    /**
     * 请求降水，图层数据
     */
    private fun requestRefreshData(showDialog: Boolean) {
        // Without a network it returns before the dialog is shown. When a request goes out, the
        // dialog is dismissed by whichever data callback arrives.
        if (!LyWeatherGraphicPresenter.isNetworkAvailable(this)) {
            showMessage("您还没有连接网络")
            return
        }
        if (isFinishing || isDestroyed) return
        mShowDialog = showDialog
        if (showDialog) {
            TsLoadingProgressDialog.showProgressDialog(this, "刷新中")
        }
        mIsRequest = true
        mPresenter!!.requestGraphicShowerImages()
        getLocationAddress(mCurLongitude, mCurLatitude)
    }


    /**
     * 获取上次弹框选中的项
     */
    private fun initChecked() {
        intent?.let { mIntent ->
            if (mIntent.extras != null) {
                // If extras exist but hold no "checked" key, this becomes null: no radio is
                // checked, entity stays null and requestMinuteWater returns early. Without extras
                // the default precipitation layer stays selected.
                checked = mIntent.extras!!.getString("checked")

                if (TextUtils.equals(checked, "checked_water")) {
                    waterRadio!!.isChecked = true
                    entity = waterEntity
                } else if (TextUtils.equals(checked, "checked_temp")) {
                    tempRadio!!.isChecked = true
                    entity = tempEntity
                } else if (TextUtils.equals(checked, "checked_wind")) {
                    windRadio!!.isChecked = true
                    entity = windEntity
                } else if (TextUtils.equals(checked, "checked_humidity")) {
                    humidityRadio!!.isChecked = true
                    entity = humidityEntity
                }
            }
        }
    }

    private fun initListener() {
        // seekBar must already be taken from minWaterSeekView, which onCreate does just before
        // calling this.
        seekBar!!.setOnSeekBarChangeListener(mSeekBarListener)
        backView!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        ivSeekbarStatus!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_refresh)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_plus)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_minus)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        location!!.setOnClickListener { view ->
            Tracker.onClick(view)
            // Rapid repeat taps are dropped before the permission check.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            LyStatisticHelper.minuteClick(detailAddress, "0")
            RegularPermissionDialog.instance.checkLocationPermission(this, object : PermissionCallback {
                override fun onPermissionSuccess() {
                    startLocation()
                }

                override fun onShowDialog(view: View?) {
                }

            })
        }
        // Switching layers repoints entity, rebuilds the time labels, and then either requests
        // precipitation or hides its description marker.
        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            Tracker.onCheckedChanged(group, checkedId)
            if (checkedId == R.id.weather_graphic_radio_water) {//降水
                LyStatisticHelper.minuteClick("降水", "5")
                checked = "checked_water"
                entity = waterEntity
                setWaterSeekView()
                requestMinuteWater()
            } else if (checkedId == R.id.weather_graphic_radio_wendu) {//温度
                LyStatisticHelper.minuteClick("温度", "5")
                checked = "checked_temp"
                entity = tempEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()
            } else if (checkedId == R.id.weather_graphic_radio_fengsu) {//风速风向
                LyStatisticHelper.minuteClick("风力", "5")
                checked = "checked_wind"
                entity = windEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()
            } else if (checkedId == R.id.weather_graphic_radio_shidu) {//湿度
                LyStatisticHelper.minuteClick("湿度", "5")
                checked = "checked_humidity"
                entity = humidityEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()
            }
            // resumeWaterAnim reads the index from the seek view and does nothing if the new layer
            // has no images. mCurIndex is then reset to 0, so the next tick starts the new layer
            // from its first frame.
            resumeWaterAnim()
            mCurIndex = 0
            setTitle(detailAddress, false)
        }
    }


    /**
     * 初始化高德地图
     */
    private fun initMap() {
        // Runs once; everything after it needs aMap to be non-null.
        if (null == aMap) {
            aMap = mapView!!.map
            if (aMap != null) {
                aMap!!.setTrafficEnabled(false)
            }
            if (aMap != null) {
                aMap!!.showBuildings(false)
            }
            initMapConfig()
            // The !! throws if the city info supplied a null coordinate.
            mLocationLat = NumberRounder.parseAndRound(mCurLatitude!!)
            mLocationLon = NumberRounder.parseAndRound(mCurLongitude!!)


            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {
                // The pan is posted to the MapView so it runs after the view is laid out; zoom is
                // reset to originalZoom after the pan.
                mapView!!.post(Runnable {
                    aMap?.run {
                        val latitude = mCurLatitude!!.toDouble()
                        val longitude = mCurLongitude!!.toDouble()
                        animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(latitude, longitude))))
                        moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
                    }
                })
            }
        }
    }

    /**
     * Returns the point unchanged; every camera pan in this class goes through it.
     */
    private fun getCameraLocation(location: LatLng): LatLng {
        return location
    }

    //初始化 AMap 对象
    private fun initMapConfig() {
        // Registering this class as the LocationSource and enabling the location layer is what
        // leads AMap to call activate, which creates the location client in init().
        aMap!!.setLocationSource(this) //设置定位监听
        aMap!!.uiSettings.isMyLocationButtonEnabled = false //设置默认定位按钮是否显示
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.isMyLocationEnabled = true //设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))

        setupLocationStyle()

        aMap!!.setOnCameraChangeListener(CameraZoomListener())
    }

    /**
     * Not an inner class, so it can reach only the companion's lastZoom and no instance state.
     */
    class CameraZoomListener : AMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition) {

        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            lastZoom = cameraPosition.zoom
        }
    }

    /**
     * 设置《CircleOptions options》添加圆形的时候 Fill，Stroke 圆环颜色
     */
    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(layoutInflater.inflate(R.layout.ts_location_circle_layout, null)))
        // 自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR)
        myLocationStyle.strokeColor(STROKE_COLOR)
        // 设置定位蓝点的Style
        aMap!!.setMyLocationStyle(myLocationStyle)
    }

    /**
     * 设置点击事件监听器
     */
    private fun setClickListener() {
        // Clears the description, moves the click marker to the tapped point, pans there, then
        // requests precipitation (only on that layer) and geocodes the new title.
        aMap!!.setOnMapClickListener(AMap.OnMapClickListener {
            LyStatisticHelper.minuteClick(detailAddress, "2")
            if (it == null) {
                return@OnMapClickListener
            }
            if (aMap == null) {
                return@OnMapClickListener
            }
            showClickMarker = true

            //提交新位置 重新获取数据
            closeWaterDescriptionDialog()
            mCurLongitude = "" + it.longitude

            mCurLatitude = "" + it.latitude

            mClickMarker?.remove()

            setClickMarkerOption(it)
            drawClickMarker()
            //移动标记 跟随镜头
            val cameraUpdate = CameraUpdateFactory.changeLatLng(getCameraLocation(it))
            aMap!!.animateCamera(cameraUpdate)
            requestMinuteWater()
            getLocationAddress(mCurLongitude, mCurLatitude)
        })
        val geocodeSearchManager = GeocodeSearchManager.getInstance()!!
        // Geocoding results replace the title, and through setTitle they also update
        // detailAddress.
        geocodeSearchManager.setGeocodeListener(this) { addr ->
            if (tvDetailAddress != null)
                setTitle(addr, false)
        }
    }

    /**
     * 移动 clickMarker 的位置
     */
    private fun setClickMarkerOption(latLng: LatLng) {
        // The options and the decoded icon are built once and reused; later calls only move the
        // position.
        if (mClickMarkerOption == null) {
            mClickMarkerOption = MarkerOptions()
            mClickMarkerOption!!.draggable(false)
            val bitmap = BitmapFactory.decodeResource(this@LyWeatherGraphicActivity.resources, R.mipmap.ts_ic_map_marker)
            mClickMarkerOption!!.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
        mClickMarkerOption!!.position(latLng)
    }

    /**
     * 画出当前位置上的 marker
     */
    private fun drawLocationMarker() {
        // After a location fix showClickMarker is false, so the tapped-point marker is taken down
        // along with the old location marker.
        if (!showClickMarker) {
            mClickMarker?.remove()
        }
        mLocationMarker?.remove()
        if (markerOption == null) {
            markerOption = MarkerOptions()
            markerOption!!.draggable(true)
            markerOption!!.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ts_min_water_current_location_bg)))
        }
        markerOption!!.position(LatLng(mLocationLat, mLocationLon))
        mLocationMarker = aMap!!.addMarker(markerOption)
    }

    /**
     * Does nothing while mClickMarkerOption is null, which onLocationChanged sets, so no click
     * marker is redrawn after a fix until the next tap.
     */
    private fun drawClickMarker() {
        mClickMarkerOption?.run {
            mClickMarker = aMap!!.addMarker(this)
        }
    }

    override fun setMapShowerImagesData(data: MutableList<LyMapImageEntity>?) {
    }

    /**
     * Missing data shows a "no data" description at the current point, provided one is known.
     */
    override fun setMinWaterData(entity: TsWaterEntity?, showMarker: Boolean) {
        if (entity == null || TextUtils.isEmpty(entity.description) || entity.location == null) {
            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {
                showWaterDescription(detailAddress, "当前城市暂无分钟级降水数据，请重新定位")
            }
            return
        }
        val location = entity.location!!//location 为纬度，经度
        // Element 0 is treated as latitude and element 1 as longitude; the current point is moved
        // to the point the data returned.
        mCurLatitude = location[0].toDouble().toString()
        mCurLongitude = location[1].toDouble().toString()
        aMap?.run {
            animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(location[0].toDouble(), location[1].toDouble()))))
        }

        // With showMarker the description is titled with the selected city's name, which must be
        // non-null here; otherwise it uses the last geocoded address. Both paths wait 500 ms
        // before showing it.
        if (showMarker) {
            showClickMarker = true
            setClickMarkerOption(LatLng(location[0].toDouble(), location[1].toDouble()))
            drawClickMarker()
            Handler().postDelayed({
                showWaterDescription(currentSelectCityInfo!!.cityName, entity.description)
            }, 500)
        } else {
            Handler().postDelayed({
                showWaterDescription(detailAddress, entity.description)
            }, 500)
        }
    }

    /**
     * 显示降雨点的提示文案框
     */
    private var canShowWaterMarker = false
    /**
     * Sets canShowWaterMarker so showWaterDescriptionDialog, and the redraw at frame 0, may add
     * the marker. The inflated layout is rendered into the marker icon.
     */
    private fun showWaterDescription(addr: String?, desc: String?) {
        canShowWaterMarker = true
        val layout = LayoutInflater.from(this).inflate(R.layout.ly_weather_graphic_water_description_layout, null)
        val tvAddr = layout.findViewById<TextView>(R.id.water_description_address)!!
        tvAddr.text = addr
        if (isFontSize) {
            tvAddr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        }
        val tvDesc = layout.findViewById<TextView>(R.id.water_description_content)!!
        tvDesc.text = desc
        initWaterMarkerOption(layout)
        showWaterDescriptionDialog()
    }

    /**
     * The marker is added only once its options exist, while the precipitation layer is selected,
     * and only if it has not been closed since it was last built.
     */
    private fun showWaterDescriptionDialog() {
        if (aMap == null || null == mWaterMarkerOption) {
            return
        }
        if (!TextUtils.equals(checked, "checked_water")) {
            return
        }
        if (!canShowWaterMarker) {
            return
        }
        mWaterMarker = aMap!!.addMarker(mWaterMarkerOption)
        mWaterMarker?.isClickable = false
    }

    /**
     * 关闭分钟级降水数据框
     */
    private fun closeWaterDescriptionDialog() {
        // Clearing the flag keeps the frame-0 redraw in drawAllOverlay from bringing the marker
        // back.
        if (mWaterMarker != null) {
            mWaterMarker!!.remove()
        }
        canShowWaterMarker = false
    }

    /**
     * 初始化 降水点弹窗显示信息的 Marker
     */
    private fun initWaterMarkerOption(view: View) {
        // The marker sits at the current point as it stands when the description is built.
        if (mWaterMarkerOption == null)
            mWaterMarkerOption = MarkerOptions()
                    .draggable(false)
        mWaterMarkerOption!!.icon(BitmapDescriptorFactory.fromView(view))
        mWaterMarkerOption!!.position(LatLng(mCurLatitude!!.toDouble(), mCurLongitude!!.toDouble()))
    }

    /**
     * The wind, t2m and rh2m lists become the wind, temperature and humidity frames; every frame
     * shares the bounds sent with the data.
     */
    override fun setGraphicData(data: TsGraphicBean?) {
        TsLoadingProgressDialog.dismissProgressDialog()
        if (data == null) return
        val humidityImages = mutableListOf<TsMinutelyShowerImages.ImagesBean>()
        val tempImages = mutableListOf<TsMinutelyShowerImages.ImagesBean>()
        val windImages = mutableListOf<TsMinutelyShowerImages.ImagesBean>()

        data.windList.forEach { img ->
            val time = "" + img.time
            windImages.add(assembleBean(data, time, img.url))
        }
        data.t2mList.forEach { img ->
            val time = "" + img.time
            tempImages.add(assembleBean(data, time, img.url))
        }
        data.rh2mList.forEach { img ->
            val time = "" + img.time
            humidityImages.add(assembleBean(data, time, img.url))
        }
        humidityEntity.images = humidityImages
        tempEntity.images = tempImages
        windEntity.images = windImages

        //请求完数据自动播放
        if (first && !TextUtils.equals(checked, "checked_water")) {
            resumeWaterAnim()
            first = false
        }
        if (!TextUtils.equals(checked, "checked_water")) {
            setGraphicSeekView()
        }
    }

    /**
     * Copies the shared bounds as doubles and parses the time with `pattern` into the frame's
     * date.
     */
    private fun assembleBean(imgs: TsGraphicBean, time: String, url: String): TsMinutelyShowerImages.ImagesBean {
        val bean = TsMinutelyShowerImages.ImagesBean()
        bean.lat1 = imgs.lat1.toDouble()
        bean.lat2 = imgs.lat2.toDouble()
        bean.lng1 = imgs.lng1.toDouble()
        bean.lng2 = imgs.lng2.toDouble()
        bean.url = url
        bean.date = TimeUtils.parseDate(time, pattern)
        return bean
    }

    /**
     * Replaces waterEntity outright. On refreshes after the first one it resets the time labels
     * and shows a success toast.
     */
    override fun setMinutelyShowerImagesData(data: TsMinutelyShowerImages?) {
        val resources: Resources? = this.resources
        TsLoadingProgressDialog.dismissProgressDialog()
        if (data == null) return
        waterEntity = data
        if (!firstRefreshFlag) {
            minWaterSeekView?.run {
                setDefaultTimeStrings()
                if (resources != null) {
                    ToastUtils3.show(resources.getString(R.string.xt_water_refresh_success))
                }
            }
        }
        firstRefreshFlag = false
        //请求完数据自动播放
        if (first && TextUtils.equals(checked, "checked_water")) {
            entity = waterEntity
            resumeWaterAnim()
            first = false
        }
        // Because waterEntity is a new object, entity has to be repointed here, or the player
        // keeps the old frames.
        if (TextUtils.equals("checked_water", checked)) {
            entity = waterEntity
            setWaterSeekView()
        }
    }

    /**
     * With fewer than 6 images there is one label per image, counting hours up from the first:
     * three images starting at hour 22 give 22, 23 and 24 with no wrap. Otherwise there are five
     * evenly spaced labels. Example: first hour 8 and last hour 20 give start 7 and end 20;
     * ceil(13/4) = 4 and 7 + 16 = 23 ≤ 24, so the labels are 7, 11, 15, 19 and 23.
     */
    fun setGraphicSeekView() {
        if (entity == null) return
        val images = entity!!.images
        if (images == null || images.isEmpty()) {
            return
        }
        minWaterSeekView!!.setInterval(images.size)
        var startTime = TimeUtils.getHour(images[0].date)
        if (images.size < 6) {
            val timeStr = Array<String?>(images.size) { "" }
            timeStr[0] = "${startTime}时"
            for (i in 1 until timeStr.size) {
                timeStr[i] = (startTime + i).toString() + "时"
            }
            minWaterSeekView!!.setDatas(timeStr)
            return
        }
        // The labels start one hour before the first image, clamped at 0.
        if (--startTime < 0) {
            startTime = 0
        }
        val tempEnd = TimeUtils.getHour(images[images.size - 1].date)
        val endTime = if (tempEnd > 24) 24 else tempEnd
        var space = ceil((endTime - startTime) / 4.toDouble()).toInt()
        // 最后一个刻度不超过24时
        if (startTime + space * 4 > 24) {
            space--
        }
        // Space is not positive when the last hour is not after the start, for example first hour
        // 22 and last hour 3 (start 21, ceil(-18/4) = -4); the default labels are used then.
        if (space <= 0) {
            minWaterSeekView!!.setDefaultTimeStrings()
        } else {
            val timeStr = arrayOf<String?>(
                    startTime.toString() + "时",
                    (startTime + space).toString() + "时",
                    (startTime + space * 2).toString() + "时",
                    (startTime + space * 3).toString() + "时",
                    (startTime + space * 4).toString() + "时"
            )
            minWaterSeekView!!.setDatas(timeStr)
        }
    }

    /**
     * 设置进度条显示的时间
     */
    private fun setWaterSeekView() {
        // Precipitation always uses the default labels; only the number of steps follows the image
        // count.
        minWaterSeekView!!.setDefaultTimeStrings()

        waterEntity.images?.let { images ->
            if (images.isNotEmpty()) {
                minWaterSeekView!!.setInterval(waterEntity.images.size)
            }
        }
    }

    /**
     * Sends frame 0 and resets mCurIndex when the index is negative or past the current list.
     * Nothing is sent once mChildHandler has been cleared in onDestroy.
     */
    private fun sendUpdate(curIndex: Int) {
        var realIndex = 0
        if (curIndex >= 0) {
            val images = entity?.images
            if (images != null && curIndex < images.size) {
                realIndex = curIndex
            } else {
                mCurIndex = 0
            }
        } else {
            mCurIndex = 0
        }
        if (mChildHandler != null) {
            val msg = Message()
            msg.what = MSG_UPDATE
            msg.obj = realIndex
            mChildHandler!!.sendMessage(msg)
        }
    }

    /**
     * 在子线程中根据index准备覆盖物并更新进度
     */
    private fun optionData(curIndex: Int) {
        // Runs on the worker thread. mHandleMarker is set first so the timer holds off; if the
        // activity is paused it is cleared again and the frame is dropped.
        mHandleMarker = true
        if (!isResume) {
            mHandleMarker = false
            return
        }
        try {
            drawAllOverlay(curIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The seek bar follows the frame only during playback; while paused, the user's drag is
        // already the source of the index.
        if (isPlay) {
            minWaterSeekView?.run {
                setProgress(curIndex)
                val curSelectIndex = curIndex
                if (curSelectIndex >= mIndexSize) {
                    isPlay = true
                    isPause = false
                }
            }
        }

    }

    override fun killMyself() {
        finish()
    }

    /**
     * 根据index，绘制覆盖物
     */
    private fun drawAllOverlay(curIndex: Int) {
        // Bitmaps load here, off the main thread. Unless the ConfigHelper flag is on, the URL gets
        // a resize suffix; if that load throws, the plain URL is tried.
        if (entity != null && entity!!.images != null && entity!!.images.isNotEmpty()) {
            if (entity!!.images.size > curIndex) {
                val image = entity!!.images[curIndex]

                image?.run { //当前图片 绘制覆盖物
                    val bitmap: Bitmap? = try {
                        val isAoytysFlag = ConfigHelper.isAoytysEnabled()
                        val temp_url: String = if (isAoytysFlag) {
                            url
                        } else {
                            "${url}?x-oss-process=image/resize,l_200,m_lfit"
                        }
                        BitmapLoader.loadBitmap(this@LyWeatherGraphicActivity, temp_url)

                    } catch (e: Exception) {
                        BitmapLoader.loadBitmap(this@LyWeatherGraphicActivity, url)
                    }
                    // If no bitmap is produced, mGroundOverlayOptions still holds the previous
                    // frame's options, and the main-thread step below adds that image again.
                    bitmap?.run {
                        val builder = LatLngBounds.Builder()
                        val image_url_north_latlng = LatLng(image.lat1, image.lng1)
                        val image_url_south_latlng = LatLng(image.lat2, image.lng2)
                        // The builder takes the two corners in either order, and a transparency of
                        // 0 keeps the image fully opaque.
                        builder.include(image_url_north_latlng).include(image_url_south_latlng)
                        val latlngBounds = builder.build()
                        val red_alpha_color = 0

                        mGroundOverlayOptions = GroundOverlayOptions()
                        mGroundOverlayOptions!!.anchor(0.5f, 0.5f)
                                .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .transparency(red_alpha_color.toFloat())
                                .positionFromBounds(latlngBounds)
                    }
                }
            }
        }
        // Map changes are posted to the main thread. At frame 0 the map is cleared, removing every
        // overlay and marker, and the click marker, location marker and description are then
        // redrawn. The new overlay is added before the previous one is removed, so no frame is
        // left without one.
        post(Runnable {
            try {
                val map = aMap
                map?.run {
                    if (curIndex == 0) {
                        map.clear()
                    }
                    var groundOverlay: GroundOverlay? = null

                    if (null != mGroundOverlayOptions) {
                        groundOverlay = addGroundOverlay(mGroundOverlayOptions)
                    }
                    if (null != lastGroundOverlay) {
                        lastGroundOverlay?.remove()
                        lastGroundOverlay?.destroy()
                    }

                    if (null != groundOverlay) {
                        lastGroundOverlay = groundOverlay
                    }
                    if (curIndex == 0) {
                        if (showClickMarker) {
                            drawClickMarker()
                        }
                        drawLocationMarker()
                        showWaterDescriptionDialog()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("dkk", "error = ${e.message}")
            }
            // Clearing this only after the swap is what lets the timer send the next frame.
            mHandleMarker = false

        })

    }

    var lastGroundOverlay: GroundOverlay? = null
    /**
     * True when no layer is chosen or the chosen layer has no frames.
     */
    private fun isEmpty(): Boolean = !(entity != null && entity!!.images != null && entity!!.images.isNotEmpty())

    /**
     * 暂停播放
     */
    private fun pauseWaterAnim() {
        // Stops the tick loop and shows the play icon; preStatus is left as it was.
        isPlay = false
        isPause = true
        Glide.with(getActivity()).load(R.mipmap.ts_ic_water_play).into(ivSeekbarStatus!!)
        if (countDownTimer != null) {
            stopTimer()
        }
    }

    /**
     * Continues from the seek view's current index rather than from mCurIndex.
     */
    private fun resumeWaterAnim() {
        if (isEmpty()) {
            return
        }
        try {
            mCurIndex = minWaterSeekView!!.progressIndex
            isPlay = true
            ivSeekbarStatus!!.setImageResource(R.mipmap.ts_ic_water_pause)
            if (countDownTimer != null) {
                startTimer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(view: View) {
        Tracker.onClick(view)
        val id = view.id
        if (id == R.id.weather_graphic_back) {//返回
            LyStatisticHelper.backClick("gram_page")
            finish()
        } else if (id == R.id.weather_graphic_refresh) {//刷新
            LyStatisticHelper.minuteClick(detailAddress, "1")
            requestRefreshData(true)
            requestMinuteWater()
        } else if (id == R.id.weather_graphic_iv_seekbar_status) {
            // Starting from a stopped state (isPause false) replays from frame 0; after a pause it
            // continues. showImage starts the timer only when the layer has images.
            if (!isPlay) {
                ivSeekbarStatus!!.setImageResource(R.mipmap.ts_ic_water_pause)
                isPlay = true
                if (!isPause) {
                    mCurIndex = 0
                }
                preStatus = true
                showImage()
            } else {
                // After onDestroy has cleared the timer, pausing is ignored.
                if (countDownTimer == null)
                    return
                isPause = true
                ivSeekbarStatus!!.setImageResource(R.mipmap.ts_ic_water_play)
                isPlay = false
                preStatus = false
                stopTimer()
            }
        } else if (id == R.id.weather_graphic_plus) {
            LyStatisticHelper.minuteClick(detailAddress, "3")
            aMap!!.animateCamera(CameraUpdateFactory.zoomIn())
        } else if (id == R.id.weather_graphic_minus) {
            LyStatisticHelper.minuteClick(detailAddress, "4")
            aMap!!.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must receive the activity lifecycle calls; this class forwards onCreate,
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView!!.onCreate(savedInstanceState)
        tvDetailAddress!!.run {
            setSelectColor(true)
            setContentGravity(Gravity.CENTER)
        }

        seekBar = minWaterSeekView!!.seekBar
        initListener()
        // 6000 / 25 = 240 ms per frame.
        intervalTime = totalTime / mIndexSize
        minWaterSeekView!!.setInterval(mIndexSize)
        mHandlerThread = PrefixedHandlerThread("water_detail_activity", "\u200bcom.module.meteorogram.activity.LyWeatherGraphicActivity")
        // The thread must be started before its looper is read to build mChildHandler below.
        ThreadNameHelper.setThreadName(mHandlerThread!!, "\u200bcom.module.meteorogram.activity.LyWeatherGraphicActivity").start()
        mChildHandler = object : Handler(mHandlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Each MSG_UPDATE carries the frame index boxed in obj.
                if (msg.what == MSG_UPDATE) {
                    val curIndex = msg.obj as Int
                    optionData(curIndex)
                }
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setColor(this, resources.getColor(R.color.app_theme_bg_color), 0)
        ImmersiveUtils.setStatusBarDarkFont(this, true, isUseFullScreenMode)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
        ToastUtils3.show(message)
    }

    override fun launchActivity(intent: Intent) {
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_weather_graphic
    }

    override fun onDestroy() {
        // Teardown stops the worker thread and drops its queued frames. It also removes the timer
        // and waterRunnable from the shared main handler, because that handler outlives this
        // instance.
        mapView?.onDestroy()
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mHandlerThread!!.quitSafely()
        } else {
            mHandlerThread!!.quit()
        }
        mHandlerThread = null
        if (mChildHandler != null) {
            mChildHandler?.removeCallbacksAndMessages(null)
            mChildHandler = null
        }

        if (countDownTimer != null) {
            stopTimer()
            // Once this is null, startTimer, showImage and the pause button do nothing.
            countDownTimer = null
        }
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient = null
        }
        removeCallbacks(waterRunnable)
        markerOption = null
        mListener = null
        mLocationOption = null
        mClickMarkerOption = null
        aMap?.run {
            clear()
            aMap = null
        }


    }

    /**
     * 收到定位后，移动地图并更新当前位置的 marker
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
        // Handles a fix only while the location source is active and the map exists; errorCode 0
        // means success. The client is stopped after each result, so each request yields a single
        // fix.
        if (mListener != null && aMap != null) {
            if (aMapLocation.errorCode == 0) {
                closeWaterDescriptionDialog()
                // Clearing the click options, together with showClickMarker = false below, removes
                // the tapped-point marker and keeps it from being redrawn.
                mClickMarkerOption = null
                mLocationClient!!.stopLocation()
                // The camera pans only when the fix differs from the last known location after
                // rounding; the zoom is reset either way.
                if (isRefreshLocation(aMapLocation.latitude, aMapLocation.longitude, mLocationLat, mLocationLon)) {
                    aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(aMapLocation.latitude, aMapLocation.longitude))))
                }
                aMap!!.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
                mCurLongitude = "" + aMapLocation.longitude
                mCurLatitude = "" + aMapLocation.latitude
                mLocationLat = aMapLocation.latitude
                mLocationLon = aMapLocation.longitude
                showClickMarker = false
                requestMinuteWater()
                drawLocationMarker()
                getLocationAddress(mCurLongitude, mCurLatitude)
            } else {
                mLocationClient!!.stopLocation()
                Log.e("AmapErr", "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo)
                if (resources != null) {
                    ToastUtils3.show(resources.getString(R.string.xt_water_location_failed))
                }
            }
        }
    }

    /**
     * AMap calls this once the location layer is enabled; it stores the listener that
     * onLocationChanged requires and creates the client.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        init()
    }

    override fun deactivate() {
    }

    /**
     * 判断选择位置是否产生偏移
     * @param firstLat 选择位置的纬度
     * @param firstLon 选择位置的经度
     * @param secondLat 上次位置的纬度
     * @param secondLon 上次位置的经度
     */
    fun isRefreshLocation(firstLat: Double, firstLon: Double, secondLat: Double, secondLon: Double): Boolean {
        // Rounds all four values with NumberRounder.roundToOneDecimal and reports a change if
        // either rounded coordinate differs, so small jitter between fixes does not re-pan the
        // camera.
        val last_latitude = NumberRounder.roundToOneDecimal(firstLat)
        val last_longitude = NumberRounder.roundToOneDecimal(firstLon)
        val last_mlati = NumberRounder.roundToOneDecimal(secondLat)
        val last_mlong = NumberRounder.roundToOneDecimal(secondLon)
        return last_latitude != last_mlati || last_longitude != last_mlong
    }

    private fun init() {
        if (mLocationClient == null) {
            try {
                // The privacy consent calls are made before the client is constructed, as the AMap
                // location SDK requires.
                AMapLocationClient.updatePrivacyShow(this, true, true)
                AMapLocationClient.updatePrivacyAgree(this, true)
                mLocationClient = AMapLocationClient(this)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption!!.isOnceLocationLatest = true
            //设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
        }
    }

    /**
     * 开始定时任务
     */
    private fun startTimer() {
        // The runnable reposts itself, so removing any pending copy before posting keeps a single
        // loop running.
        removeCallbacks(countDownTimer)
        post(countDownTimer)
    }

    /**
     * 结束定时任务
     */
    private fun stopTimer() {
        // Removing the pending tick ends the loop, since only a running tick posts the next one.
        removeCallbacks(countDownTimer)
    }

    override fun onResume() {
        super.onResume()
        LyStatistic.onViewPageStart("minute_page")
        LyPageId.getInstance().pageId = "minute_page"
        mapView!!.onResume()
        // Re-enables frame drawing in optionData and restarts the loop if playback was on.
        isResume = true
        showImage()
    }

    override fun onPause() {
        super.onPause()
        LyStatistic.onViewPageEnd("minute_page", LyPageId.getInstance().lastPageId)
        mapView!!.onPause()
        // Frames already queued on the worker thread are dropped by optionData once this is false.
        isResume = false
        stopTimer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView!!.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showImage() {
        // Does nothing while no layer is chosen; starts the loop only when the layer has an image
        // list and playback is on.
        entity?.let { it.images != null && isPlay }?.let { isShow ->
            if (isShow) {
                countDownTimer?.run {
                    startTimer()
                }
                Logger.log("lpb", "-->showImage()")
            }
        }
    }

    /**
     * Clears the request flag, and resumes playback only if it was playing before the last pause.
     */
    var waterRunnable: Runnable = Runnable {
        mIsRequest = false
        if (preStatus) {
            resumeWaterAnim()
        }
    }
}
