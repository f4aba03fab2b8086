/*
 * Builds the ordered item list for a video feed screen and publishes it through the responseData
 * LiveData. requestData fetches encoded video data over Retrofit, decodes it, parses it into
 * VideoData and hands the result to parseData. parseData lays out the ad slots and the weather,
 * agriculture, other and news items, with some items gated by ConfigHelper flags, and then posts
 * the list. A null response or a caught failure posts null instead, so observers must handle null.
 */
package com.module.video.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.comm.common_res.entity.TsCommItemADBean
import com.comm.common_res.entity.TsCommItemBean
import com.module.video.core.bean.LyAgOtherItemBean
import com.module.video.core.bean.LyNewsItemBean
import com.module.video.core.bean.LyVideoAgItemBean
import com.module.video.core.bean.LyVideoWeatherItemBean
import com.service.video.bean.VideoData

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ConfigHelper
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import unnamed.VideoApi

class LyVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the latest feed list, or null after a failed request.
     */
    var responseData: MutableLiveData<List<TsCommItemBean>> = MutableLiveData()

    /**
     * activity is not used to build the list. If data is null, the weather and agriculture beans
     * keep their default data.
     */
    fun parseData(activity: Activity?, data: VideoData?) {
        viewModelScope.launch(CoroutineDispatchers.getMainDispatcher()) {
            val cacheList: MutableList<TsCommItemBean> = ArrayList()
            val adVideoAds: TsCommItemBean =
                TsCommItemADBean("ly_video_weathervideo", TsCommItemADBean.TYPE_AD_FIRST)
            val adVideoAds2: TsCommItemBean =
                TsCommItemADBean("ly_video_farmingvideo", TsCommItemADBean.TYPE_AD_SECOND)
            val adVideoAds3: TsCommItemBean =
                TsCommItemADBean("ly_video_3Dmap", TsCommItemADBean.TYPE_AD_THIRD)
            val weatherItemBean = LyVideoWeatherItemBean()
            data?.weatherVideo?.let {
                weatherItemBean.data = it
            }

            val agItemBean = LyVideoAgItemBean()
            data?.agriculture?.let {
                agItemBean.data = it
            }

            // With all three flags on, the order is: type-4 item, third ad, first ad, weather,
            // agriculture, other, second ad, news, which is eight items. With all flags off, only
            // the first ad, weather, other and second ad remain, which is four items.
            if (ConfigHelper.isAo3dmEnabled()) {
                // This anonymous item only reports view type 4 and sits just before the third ad
                // slot.
                cacheList.add(object : TsCommItemBean() {
                    override fun getViewType(): Int = 4
                })
                cacheList.add(adVideoAds3)
            }
            cacheList.add(adVideoAds)
            cacheList.add(weatherItemBean)
            if (ConfigHelper.isAonyvEnabled()) {
                cacheList.add(agItemBean)
            }
            cacheList.add(LyAgOtherItemBean())
            cacheList.add(adVideoAds2)
            if (ConfigHelper.isAovEnabled()) {
                cacheList.add(LyNewsItemBean())
            }
            withContext(CoroutineDispatchers.getScope()) {
                // The whole list is replaced at once, so observers get one update for each
                // parseData call.
                responseData.value = cacheList
            }
        }
    }


    fun requestData(activity: Activity?) {
        viewModelScope.launch {
            try {
                // The inner and outer catch blocks both post null, so any exception they catch on
                // this path leaves observers seeing null.
                SafeRunner.safeRun {
                    val mRetrofit = RetrofitManager.getInstance().retrofit
                    // The !! throws if the manager has no Retrofit instance. That exception is
                    // outside the inner try and reaches the outer catch.
                    val api =
                        mRetrofit!!.create(
                            VideoApi::class.java
                        )
                    // A null response posts null and returns from the safeRun block without
                    // parsing.
                    val apiResponse = api.getVideoData() ?: run {
                        responseData.value = null
                        return@safeRun
                    }
                    try {
                        if (apiResponse.isSuccess) {
                            val rawData = apiResponse.data
                            // If a successful response has empty or null data, nothing is posted,
                            // so responseData keeps its previous value.
                            if (!TextUtils.isEmpty(rawData) && rawData != null) {
                                // The payload arrives encoded and is decoded before being parsed as JSON
                                val decode = StringCodec2.decode(rawData)
                                // This local val shadows the LiveData field with the same name
                                // until the end of the if block, so the name here refers to the
                                // parsed VideoData.
                                val responseData = JsonUtils.fromJson(
                                    decode,
                                    VideoData::class.java
                                )
                                if (responseData != null) {
                                    // parseData starts its own coroutine to build and post the
                                    // list.
                                    parseData(activity, responseData)
                                } else {
                                    throw RuntimeException("服务端返回数据异常")
                                }
                            }
                        } else {
                            // A non-success status throws here so that the catch below posts null.
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        responseData.value = null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                responseData.value = null
            }
        }
    }

}
