/*
 * Requests a page of scenic POIs of one type, unwraps and decodes the returned string, parses it
 * into BaiduPoiPojo items, and reports either the list or a failure to the optional callback on
 * the main dispatcher.
 */
package com.module.panorama.api

import com.service.panorama.pojo.BaiduPoiPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PoiListCallback
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.UserScenicApi
import unnamed.JsonUtils

/**
 * The default pageSize of Int.MAX_VALUE asks for everything on page 1, and a null callback means
 * results are dropped.
 */
fun getRecommendInfo(callback: PoiListCallback?, type: Int, page: Int = 1, pageSize: Int = Int.MAX_VALUE) {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            coroutineScope {
                // If getRetrofit returns null, the !! throws, and the catch below reports fail.
                val apiService = RetrofitManager.getInstance().getRetrofit()!!
                    .create(UserScenicApi::class.java)
                val result = apiService.getScenicList(type, page, pageSize)
                // A success flag with null or empty data is still reported as failure.
                if (result != null && result.isSuccess && !result.data.isNullOrEmpty()) {
                    val respStr = StringCodec2.decode(StringCodec2.unwrap(result.data))
                    val dataList = JsonUtils.fromJsonArray(
                        respStr,
                        BaiduPoiPojo::class.java
                    )
                    withContext(Dispatchers.Main) {
                        callback?.onDataLoaded(dataList)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback?.fail()
                    }
                }
            }
        } catch (e: Exception) {
            // This catch handles exceptions from the request, decoding or parsing.
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                callback?.fail()
            }
        }
    }
}
