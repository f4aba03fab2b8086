/*
 * Requests a page of commodities from LuckDrawApi with a JSON body, runs the returned string
 * through StringCodec2 and parses it into a CommodityBean that is passed to block on
 * CoroutineDispatchers.scope. Unlike loadDanmu, it catches nothing, so network and parse errors
 * reach the caller.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.comm.common_sdk.base.response.TsBaseResponse
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopeProvider
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.StringCodec2

suspend fun CoroutineScopeProvider.loadProduct(
    lastId: Int?,
    block: (CommodityBean?) -> Unit
) {
    val map: MutableMap<String, Any> = HashMap()
    map["commodityType"] = "14"
    // A null lastId is sent as an empty string; for lastId = 5 the body holds commodityType "14"
    // and lastId 5.
    map["lastId"] = lastId ?: ""
    val mediaType = LyLuckDrawRequest.contentType.toMediaTypeOrNull()
    val function = LyLuckDrawRequest.mGson.toJson(map)
    val body = RequestBody.create(mediaType, function)
    val retrofit = RetrofitManager.getInstance().retrofit!!
    val service = retrofit.create(
        LuckDrawApi::class.java
    )

    val bean: TsBaseResponse<String?>? = service.getProductList(body)
    // A null response returns without calling block.
    if (bean == null) return
    if (bean.isSuccess) {
        val data = bean.data
        if (!TextUtils.isEmpty(data)) {
            val decommodityJson = StringCodec2.encode(data)
            val decommodityData = StringCodec2.decode(decommodityJson)
            val commodityBean = JsonUtils.fromElement(decommodityData, CommodityBean::class.java)
            //返回数据
            withContext(CoroutineDispatchers.scope) {
                block(commodityBean)
            }

        } else {
            //返回空数据
            withContext(CoroutineDispatchers.scope) {
                block(null)
            }
        }
    } else {
        // This is not caught here, so a failed status reaches the caller instead of block(null).
        throw RuntimeException("服务端返回状态码异常")
    }
}
