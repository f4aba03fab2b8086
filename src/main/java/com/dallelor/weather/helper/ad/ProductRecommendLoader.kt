/*
 * Fetches the product list for commodity type "14" through LuckDrawApi.fetchProducts, sending the
 * map as a Gson JSON body. The response data passes through StringCodec2.decode, then unwrap, then
 * JsonUtils into CommodityBean items, which go to block on the main dispatcher. A successful
 * response with empty data, or an exception caught here, sends null instead.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.comm.common_sdk.base.response.TsBaseResponse
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import java.util.HashMap

internal suspend fun loadProductRecommend(block: (List<CommodityBean?>?) -> Unit) {
    try {
        SafeRunner.run {
            val map = HashMap<String, String>()
            map["commodityType"] = "14"
            // A null response leaves the run lambda through return@run, so block is not called on
            // that path.
            val response: TsBaseResponse<String> = RetrofitManager.getInstance().retrofit!!.create(LuckDrawApi::class.java).fetchProducts(LyLuckDrawRequest.contentType.toMediaTypeOrNull()
                .let { LyLuckDrawRequest.mGson.toJson(map).toRequestBody(it) }) ?: return@run
            if (response.isSuccess) {
                if (!TextUtils.isEmpty(response.getData())) {
                    val type: Class<CommodityBean> = CommodityBean::class.java
                    val beans: List<CommodityBean?> =
                        JsonUtils.fromJsonType(StringCodec2.unwrap(StringCodec2.decode(response.getData())), type)
                    // Only the call to block is switched to the main dispatcher; the request and
                    // parsing run in the caller's context.
                    withContext(CoroutineDispatchers.main) { block.invoke(beans) }
                } else {
                    withContext(CoroutineDispatchers.main) { block.invoke(null) }
                }
            } else {
                // A non-success status becomes an exception; if it escapes SafeRunner.run, the
                // catch below sends null to block.
                throw RuntimeException("服务端返回状态码异常")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(CoroutineDispatchers.main) { block.invoke(null) }
    }
}
