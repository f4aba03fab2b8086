/*
 * Fetches the nearby districts for an area code on a background coroutine and decodes the returned
 * payload. It caches the decoded text, parses it into a SurroundingEntity list and passes that
 * list to the callback on the main thread. Empty data and any exception caught along the way
 * produce a null callback instead.
 */
package com.module.surrounding.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.service.surrounding.bean.SurroundingEntity
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.JsonUtils
import unnamed.NearbyCache
import unnamed.NearbyCallback
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.SurroundingApi

class LySurroundingRequestHelper {

    companion object {
        @JvmField
        val gson = Gson()
        @JvmField
        val contentType = "application/json;charset=utf-8"

        /**
         * 请求附近区县
         * @param areaCode 区县行政编码
         * @param callback 在主线程回调附近区县列表，失败或无数据时回调 null
         */
        @JvmStatic
        fun requestNearby(areaCode: String, callback: NearbyCallback) {
            // GlobalScope ties the request to no lifecycle, so it keeps running and still calls
            // back after the caller has gone.
            GlobalScope.launch {
                try {
                    coroutineScope {
                        // The non-null assertion throws when the retrofit instance is unset, and
                        // the catch turns that into a null callback.
                        var rh = RetrofitManager.instance.retrofit!!
                        var iu = rh.create(SurroundingApi::class.java)
                        // A null response and a failed status flag both throw, so both reach the
                        // catch and end as null.
                        var localNearby = iu.getNearbyAreas(areaCode)
                            ?: throw RuntimeException("服务端返回数据库异常")
                        if (!localNearby.isSuccess) {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                        // A data value that is not a String fails this cast, which is also caught
                        // and reported as null.
                        var localBase64 = localNearby.data as String?
                        if (!TextUtils.isEmpty(localBase64)) {
                            // Decoding runs before unpacking, and the cache receives the resulting
                            // text rather than the raw field.
                            localBase64 = StringCodec2.unpack(
                                StringCodec2.decode(
                                    localBase64
                                )
                            )
                            // 缓存解码后的附近区县数据
                            NearbyCache.save(areaCode, localBase64)
                            var nearbyEntity = JsonUtils.fromJsonType<List<SurroundingEntity>>(
                                localBase64,
                                object : TypeToken<List<SurroundingEntity>>() {}.type
                            )
                            withContext(Dispatchers.Main) {
                                callback.onFinish(nearbyEntity)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback.onFinish(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Each exception from the steps above ends here, and the callback receives
                    // null on the main thread.
                    withContext(Dispatchers.Main) {
                        callback.onFinish(null)
                    }
                }
            }
        }
    }

}
