/*
 * ViewModel that turns a located city into a stored attention city. dealLocationSuccess records
 * the time and requests an area code by longitude and latitude. The response goes to
 * AreaCodeSubscriber, or to AreaCodeCallbackSubscriber when a callback is passed, and both call
 * parseAreaCode. parseAreaCode saves the location, inserts an AttentionCityEntity into
 * CityDbManager, caches the area code, posts a city-change event and publishes the entity. Each
 * subscription is added to compositeDisposable, which onCleared clears.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.comm.common_sdk.base.response.TsAreaCodeResponse
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import com.service.dbcitys.entity.AttentionCityEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import org.simple.eventbus.EventBus

import unnamed.AreaCodeApi
import unnamed.AreaCodeCallback
import unnamed.CityDbManager
import unnamed.ErrorHandlerFactory
import unnamed.EventTracker
import unnamed.LocationCacheHelper
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.RetrofitManager

class LyWeatherLbsModel(application: Application) : AndroidViewModel(application) {
    var locationSuccessData: MutableLiveData<AttentionCityEntity> = MutableLiveData()
    /**
     * In the shown code it is set only by AreaCodeSubscriber, and only ever to null.
     */
    var locationFailureData: MutableLiveData<String?> = MutableLiveData()

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Clearing disposes any area-code requests still in flight, so their subscribers stop
        // receiving results once the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }


    fun parseAreaCode(osLocationCityInfo: OsLocationCityInfo?, tsAreaCodeResponse: TsAreaCodeResponse?) {
        // With no city info, nothing is saved, inserted or emitted, so neither LiveData fires.
        if (osLocationCityInfo == null) {
            return
        }
        //保存省市区
        LocationCacheHelper.getInstance().saveLocation(
            osLocationCityInfo.province,
            osLocationCityInfo.city,
            osLocationCityInfo.district
        )

        //保存数据
        val attentionCityEntity = AttentionCityEntity()
        // Without a response, the entity keeps its default areaCode, parentAreaCode and cityType
        // but is still inserted and published.
        if (tsAreaCodeResponse != null) {
            //地址码
            attentionCityEntity.areaCode = tsAreaCodeResponse.areaCode
            //地址码
            attentionCityEntity.parentAreaCode = tsAreaCodeResponse.parentAreaCode
            //设置定位的区级数据，类型为区级类型
            attentionCityEntity.cityType = 4
            //缓存定位成功获取的areaCode
            LocationCacheHelper.getInstance().saveAreaCodeInfo(
                tsAreaCodeResponse.areaCode,
                tsAreaCodeResponse.parentAreaCode
            )
        }
        attentionCityEntity.insertFrom = 0
        attentionCityEntity.isPosition = 1
        attentionCityEntity.district = osLocationCityInfo.district
        attentionCityEntity.city = osLocationCityInfo.city
        attentionCityEntity.cityName = osLocationCityInfo.district
        // Takes the first non-empty value among aoiName, poiName and street. For example, with an
        // empty aoiName and a poiName of "Park", the result is "Park".
        attentionCityEntity.detailAddress =
            if (!TextUtils.isEmpty(osLocationCityInfo.aoiName)) {
                osLocationCityInfo.aoiName
            } else if (!TextUtils.isEmpty(osLocationCityInfo.poiName)) {
                osLocationCityInfo.poiName
            } else {
                osLocationCityInfo.street
            }
        // The insert happens before the area code is cached and the event is posted, so the
        // database already holds the entity when listeners react.
        CityDbManager.getInstance().insert(attentionCityEntity)

        EventTracker.onShutdown()

        //缓存地址码
        MmkvStore.getInstance().putString("Location_AreaCode_Key", attentionCityEntity.areaCode)

        //定位区级成功再返回areaCode,通知天气更新相关
        if (tsAreaCodeResponse != null) {
            // Posted only when a response exists, after the database insert and before
            // locationSuccessData is set.
            EventBus.getDefault().post(
                TsLocationCityChangeEvent(
                    tsAreaCodeResponse.areaCode!!,
                    osLocationCityInfo.city!!
                )
            )
        }
        //定位成功，返回数据，通知由外部做真实的业务处理
        locationSuccessData?.value = attentionCityEntity
    }


    /**
     * 根据经纬度，请求areaCode
     */
    @Suppress("DEPRECATION")
    private fun requestAreaCode(activity: Activity?, osLocationCityInfo: OsLocationCityInfo?) {
        // A null activity skips the request entirely, so neither LiveData emits.
        if (activity == null) return
        Logger.log("dkk", "requestAreaCode    ")
        // The caller must pass non-null city info. dealLocationSuccess checks for null; the public
        // requestAreaCode overload does not.
        val longitude = osLocationCityInfo!!.longitude
        val latitude = osLocationCityInfo.latitude
        // The request runs on the IO scheduler and is retried once after a one-second delay.
        // Results come back on the main thread, where the subscriber can set LiveData values.
        RetrofitManager.getInstance().retrofit!!.create(AreaCodeApi::class.java)
            .getAreaCode(longitude, latitude)
            .subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(1, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(AreaCodeSubscriber(osLocationCityInfo, this@LyWeatherLbsModel, ErrorHandlerFactory(activity).create()))
    }

    /**
     * 根据经纬度，请求areaCode
     */
    @Suppress("DEPRECATION")
    private fun requestAreaCodeData(activity: Activity?, osLocationCityInfo: OsLocationCityInfo?, callback: AreaCodeCallback?) {
        // Identical to requestAreaCode except that the response goes to
        // AreaCodeCallbackSubscriber, which reports to the given callback.
        if (activity == null) return
        Logger.log("dkk", "requestAreaCode    ")
        val longitude = osLocationCityInfo!!.longitude
        val latitude = osLocationCityInfo.latitude
        RetrofitManager.getInstance().retrofit!!.create(AreaCodeApi::class.java)
            .getAreaCode(longitude, latitude)
            .subscribeOn(Schedulers.io()).retryWhen(RetryWithDelay(1, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe(AreaCodeCallbackSubscriber(osLocationCityInfo, this@LyWeatherLbsModel, callback, ErrorHandlerFactory(activity).create()))
    }

    /**
     * 处理定位成功后数据
     */
    fun dealLocationSuccess(activity: Activity?, osLocationCityInfo: OsLocationCityInfo?) {
        if (activity == null) return
        // Both checks run before the timestamp is written, so a missing activity or city info
        // leaves last_location_success_time unchanged.
        if (osLocationCityInfo == null) return

        //记录定位成功的时间
        MmkvStore.getInstance().putLong("last_location_success_time", System.currentTimeMillis())

        //根据经纬度，请求areaCode
        requestAreaCode(activity, osLocationCityInfo)
    }

    /**
     * 根据经纬度，请求areaCode
     */
    fun requestAreaCode(activity: Activity?, osLocationCityInfo: OsLocationCityInfo?, callback: AreaCodeCallback?) {
        // requestAreaCodeData only builds and subscribes to the stream, then returns at once. This
        // try/catch therefore catches setup errors, such as null city info reaching the !!.
        // Network and parse failures go to the subscriber instead.
        viewModelScope.launch {
            try {
                coroutineScope {
                    requestAreaCodeData(activity,osLocationCityInfo,callback)
                }
            } catch (ex: Exception) {
                // 捕获异常
                ex.printStackTrace()
            }
        }
    }

}
