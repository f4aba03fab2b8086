/*
 * Fetches product recommendation lists from a backend through Retrofit and hands them to a
 * callback on the main thread. Both companion functions follow the same path. They build a JSON
 * body from a string map with the shared Gson and call a ProductApi endpoint inside a coroutine
 * launched on GlobalScope. A successful response's data string is run through StringCodec.decode
 * and then StringCodec.decrypt, parsed into CommodityBean objects with JsonUtils, and passed to
 * the callback after switching to Dispatchers.Main. Empty data, a non-success status and any
 * thrown exception all end with the callback receiving null.
 */
package com.module.shopping.request

import android.text.TextUtils
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.JsonUtils
import unnamed.ProductApi
import unnamed.RetrofitManager
import unnamed.StringCodec

class LyLuckDrawRequest {


    companion object {
        /**
         * One shared Gson instance, used only to turn the request parameter maps into the JSON
         * request body text.
         */
        private val mGson = Gson()
        /**
         * Converted to a MediaType on each request with toMediaTypeOrNull, which yields null
         * instead of throwing if the string cannot be parsed.
         */
        private val contentType = "application/json;charset=utf-8"  //Json格式字符串所对应的MediaType


        /**
         * 查询商品商品群推荐接口
         * */
        fun getProductGroupRecommend(block: (pojos: List<CommodityBean?>?) -> Unit) {
            // The function returns at once; the request and the later callback run asynchronously
            // on GlobalScope.
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestParams = HashMap<String, String>()
                        // The type is fixed here, so the body sent is always
                        // {"commodityType":"1"}.
                        requestParams["commodityType"] = "1"
                        val requestBody = RequestBody.create(
                            contentType.toMediaTypeOrNull(), mGson.toJson(requestParams)
                        )
                        val api =
                            RetrofitManager.getInstance().retrofit!!.create(ProductApi::class.java)
                        // If the call returns null, the let body is skipped and block is not
                        // invoked at all.
                        api.productGroupRecommend(requestBody)?.let { response: TsBaseResponse<String> ->
                            if (response.isSuccess()) {

                                //加密数据
                                var data: String? = response.data
                                // TextUtils.isEmpty counts both null and "" as empty, so either
                                // one goes to the else branch and gives block null.
                                if (!TextUtils.isEmpty(data)) {
                                    //解密
                                    data = StringCodec.decode(data)
                                    // The output of decode is the input of decrypt, so the two
                                    // StringCodec steps must run in this order.
                                    data = StringCodec.decrypt(data)
                                    //数据解析
                                    val pojos: List<CommodityBean>? = JsonUtils.fromJsonType(
                                        data, CommodityBean::class.java
                                    )
                                    // The parsed list is delivered on the main dispatcher, not on
                                    // the background thread that did the request.
                                    withContext(Dispatchers.Main) {
                                        block.invoke(pojos)
                                    }

                                } else {
                                    withContext(Dispatchers.Main) {
                                        block.invoke(null)
                                    }
                                }

                            } else {
                                // Thrown so the catch below treats a non-success status like a
                                // network or parse failure.
                                throw RuntimeException("服务端返回状态码异常")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Covers failures from the network call, the !! on retrofit, decoding and
                    // parsing; the trace is only printed and not rethrown.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        block.invoke(null)
                    }
                }
            }
        }

        /**
         *查询商品商品推荐接口
         *@param commodityType 商品分类
         *@param subType  请求的具体分类
         * */
        fun getProductRecommend(
            block: (pojos: List<CommodityBean?>?) -> Unit,
            commodityType: String,
            subType: String
        ) {
            // Same flow as getProductGroupRecommend, but it calls productRecommend and sends the
            // caller's two values instead of a fixed type.
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestParams = HashMap<String, String>()
                        requestParams["commodityType"] = commodityType
                        // For example, commodityType "2" and subType "a" serialize to a two-key
                        // JSON object; HashMap does not guarantee key order.
                        requestParams["subType"] = subType
                        val requestBody = RequestBody.create(
                            contentType.toMediaTypeOrNull(), mGson.toJson(requestParams)
                        )
                        val api =
                            RetrofitManager.getInstance().retrofit!!.create(ProductApi::class.java)
                        api.productRecommend(requestBody)?.let { response: TsBaseResponse<String> ->
                            if (response.isSuccess()) {

                                //加密数据
                                var data: String? = response.data
                                if (!TextUtils.isEmpty(data)) {
                                    //解密
                                    data = StringCodec.decode(data)
                                    data = StringCodec.decrypt(data)
                                    //数据解析
                                    val pojos: List<CommodityBean>? = JsonUtils.fromJsonType(
                                        data, CommodityBean::class.java
                                    )
                                    withContext(Dispatchers.Main) {
                                        block.invoke(pojos)
                                    }

                                } else {
                                    withContext(Dispatchers.Main) {
                                        block.invoke(null)
                                    }
                                }

                            } else {
                                throw RuntimeException("服务端返回状态码异常")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        // Every failure path gives the caller null, so an empty result cannot be
                        // told apart from an error.
                        block.invoke(null)
                    }
                }
            }
        }

    }
}
