/*
 * Fetches a commodity list from a remote service inside a coroutine on AppScope.scope and passes
 * the decoded list to a callback. The one companion function builds a JSON request body, posts it
 * through an API created from RetrofitManager's Retrofit instance, decodes the response data with
 * StringCodec2 and JsonUtils, and calls the callback through withContext on
 * CoroutineDispatchers.scope. Empty data gives the callback null. A null response returns without
 * calling the callback.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.AppScope
import unnamed.CommodityApi
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LyHuafeiRequest {
    companion object {

        private val gson = Gson()
        private val contentType = "application/json;charset=utf-8"

        public fun getHuafeiCommodityList(block: (List<CommodityBean>?) -> Unit) {
            AppScope.scope.launch {
                try {
                    SafeRunner.runSafely {
                        val params = HashMap<String, Any>()
                        params["commodityType"] = "5,13"
                        params["status"] = 0
                        params["version"] = 1
                        // ticket is 2 when the stored "coupons_has_double" flag is true and 1
                        // otherwise; a missing flag counts as false.
                        params["ticket"] = if (MmkvStore.getInstance().getBoolean("coupons_has_double", false)) 2 else 1

                        val mediaType = contentType.toMediaTypeOrNull()
                        val jsonParams = gson.toJson(params)
                        val requestBody = RequestBody.create(mediaType, jsonParams)
                        val response = RetrofitManager.getInstance().retrofit!!.create(
                            CommodityApi::class.java
                        ).fetchCommodityList(requestBody)
                        // A null response leaves runSafely early, so the caller gets no callback
                        // at all in this case.
                        if (response == null) {
                            return@runSafely
                        }
                        if (!response.isSuccess()) {
                            // A status that is not a success becomes an exception here rather than
                            // a callback.
                            throw RuntimeException("服务端返回状态码异常")
                        }
                        val data = response.getData() as String?
                        if (!TextUtils.isEmpty(data)) {
                            // The data is first unwrapped and then restored, and only that result
                            // is parsed as a JSON array of CommodityBean.
                            val json = StringCodec2.restore(StringCodec2.unwrap(data))
                            val commodityList = JsonUtils.fromJsonArray(json, CommodityBean::class.java)
                            // The callback runs on CoroutineDispatchers.scope, not on the context
                            // the request ran in.
                            withContext(CoroutineDispatchers.scope) {
                                block(commodityList)
                            }
                        } else {
                            withContext(CoroutineDispatchers.scope) {
                                block(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure is reported to the caller as a null list
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.scope) { block(null) }
                }
            }
        }
    }
}
