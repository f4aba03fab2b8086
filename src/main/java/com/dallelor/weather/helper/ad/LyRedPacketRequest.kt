/*
 * Fetches and claims a red packet over the network. Each call launches a coroutine on GlobalScope
 * and posts a JSON body through a Retrofit-created RedPacketApi. On a successful response with
 * non-empty data, the data is passed through PayloadCodec.unpack, then decode, and the result is
 * parsed into a RedPacketPojo. Results reach the caller's block on the main dispatcher. A
 * non-success status is thrown, and like any other exception inside the try it is printed and
 * reported as null or false.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.component.statistic.helper.LyRedPacketStatisticHelper
import com.google.gson.Gson
import com.service.redpacket.bean.RedPacketPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.GsonHelper
import unnamed.PayloadCodec
import unnamed.RedPacketApi
import unnamed.RetrofitManager

class LyRedPacketRequest {

    companion object {

        /**
         * Shared by both methods, only to serialise the request maps into JSON bodies.
         */
        private val mGson = Gson()
        /**
         * Parsed into a media type each time a request body is built.
         */
        private val contentType = "application/json;charset=utf-8"

        /**
         * 获取红包信息
         *
         * [block] 红包信息
         */
        fun getRedPacketInfo(block: (RedPacketPojo?) -> Unit) {
            GlobalScope.launch {
                try {
                    coroutineScope {
                        // An empty map serialises to {}, so the info request posts an empty JSON
                        // object.
                        val requestParams: Map<String?, Any> = HashMap()
                        val body: RequestBody =
                            RequestBody.create(contentType.toMediaTypeOrNull(), mGson.toJson(requestParams))
                        val api = RetrofitManager.getInstance().getRetrofit()!!
                            .create(RedPacketApi::class.java)
                        val response = api.getRedPacketInfo(body)
                        if (null == response) {
                            return@coroutineScope
                        }
                        if (response.isSuccess) {
                            val data = response.data
                            if (!TextUtils.isEmpty(data)) {
                                // The data is cast to String, and decode works on unpack's output,
                                // so the two calls must stay in this order before JSON parsing.
                                val decryptData = PayloadCodec.unpack(data as String)
                                val decodeData = PayloadCodec.decode(decryptData)
                                val pojo: RedPacketPojo? = GsonHelper.fromJson(
                                    decodeData,
                                    RedPacketPojo::class.java
                                )
                                // Copies the envelope timestamp onto the parsed object; the safe
                                // call skips this when parsing yields null.
                                pojo?.timestamp = response.timestamp

                                // Switches to the main dispatcher so the callback can update the
                                // UI directly.
                                withContext(Dispatchers.Main) { block.invoke(pojo) }
                            } else {
                                withContext(Dispatchers.Main) { block.invoke(null) }
                            }
                        } else {
                            // Thrown so that the catch below reports a failed status the same way
                            // as network or parse errors, as null.
                            throw RuntimeException(
                                ("服务端返回状态码异常"
                                        ))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { block.invoke(null) }
                }
            }
        }

        /**
         * [hasSkip] 为 true 时上报 skipDuration 为 1，否则为 0
         * 领取红包
         */
        fun receiveRedPacket(hasSkip: Boolean, block: (Boolean) -> Unit) {
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestParams: MutableMap<String, Any> = HashMap()
                        // For example, hasSkip true gives the body {"skipDuration":1}, and false
                        // gives {"skipDuration":0}.
                        requestParams["skipDuration"] = if (hasSkip) 1 else 0
                        val body = RequestBody.create(contentType.toMediaTypeOrNull(), mGson.toJson(requestParams))
                        val api = RetrofitManager.getInstance().getRetrofit()!!
                            .create(RedPacketApi::class.java)
                        val response = api.receiveRedPacket(body)
                        if (null == response) {
                            return@coroutineScope
                        }
                        if (response.isSuccess) {
                            val data = response.data
                            if (!TextUtils.isEmpty(data)) {
                                val decryptData = PayloadCodec.unpack(data as String)
                                val decodeData = PayloadCodec.decode(decryptData)
                                val pojo: RedPacketPojo? = GsonHelper
                                    .fromJson(decodeData, RedPacketPojo::class.java)
                                // The configId is concatenated into a string, so a null pojo is
                                // reported as "null".
                                LyRedPacketStatisticHelper.redPacketReceiveResult(
                                    "领取成功——首页插屏领取成功",
                                    "" + pojo?.configId
                                )
                                // True is reported whenever data is non-empty, whether or not
                                // parsing produced an object.
                                withContext(Dispatchers.Main) { block.invoke(true) }
                            } else {
                                withContext(Dispatchers.Main) { block.invoke(false) }
                            }
                        } else {
                            throw RuntimeException(
                                ("服务端返回状态码异常"
                                        ))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Every caught exception, including the failed-status one thrown above, ends
                    // as false on the main dispatcher.
                    withContext(Dispatchers.Main) { block.invoke(false) }
                }
            }
        }
    }
}
