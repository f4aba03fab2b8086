/*
 * Posts a JSON body with commodityType "1" to LuckDrawApi.getProductGroupRecommend. It decodes a
 * successful response's data string with StringCodec2, parses it into CommodityBean objects and
 * passes them to block. Empty data, a non-success status or any exception caught here deliver null
 * instead.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import java.util.HashMap

/**
 * 拉取商品组商品推荐
 */
suspend fun fetchProductGroupRecommend(block: (List<CommodityBean>?) -> Unit) {
    try {
        SafeRunner.runInScope {
            val requestParams = HashMap<String, String>()
            requestParams["commodityType"] = "1"
            val body = RequestBody.create(
                LyLuckDrawRequest.mMediaType.toMediaTypeOrNull(),
                LyLuckDrawRequest.mGson.toJson(requestParams)
            )
            // The !! throws NullPointerException if getRetrofit() returns null, which the catch
            // below turns into a null result.
            val response = RetrofitManager.getInstance().getRetrofit()!!
                .create(LuckDrawApi::class.java)
                .getProductGroupRecommend(body)
            if (response == null) {
                // Leaves without invoking block, unlike the other failure paths.
                return@runInScope
            }
            if (response.isSuccess) {
                val data: String? = response.data as String?
                if (!TextUtils.isEmpty(data)) {
                    // 返回数据需先解码再解析为商品列表
                    val result = data?.let { JsonUtils.fromJsonType(StringCodec2.decodeToString(StringCodec2.decode(it)), CommodityBean::class.java) }
                    // Callbacks run in the context from CoroutineDispatchers.getScope(), not the
                    // request's context.
                    withContext(CoroutineDispatchers.getScope()) {
                        block(result)
                    }
                } else {
                    withContext(CoroutineDispatchers.getScope()) {
                        block(null)
                    }
                }
            } else {
                // Routed to the catch below, which reports null to block.
                throw RuntimeException("服务端返回状态码异常")
            }
        }
    } catch (exc: Exception) {
        exc.printStackTrace()
        withContext(CoroutineDispatchers.getScope()) {
            block(null)
        }
    }
}
