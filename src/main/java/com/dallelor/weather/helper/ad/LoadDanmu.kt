/*
 * Fetches a danmu name list from LuckDrawApi, turns the response data into a list of strings and
 * hands it to block inside withContext(CoroutineDispatchers.scope). Empty data and caught
 * exceptions both end in block(null).
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopeProvider
import unnamed.JsonUtils
import unnamed.LuckDrawApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2

suspend fun CoroutineScopeProvider.loadDanmu(block: (MutableList<String>?) -> Unit) {
    try {
        // When bean is null, nothing in this lambda calls block, so the caller gets no callback on
        // that path.
        SafeRunner.safeRun {
            val retrofit = RetrofitManager.getInstance().retrofit!!
            val service = retrofit.create(LuckDrawApi::class.java)
            val bean = service.getDanmuList()
            if (bean != null) {
                if (bean.isSuccess()) { //请求成功
                    val data = bean.data as String?
                    if (!TextUtils.isEmpty(data)) { //不为空
                        val aesString = StringCodec2.encode(data)
                        val jsonObjectData = StringCodec2.decode(aesString)
                        val json = JSONObject(jsonObjectData ?: "")
                        // getString throws JSONException when nameList is absent, just as
                        // JSONObject throws on an empty string.
                        val nameList = json.getString("nameList")
                        val list = JsonUtils.fromJsonType(nameList, String::class.java)
                        withContext(CoroutineDispatchers.scope) {
                            block(list)
                        }
                    } else {
                        withContext(CoroutineDispatchers.scope) {
                            block(null)
                        } //返回空数据
                    }
                } else {
                    throw RuntimeException("服务端返回状态码异常") //抛出异常 安全捕获
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        withContext(CoroutineDispatchers.scope) {
            block(null)
        } //返回空数据
    }
}
