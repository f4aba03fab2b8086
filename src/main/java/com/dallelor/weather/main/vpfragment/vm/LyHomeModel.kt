/*
 * Fetches real-time weather for a followed city, turns the server's reply into a real-time bean
 * and writes it to the real-time database; if a step fails, the result of RealTimeRequester is
 * used instead and is stored only when it is non-null. registerReceiver sets up a connectivity
 * receiver and a time-tick receiver, and unRegisterReceiver releases them, so the two calls are
 * meant to be paired on the same Context. Network changes and config-request results reach
 * observers as LiveData posts, and postValue lets those posts come from any thread.
 */
package com.dallelor.weather.main.vpfragment.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_res.helper.TsWeatherDataHelper
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.bean.LyWeatherBean
import com.dallelor.weather.main.receiver.LyNetworkBroadcastReceiver
import com.dallelor.weather.main.receiver.LyTimeTickBroadcastReceiver
import com.dallelor.weather.main.vpfragment.bean.LyChangeNetworkBean
import com.dallelor.weather.plugs.LyWeatherUpgradeImp
import com.service.dbcitys.entity.AttentionCityEntity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import unnamed.AdManager2
import unnamed.ConfigListener
import unnamed.JsonUtils
import unnamed.LbsCache
import unnamed.Logger
import unnamed.RealTimeCacheStore
import unnamed.RealTimeDatabase
import unnamed.RealTimeRequester
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.HomeWeatherApi
import unnamed.WeatherRequester

class LyHomeModel(application: Application) : AndroidViewModel(application) {

    var mNetworkReceiver: LyNetworkBroadcastReceiver? = null
    var mTimeTickReceiver: LyTimeTickBroadcastReceiver? = null
    /**
     * True from registration until the first network callback, so only the first
     * LyChangeNetworkBean after each registerReceiver carries true as its second argument.
     */
    private var isInitNetStatus = false

    /**
     * Posted by RequestConfigCallback only when refreshAd is set; success and failure post the
     * same content, so observers treat each post as a signal.
     */
    var configData = MutableLiveData<String>()

    // 网络变化
    var changeNetworkData = MutableLiveData<LyChangeNetworkBean>()

    /**
     * Fallback path: when RealTimeRequester returns null, the stored row is left as it was.
     */
    fun doCacheRealTime(activity: Activity, areaCode: String, cityName: String) {
        var realTimeBean = RealTimeRequester.getRealTime(activity, areaCode, cityName)
        if (realTimeBean != null) {
            RealTimeDatabase.getDao().update(realTimeBean)
        }
    }

    /**
     * With realTime present, the bean is parsed, stamped and cached in RealTimeCacheStore and, as
     * JSON, in TsWeatherDataHelper, both keyed by areaCode. Without it, the requester's bean is
     * returned uncached. It returns null if parsing fails and never writes to the database;
     * callers do that.
     */
    fun doRealTimeData(activity: Activity, weatherBean: LyWeatherBean, areaCode: String, cityName: String): LyRealTimeWeatherBean? {
        var returnBean: LyRealTimeWeatherBean?
        weatherBean.run {

            if (realTime != null) {
                //重新发布新数据
                var newBean = WeatherRequester.parseRealTime(activity, realTime!!)
                if (newBean != null) {
                    newBean.areaCode = areaCode
                    newBean.cityName = cityName
                    // Stamped with the current local clock time; at 14:05 this gives "14:05分".
                    newBean.publishTime = getPublishTime()
                }
                returnBean = newBean
                if (newBean != null) {
                    //缓存数据
                    RealTimeCacheStore.save(areaCode, newBean)
                    TsWeatherDataHelper.getInstance().saveWeatherData(areaCode, JsonUtils.toJson(newBean))
                }
            } else {
                returnBean = RealTimeRequester.getRealTime(activity, areaCode, cityName)

            }
        }
        return returnBean
    }

    private fun getPublishTime(): String {
        var date = Date()
        // No Locale is passed, so the format follows the device's default locale.
        val format = SimpleDateFormat("HH:mm分")
        val t = Date(date.time)
        return format.format(t)
    }


    private fun initNetworkReceiver(context: Context) {
        mNetworkReceiver = LyNetworkBroadcastReceiver()
        isInitNetStatus = true
        // The flag is cleared after the first post, so later changes report false.
        mNetworkReceiver?.setOnNetChangeListener { isOpenNetwork ->
            var changeNetworkBean = LyChangeNetworkBean(isOpenNetwork, isInitNetStatus)
            changeNetworkData.postValue(changeNetworkBean)
            isInitNetStatus = false
        }
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(mNetworkReceiver, intentFilter)
    }


    private fun initTimeTickReceiver(context: Context) {
        mTimeTickReceiver = LyTimeTickBroadcastReceiver()
        var intent = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        // ACTION_TIME_TICK fires once a minute and can only be received by a receiver registered
        // in code like this, not one declared in the manifest.
        context.registerReceiver(mTimeTickReceiver, intent)
    }

    /**
     * Writes the bean as given, with no stamping or caching.
     */
    fun refresh(realBean: LyRealTimeWeatherBean) {
        RealTimeDatabase.getDao().update(realBean)
    }

    /**
     * 解注册网络广播
     */
    fun unRegisterReceiver(context: Context) {
        // If either unregister call throws, for example for a receiver that was never registered,
        // the steps after it are skipped: the fields are not cleared and the service is not
        // started.
        try {
            context.unregisterReceiver(mNetworkReceiver)
            context.unregisterReceiver(mTimeTickReceiver)
            mNetworkReceiver = null
            mTimeTickReceiver = null
            LyWeatherUpgradeImp.getInstance().startService(context)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }


    /**
     * 注册广播
     */
    fun registerReceiver(context: Context) {
        // Runs the network receiver, then the time tick receiver, then the upgrade setup; calling
        // it twice without unRegisterReceiver replaces the fields but leaves the older receivers
        // registered.
        initNetworkReceiver(context)
        initTimeTickReceiver(context)
        LyWeatherUpgradeImp.getInstance().initUpgrade(context)
    }

    /**
     * 请求所有配置信息
     */
    fun requestAllConfig(activity: Activity?, refreshAd: Boolean) {
        // A null activity sends no request and posts nothing.
        if (activity == null) return
        AdManager2.getInstance().requestConfig(activity, "", RequestConfigCallback(refreshAd, this))
    }

    class RequestConfigCallback(private val refreshAd: Boolean, private val model: LyHomeModel) :
        ConfigListener {
        override fun onFailed(errorCode: Int, errorMsg: String?) {
            Log.w("dkkk", "定时器：请求配置失败")
            // This error code returns without posting, so observers get no signal for it.
            if (errorCode == 10050) {
                return
            }
            if (refreshAd) model.configData.postValue("")
        }

        override fun onSuccess() {
            Log.w("dkkk", "定时器：请求配置成功")
            if (refreshAd) model.configData.postValue("")
        }
    }


    //获取实时天气数据
    fun requestRealTimeData(
        activity: Activity,
        attentionCityEntity: AttentionCityEntity?, keys: String?
    ) {
        // With no entity, nothing is launched and no fallback runs.
        if(attentionCityEntity == null) {
            return
        }
        var areaCode = attentionCityEntity.areaCode
        // Uses district when it is non-empty; otherwise uses cityName.
        var cityName: String =
            if (!TextUtils.isEmpty(attentionCityEntity.district))
                attentionCityEntity.district
            else
                attentionCityEntity.cityName

        // Runs in viewModelScope, so clearing the ViewModel cancels it. If the fallback in an
        // inner catch throws, the outer catch runs the fallback again.
        viewModelScope.launch {
            try {
                SafeRunner.runSafely {
                    try {
                        val retrofit = RetrofitManager.getInstance().retrofit
                        // A missing retrofit instance throws here; the inner catch sends that to
                        // the fallback.
                        val rc = retrofit!!.create(HomeWeatherApi::class.java)
                        val response = rc.getWeatherData(attentionCityEntity.areaCode,
                            LbsCache.lon,
                            LbsCache.lat,
                            attentionCityEntity.isPosition,
                            keys
                        )
                        // A null response uses the cached path and leaves only the runSafely
                        // lambda.
                        if (response == null) {
                            doCacheRealTime(activity, areaCode, cityName)
                            return@runSafely
                        }
                        if (response.isSuccess()) {
                            //说明是正确的返回结果，开始解析数据
                            try {
                                val weatherBean = response.data
                                // Throwing sends a missing body to the same catch as a parse
                                // failure, and both fall back.
                                if (weatherBean == null) {
                                    throw (RuntimeException("实时天气-获取服务端数据异常"))
                                }

                                val realBean = doRealTimeData(
                                    activity, weatherBean, areaCode,
                                    cityName
                                )
                                if (realBean == null) {
                                    //解析数据异常
                                    throw (RuntimeException("实时天气-解析数据异常"))
                                }
                                // The database is updated only on this path; doRealTimeData has
                                // already filled both caches.
                                RealTimeDatabase.getDao().update(realBean)
                            } catch (error: Exception) {
                                error.printStackTrace()
                                doCacheRealTime(activity, areaCode, cityName)
                            }
                        } else {
                            Logger.instance.d("dkk", "服务端返回状态码异常")
                            doCacheRealTime(activity, areaCode, cityName)
                        }

                    }catch (error :Exception) {
                        error.printStackTrace()
                        doCacheRealTime(activity, areaCode, cityName)
                    }

                }
            }catch (error: Exception) {
                error.printStackTrace()
                doCacheRealTime(activity, areaCode, cityName)
            }

        }

    }

    /**
     * Does nothing when the time-tick receiver is not registered or has been released.
     */
    fun resetRealTimeCount() {
        if(mTimeTickReceiver!=null) {
            mTimeTickReceiver!!.reset()
        }
    }

    companion object {
        const val TAG = "LocalCityModel"
    }


}
