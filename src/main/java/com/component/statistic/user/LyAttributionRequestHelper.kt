/*
 * Sends user attribution to the server on the app-wide coroutine scope and keeps the JSON payload
 * cached until a request succeeds. The three-argument call builds the JSON from its arguments,
 * reports failures to the statistic helper, and caches the payload on failure or exception. The
 * string call resends a cached payload, as LyAttributionHelper does once the network is back. A
 * success in either path clears the cache and saves the activation time.
 */
package com.component.statistic.user

import com.component.statistic.helper.LyAttributionStatisticHelper
import com.component.statistic.utils.LyStatisticCacheUtil
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.AppScope
import unnamed.RetrofitManager

class LyAttributionRequestHelper {

    companion object {
        val mGson = Gson()
        private const val parseType = "application/json;charset=utf-8"

        /**
         * 用户归因
         */
        fun attribute(activationType: String?, attributionTime: String?, installType: String?) {
            AppScope.scope.launch {
                var attributionData = ""
                try {
                    coroutineScope {
                        val map: MutableMap<String, Any?> = HashMap()
                        map["activationType"] = activationType
                        if (attributionTime != null) {
                            // attributionTime is sent as a number. A non-numeric value makes
                            // toLong throw before the payload is recorded, so the catch caches an
                            // empty string.
                            map["attributionTime"] = attributionTime.toLong()
                        }
                        map["installType"] = installType
                        val mediaType: MediaType? =
                            parseType.toMediaTypeOrNull()
                        val body: RequestBody = RequestBody.create(
                            mediaType,
                            mGson.toJson(map)
                        )
                        // Recorded before the network call so that the catch block and the failure
                        // branch can cache the exact JSON that was sent.
                        attributionData = mGson.toJson(map)
                        val response = RetrofitManager.instance.retrofit!!.create(LyAttributionApi::class.java).attribute(body)
                        if (response == null) {
                            // A null response is reported with code 444, then the throw lands in
                            // the catch below, which caches the payload.
                            LyAttributionStatisticHelper.guiyinFail(activationType, 444, "服务端数据异常")
                            throw RuntimeException("服务端数据异常")
                        } else if (!response.isSuccess()) {
                            LyAttributionStatisticHelper.guiyinFail(activationType, response.code, response.msg)
                            //归因失败了保存最新的参数，下次再次请求成功后删除缓存的数据
                            LyStatisticCacheUtil.saveAttributionData(attributionData)
                        } else {
                            LyStatisticCacheUtil.saveAttributionData("")
                            LyStatisticCacheUtil.saveActivationTime()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    LyStatisticCacheUtil.saveAttributionData(attributionData)
                }
            }
        }

        /**
         * Resends an already serialized JSON payload unchanged. A non-success response or an
         * exception leaves the cache as it was, so a later retry sends the payload again.
         */
        fun attribute(attributionData: String) {
            AppScope.scope.launch {
                try {
                    coroutineScope {
                        val mediaType: MediaType? =
                            parseType.toMediaTypeOrNull()
                        val body: RequestBody = RequestBody.create(mediaType, attributionData)
                        val response = RetrofitManager.instance.retrofit!!.create(LyAttributionApi::class.java).attribute(body)
                        if (response == null) {
                            throw RuntimeException("服务端数据异常")
                        } else if (response.isSuccess()) {
                            LyStatisticCacheUtil.saveAttributionData("")
                            LyStatisticCacheUtil.saveActivationTime()
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }
        }
    }

}
