/*
 * Turns a successful location fix into a saved positioned city, and decides which
 * location-permission prompt to show on the home page. dealLocationSuccess caches the coordinates
 * and calls requestAreaCode, which fetches packed area-code data, unpacks and parses it, then
 * hands it to parseAreaCode. parseAreaCode builds an AttentionCityEntity, posts a city-change
 * event, saves the city, publishes it on weatherData and sends the position uploads. checkLocation
 * combines the coarse-location permission, whether a city exists and a day-interval throttle kept
 * in MmkvStore to either post LiveData signals or open dialogs whose callbacks post more signals.
 * Observers read every result through the LiveData fields.
 */
package com.dallelor.weather.main.vpfragment.vm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.comm.common_sdk.base.response.TsAreaCodeResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.google.gson.Gson
import com.dallelor.main.app.LyMainApp
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.EditCityServerDelegateSub
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import unnamed.ConfigHelper
import unnamed.CachedAppSettings
import unnamed.CityRepository
import unnamed.DayDetailNavigator
import unnamed.DialogListener
import unnamed.EventTracker
import unnamed.LbsCache
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.PermissionHelper
import unnamed.RetrofitManager
import unnamed.ServiceLocator
import unnamed.SettingsManager
import unnamed.StringCodec2
import unnamed.TimeUtils
import unnamed.HomeWeatherApi
import unnamed.WeatherRequester

class LyLocationModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "LocalCityModel"

        val gson: Gson
            get() = mGson

        private val mGson = Gson()
    }

    /**
     * Only read by the onRefused callback in showPermission3days; while it is null, that callback
     * does nothing.
     */
    var activity: FragmentActivity? = null

    /**
     * Posted "0" when checkLocation skips a dialog because the interval has not passed, and "1" on
     * cancel, "2" on grant or "3" on deny from addAndShowPermissionDialog.
     */
    var selectData = MutableLiveData<String>()
    /**
     * True when no prompt is needed or the interval has not passed; false when permission is
     * missing but a city already exists.
     */
    var skipLocationData = MutableLiveData<Boolean>()
    /**
     * Posted an empty string when permission is granted but there is no city, or when the
     * permission dialog is refused.
     */
    var locationData = MutableLiveData<String>()
    /**
     * Carries the status passed to addAndShowPermissionDialog, or "refuse" from checkLocation.
     */
    var uiData = MutableLiveData<String>()
    /**
     * Receives the new positioned city on success and null on any failure in requestAreaCode.
     */
    var weatherData = MutableLiveData<AttentionCityEntity>()


    /**
     * 判断本地时间与需要判定弹窗的时间的差是否超过 days 天 弹过第一次后，每累计大于 days 天的时间 允许弹一次，如果大于 days 天，则返回 true 否则 false
     */
    private fun checkIntervalDay(): Boolean {
        //之前没有准入弹窗，则可以直接返回true
        val theDay =
            MmkvStore.default.getLong("STEWARD_HOME_UNLOCATION_DIALOG", 0L)
        // The default 0 means no dialog time has been recorded yet, so the first check always
        // passes; checkLocation writes this timestamp just before prompting.
        if (theDay == 0L) {
            return true
        }
        val curTime = System.currentTimeMillis()
        val days = ConfigHelper.getDialogUnlocalCityIntervalDays()
        return TimeUtils.isOverInterval(curTime, theDay, days)
    }

    @SuppressLint("CheckResult")
    private fun parseAreaCode(
        cityInfo: OsLocationCityInfo?,
        responseContent: TsAreaCodeResponse?
    ) {
        if (cityInfo == null) {
            return
        }

        val attentionCityEntity = AttentionCityEntity()
        // Area codes and the city type are only filled when a response is given; requestAreaCode
        // never passes null here.
        if (responseContent != null) {
            attentionCityEntity.areaCode = responseContent.areaCode
            attentionCityEntity.parentAreaCode = responseContent.parentAreaCode
            attentionCityEntity.setCityType(4)
        }
        attentionCityEntity.insertFrom = 0
        attentionCityEntity.setIsPosition(1)
        attentionCityEntity.district = cityInfo.district
        attentionCityEntity.city = cityInfo.city
        attentionCityEntity.setReset(cityInfo.isReset)
        // The display name uses the district, not the city.
        attentionCityEntity.cityName = cityInfo.district
        // Uses the first non-empty value of aoiName, poiName and street; for example, an empty
        // aoiName and poiName "P" give "P".
        attentionCityEntity.detailAddress = if (!TextUtils.isEmpty(cityInfo.aoiName)) {
            cityInfo.aoiName
        } else if (!TextUtils.isEmpty(cityInfo.poiName)) {
            cityInfo.poiName
        } else {
            cityInfo.street
        }

        EventTracker.onShutdown()
        //发布城市已更新的消息
        if (responseContent != null) {
            // The !! on areaCode and city throws when either is null; the exception reaches the
            // catch in requestAreaCode, so the city is not saved and weatherData gets null.
            EventBus.getDefault()
                .post(TsLocationCityChangeEvent(responseContent.areaCode!!, cityInfo.city!!))
        }

        // Saving comes before publishing and uploading, so observers and the reports see a city
        // that is already stored.
        CityRepository.getInstance().saveCity(attentionCityEntity)
        weatherData.postValue(attentionCityEntity)

        // 要上传的定位信息：省、市、区加上 aoi、poi 或 street 中的一个
        var positionArea: String
        // Same fallback order as detailAddress, appended to province, city and district; for
        // example, "A", "B", "C" and aoiName "D" give "ABCD".
        if (!TextUtils.isEmpty(cityInfo.aoiName)) {
            positionArea = cityInfo.province + cityInfo.city + cityInfo.district + cityInfo.aoiName
            // The chosen detail is cached as the street, and uploadLocation reads it back just
            // after.
            LbsCache.saveStreet(cityInfo.aoiName)
            LbsCache.saveProvince(cityInfo.province)
        } else if (!TextUtils.isEmpty(cityInfo.poiName)) {
            positionArea = cityInfo.province + cityInfo.city + cityInfo.district + cityInfo.poiName
            LbsCache.saveStreet(cityInfo.poiName)
            LbsCache.saveProvince(cityInfo.province)
        } else {
            positionArea =
                cityInfo.province + cityInfo.city + cityInfo.district + cityInfo.street
            LbsCache.saveStreet(cityInfo.street)
            LbsCache.saveProvince(cityInfo.province)
        }

        Log.w("dkkk", "j===>>>>>>>>>>>>>>>> $positionArea")
        //保存数库完成后再上报
        if (ConfigHelper.isAorlEnabled()) {
            // This report depends on the config flag, but uploadLocation below runs either way and
            // limits itself to one send.
            uploadPositionCity(
                attentionCityEntity,
                cityInfo.latitude,
                cityInfo.longitude,
                positionArea
            )
        }
        uploadLocation()
    }

    /**
     * 请求 AreaCode
     */
    private fun requestAreaCode(locationCityInfo: OsLocationCityInfo?) {
        // Launched in viewModelScope, so clearing the view model cancels the request.
        viewModelScope.launch {
            try {
                coroutineScope {
                    try {
                        val mRetrofit =
                            RetrofitManager.getInstance().getRetrofit()!!
                        val apisc = mRetrofit.create(HomeWeatherApi::class.java)
                        val tsBaseResponse = apisc.getAreaCodeByLocation(
                            locationCityInfo?.longitude,
                            locationCityInfo?.latitude
                        )

                        // A null response passes this check, but its data is then null and the
                        // empty check below throws.
                        if (tsBaseResponse != null && !tsBaseResponse.isSuccess) {
                            throw Exception("回调客户端请求areacode失败")
                        }

                        val dkey = tsBaseResponse?.data
                        if (locationCityInfo == null || TextUtils.isEmpty(dkey)) {
                            throw Exception("回调客户端请求areacode失败")
                        }
                        // The response data is packed; it is unpacked first, then parsed into a
                        // TsAreaCodeResponse.
                        val decrypt = StringCodec2.unpack(dkey)

                        val tsAreaCodeResponse =
                            WeatherRequester.parseResponse(
                                LyMainApp.getContext(),
                                decrypt
                            )
                        if (tsAreaCodeResponse == null) {
                            throw Exception("回调客户端请求areacode失败");
                        }
                        parseAreaCode(locationCityInfo, tsAreaCodeResponse)
                    } catch (e: Exception) {
                        // Every failure ends here: an unsuccessful or empty response, a null parse
                        // result, or an exception from parseAreaCode. Posting null tells observers
                        // the attempt has ended.
                        e.printStackTrace()
                        weatherData.postValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Anything thrown outside the inner try is handled the same way.
                weatherData.postValue(null)
            }
        }
    }

    /**
     * 弹出城市权限弹窗，onRefused 回调时打开添加城市弹窗
     */
    private fun showPermission3days(elementContent: String?) {
        // Only onRefused acts; cancelling or opening settings does nothing here.
        SettingsManager.getInstance().showCityPermissionDialog(object : DialogListener {
            override fun clickCancel() {
            }

            override fun onRefused(pageId: String) {
                activity?.run {
                    // The city picker opens on the held activity, with elementContent passed
                    // through unchanged.
                    ServiceLocator.getInstance().getService(EditCityServerDelegateSub::class.java)
                        .showCityPickerDialog(this@run, null, elementContent)
                }
            }

            override fun onOpenSettings(pageId: String) {
            }
        })
    }


    private fun uploadLocation() {
        val hasUploaded = MmkvStore.default.getBoolean("has_upload_location", false)
        if (hasUploaded) return
        // The flag is stored before the request is built, so every later call returns at once,
        // whatever the request result.
        MmkvStore.default.putBoolean("has_upload_location", true)

        val headMap: MutableMap<String, Any> = HashMap()
        // Values come from LbsCache, with missing ones sent as empty strings; parseAreaCode has
        // just stored the street and province.
        headMap["wd"] = LbsCache.lat ?: ""
        headMap["jd"] = LbsCache.lon ?: ""
        headMap["ac"] = LbsCache.areaCode ?: ""
        headMap["pe"] = LbsCache.province ?: ""
        headMap["cy"] = LbsCache.city ?: ""
        headMap["dt"] = LbsCache.district ?: ""
        headMap["st"] = LbsCache.street ?: ""

        val map: MutableMap<String, Any> = HashMap()
        // The body wraps the fields under "g" and adds "t" set to 1.
        map["g"] = headMap
        map["t"] = 1
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            mGson.toJson(map)
        )

        // The response is not read; errors are only printed.
        viewModelScope.launch {
            try {
                coroutineScope {
                    try {
                        val mRetrofit =
                            RetrofitManager.getInstance().getRetrofit()!!
                        val apisc = mRetrofit.create(HomeWeatherApi::class.java)
                        val tsBaseResponse = apisc.uploadPosition(requestBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadPositionCity(
        positionCity: AttentionCityEntity?,
        latitude: String?,
        longitude: String?,
        positionArea: String
    ) {
        Logger.instance.log("", "uploadPositionCity")

        // parseAreaCode always passes a non-null entity.
        if (positionCity == null) {
            return
        }

        val headMap: MutableMap<String, Any> = HashMap()
        // The !! throws when a coordinate is null; because this runs inside parseAreaCode,
        // requestAreaCode's catch then posts null after the city has already been saved and
        // published.
        headMap["wd"] = latitude!!
        headMap["jd"] = longitude!!
        headMap["ac"] = positionCity.areaCode
        headMap["pos"] = positionArea
        // Unlike uploadLocation, this body is the flat field map with no wrapper.
        val requestBody = RequestBody.create(
            "application/json;charset=utf-8".toMediaTypeOrNull(),
            mGson.toJson(headMap)
        )

        viewModelScope.launch {
            try {
                coroutineScope {
                    try {
                        val mRetrofit =
                            RetrofitManager.getInstance().getRetrofit()!!
                        val apisc = mRetrofit.create(HomeWeatherApi::class.java)
                        val tsBaseResponse = apisc.reportPosition(requestBody)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据 status 弹出定位权限弹窗
     * @param status 弹窗状态
     * @param isNeedAdd 为 true 时使用 requestPermissionDialog，否则使用 showPermissionDialogSilently
     * @param isNeedSelectCity 回调时是否通知选择城市
     */
    fun addAndShowPermissionDialog(
        fragment: Fragment,
        status: String,
        isNeedAdd: Boolean,
        isNeedSelectCity: Boolean = true
    ) {
        // Posted at once, before the dialog work is deferred through LyMainApp.post.
        uiData.postValue(status)
        LyMainApp.post {
            val permissionDialogListener: DialogListener = object : DialogListener {
                override fun onRefused(pageId: String) {
                    locationData.postValue("")
                }

                override fun onOpenSettings(pageId: String) {
                    // Uses fragment.activity at click time, which can be null if the fragment has
                    // been detached.
                    DayDetailNavigator.openPermissionSettings(fragment.activity)
                }

                override fun onGranted(permissions: MutableList<String>?) {
                    super.onGranted(permissions)
                    // When isNeedSelectCity is false, only the refuse and open-settings callbacks
                    // have any effect.
                    if (isNeedSelectCity) {
                        selectData.postValue("2")
                    }
                }

                override fun clickCancel() {
                    if (isNeedSelectCity) {
                        selectData.postValue("1")
                    }
                }

                override fun onDenied(permissions: MutableList<String>?) {
                    super.onDenied(permissions)
                    if (isNeedSelectCity) {
                        selectData.postValue("3")
                    }
                }
            }
            // isNeedAdd only chooses which SettingsManager method shows the dialog; the listener
            // is the same for both.
            if (isNeedAdd) {
                SettingsManager.getInstance()
                    .requestPermissionDialog(fragment, status, permissionDialogListener)
            } else {
                SettingsManager.getInstance()
                    .showPermissionDialogSilently(fragment, status, permissionDialogListener)
            }
        }
    }

    /**
     * 检查该城市对应的定位权限和是否有定位权限，没有的话弹窗提示开启定位
     * @param hasCity 是否已有城市
     * @param hasLocation 是否已有定位城市
     */
    fun checkLocation(
        fragment: Fragment,
        hasCity: Boolean,
        hasLocation: Boolean,
        elementContent: String?
    ) {
        // Only ACCESS_COARSE_LOCATION is checked.
        val hasPermission = PermissionHelper.getInstance()
            .checkPermission(fragment,Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasPermission) {
            if (!hasCity) {
                //没有城市时，未到弹窗间隔则不重复弹出
                if (!checkIntervalDay()) {
                    // Within the interval, no prompt is shown; observers get "0" and a skip signal
                    // instead.
                    selectData.postValue("0")
                    skipLocationData.postValue(true)
                } else {
                    // The time is recorded before signalling, so a later call within the interval
                    // takes the skip branch above.
                    MmkvStore.default.putLong(
                        "STEWARD_HOME_UNLOCATION_DIALOG",
                        System.currentTimeMillis()
                    )
                    //有权限没城市，弹添加城市"我的"-编辑
                    locationData.postValue("")
                    MmkvStore.default.putBoolean("zx_permsssion_cold", false)
                }
            } else {
                // If a city exists and a located city is already present, nothing is prompted;
                // otherwise the permission counts are set and the city-permission dialog is shown.
                if (hasLocation) {
                    skipLocationData.postValue(true)
                } else {
                    SettingsManager.getInstance().setPermissionCounts(3, 4)
                    showPermission3days(elementContent)
                }
            }
        } else {
            if (!hasCity) {
                //没有城市时，未到弹窗间隔则不重复弹出
                if (!checkIntervalDay()) {
                    selectData.postValue("0")
                    skipLocationData.postValue(true)
                } else {
                    MmkvStore.default.putLong(
                        "STEWARD_HOME_UNLOCATION_DIALOG",
                        System.currentTimeMillis()
                    )
                    //根据之前的权限状态弹出对应的权限弹窗
                    if (MmkvStore.default.getBoolean("app_location_permission_status", false)) {
                        addAndShowPermissionDialog(fragment,"nerver", false)
                    } else {
                        addAndShowPermissionDialog(fragment,"refuse", false)
                    }
                }
            } else {
                // Without permission but with a city, no permission dialog is scheduled; only
                // these two signals are posted.
                uiData.postValue("refuse")
                skipLocationData.postValue(false)
            }
            // Runs on every no-permission path: the skipped-interval case, the case that just
            // scheduled a permission dialog, and the has-city case.
            showPermission3days(elementContent)
        }

    }

    /**
     * Entry point after a location fix; a null fix is ignored and posts nothing.
     */
    fun dealLocationSuccess(locationCityInfo: OsLocationCityInfo?) {
        if (locationCityInfo == null) {
            return
        }
        //更新定位时间
        MmkvStore.default.putLong(
            "last_location_success_time", System.currentTimeMillis()
        )
        CachedAppSettings.getInstance().setCachedLatitude(locationCityInfo.latitude)
        CachedAppSettings.getInstance().setCachedLongitude(locationCityInfo.longitude)
        // The result arrives later on weatherData, either as the saved entity or as null.
        requestAreaCode(locationCityInfo)
    }

}
