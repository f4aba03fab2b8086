/*
 * Fetches the commodity list for a type and publishes its first item through commodityData.
 * commodityList sends commodityType with fixed status 0 and version 1 as JSON through
 * CommodityApi2. It then decodes and decrypts the string payload with StringCodec2 and parses it
 * into CommodityBean items. Server failures and exceptions post null, while a null result posts
 * nothing.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.CommodityApi2
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.StringCodec2
import java.util.HashMap

class LyPayViewModel(application: Application) : AndroidViewModel(application) {

    private val mGson = Gson() //Gson解析
    private val ParseType = "application/json;charset=utf-8" //json
    var commodityData:MutableLiveData<CommodityBean> = MutableLiveData() //数据

    /**
     * 商品数据list
     */
    fun commodityList(commodityType: String){
        viewModelScope.launch {
            try {
                coroutineScope {
                    val paramsMap: MutableMap<String, Any> = HashMap()
                    paramsMap["commodityType"] = commodityType
                    paramsMap["status"] = 0
                    paramsMap["version"] = 1

                    val requestBody= RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(paramsMap))
                    val service = RetrofitManager.getInstance().retrofit!!.create(
                        CommodityApi2::class.java)
                    val result = service.fetchCommodity(requestBody)

                    // A null result returns without posting, and false reaches the else branch,
                    // whose exception ends up posting null.
                    if(result?.isSuccess()?:return@coroutineScope){
                        //成功后处理
                        val data = result?.data as String?
                        if (!TextUtils.isEmpty(data)) {
                            // The payload is decoded first and the decoded value is then
                            // decrypted, and only that output is parsed as a JSON array.
                            val finalText = StringCodec2.decrypt(StringCodec2.decode(data))
                            val listtype: List<CommodityBean>? = JsonUtils.fromJsonArray(finalText, CommodityBean::class.java)
                            // Only the first item is published: an empty list makes get(0) throw,
                            // which the catch turns into null, and a null list posts null
                            // directly.
                            commodityData.postValue(listtype?.get(0))
                        } else {
                            //数据为空
                            commodityData.postValue(null)
                        }
                    }else{
                        //失败后处理
                        throw RuntimeException("服务端返回状态码异常") //抛出错误由catch接收
                    }
                }
            } catch (e : Exception) {
                // Also catches network, decode, decrypt and parse errors, so observers always
                // receive null instead of a crash.
                e.printStackTrace()
                //数据为空
                commodityData.postValue(null)
            }
        }
    }

}
