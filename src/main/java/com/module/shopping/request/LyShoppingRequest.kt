/*
 * Sends a commodity type and subtype as a JSON body to a recommendation endpoint on a background
 * coroutine, then decodes the returned payload into a commodity list. The list goes to a callback
 * on the main thread, and the callback gets null when the content is empty, the server reports
 * failure, or any step throws.
 */
package com.module.shopping.request

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.GsonHelper
import unnamed.PayloadCodec
import unnamed.LuckDrawApi
import unnamed.RetrofitManager

/**
 * 商城HTTP请求类
 */
class LyShoppingRequest {

    companion object {

        /**
         * GSON.
         */
        private val mGson: Gson = Gson()

        /**
         * 请求内容类型
         */
        private val contentType = "application/json;charset=utf-8"

        /**
         * 推荐商品
         */
        fun getProductRecommend(
            block: (List<CommodityBean>?) -> Unit,
            commodityType: String,
            subType: String
        ) {
            // GlobalScope ties the request to no lifecycle, so the callback can run after its
            // caller has gone.
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val requestParams = HashMap<String, String>()
                        requestParams["commodityType"] = commodityType
                        requestParams["subType"] = subType
                        // For example, commodityType "1" and subType "2" serialize to
                        // {"commodityType":"1","subType":"2"}, though HashMap order is not fixed.
                        val requestBody = RequestBody.create(contentType.toMediaTypeOrNull(), mGson.toJson(requestParams))
                        // If getRetrofit() returns null, the !! throws, and the catch below turns
                        // this into a null callback.
                        val response = RetrofitManager.getInstance().getRetrofit()!!.create(LuckDrawApi::class.java).getProductRecommend(requestBody)
                        if (response != null) {
                            if (response.isSuccess) {
                                val content = response.data as String?
                                if (!TextUtils.isEmpty(content)) {
                                    // decode the payload, then uncompress it to JSON text
                                    val jsonText = PayloadCodec.decompress(PayloadCodec.decode(content))
                                    val responseBean = GsonHelper.instance.fromJsonList(jsonText, CommodityBean::class.java)
                                    // The callback always runs on the main thread, so it may
                                    // update the UI directly.
                                    withContext(Dispatchers.Main) { block.invoke(responseBean) }
                                } else {
                                    withContext(Dispatchers.Main) { block.invoke(null) }
                                }
                            } else {
                                // This is caught in the same coroutine, so a failure status
                                // reaches the callback as null.
                                throw RuntimeException("服务端返回状态码异常")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This also catches codec and JSON parsing errors.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { block.invoke(null) }
                }
            }
        }

    }
}
