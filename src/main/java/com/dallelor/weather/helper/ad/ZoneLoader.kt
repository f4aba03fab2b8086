/*
 * Fetches a zone by zoneId through LuckDrawApi.fetchZone and decodes it like the product loader.
 * It then hands the first ZonePojo, or null, to block on the main dispatcher. Nothing is caught
 * here, so a non-success status throws to the caller.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.comm.common_sdk.base.response.TsBaseResponse
import com.service.user.bean.ZonePojo
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.StringCodec2

internal suspend fun loadZone(zoneId: Int?, block: (ZonePojo?) -> Unit) {
    // A null response returns without ever calling block.
    val response: TsBaseResponse<String> = RetrofitManager.getInstance().retrofit!!.create(LuckDrawApi::class.java).fetchZone(zoneId) ?: return
    if (response.isSuccess) {
        if (!TextUtils.isEmpty(response.getData())) {
            val type: Class<ZonePojo> = ZonePojo::class.java
            val zonePojos: List<ZonePojo?> =
                JsonUtils.fromJsonType(StringCodec2.unwrap(StringCodec2.decode(response.getData())), type)
            // Only the first decoded entry is used, and an empty list yields null.
            val zonePojo = if (zonePojos.isNotEmpty()) zonePojos[0] else null
            withContext(CoroutineDispatchers.main) { block.invoke(zonePojo) }
        } else {
            withContext(CoroutineDispatchers.main) { block.invoke(null) }
        }
    } else {
        throw RuntimeException("服务端返回状态码异常")
    }
}
