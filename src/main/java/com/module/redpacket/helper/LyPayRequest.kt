/*
 * Fetches a commodity description and creates a payment order through a JSON POST API, delivering
 * each outcome to a caller-supplied callback. Both entry points launch a coroutine on
 * AppScope.scope, build a request body from a HashMap serialized by Gson, and call CommodityApi2
 * obtained from the shared Retrofit instance. A successful response's data string is first decoded
 * and then decompressed by PayloadCodec before being parsed into beans. Any failure (a null
 * response, a non-success status or a thrown exception) is logged and reported to the callback as
 * null, so callers see only a bean or null.
 */
package com.module.redpacket.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PayResultBean
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.CommodityCallback
import unnamed.AppScope
import unnamed.GsonHelper
import unnamed.CommodityApi2
import unnamed.PayloadCodec
import unnamed.RetrofitManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LyPayRequest {
    companion object {
        private val gson = Gson()
        /**
         * Media type shared by both request bodies, so each endpoint receives UTF-8 JSON.
         */
        private val contentType = "application/json;charset=utf-8"

        /**
         * Looks up a commodity by type and subtype and reports only the first parsed bean, or null
         * if the data is empty or anything fails.
         */
        @JvmStatic
        fun commodityList(commodityType:String,subType:String,callback: CommodityCallback){
            AppScope.scope.launch {
                try {
                    // Exceptions thrown anywhere inside this block, including from the retrofit!!
                    // assertion and the parsing below, propagate to the catch, which turns them
                    // into a null callback.
                    coroutineScope {
                        val hashMap = HashMap<String,Any>()
                        hashMap["commodityType"] = commodityType
                        hashMap["subType"] = subType
                        // status, version and ticket are sent as fixed values on every call; only
                        // commodityType and subType vary.
                        hashMap["status"] = 0
                        hashMap["version"] = 1
                        hashMap["ticket"] = 1

                        val contentText = contentType.toMediaTypeOrNull()
                        val json = gson.toJson(hashMap)
                        val reqBody =RequestBody.create(contentText,json)
                        val retrofit = RetrofitManager.getInstance().retrofit
                        val api = retrofit!!.create(CommodityApi2::class.java)
                        val response = api.getCommodityList(reqBody)
                        response ?: throw RuntimeException("服务端返回为空")
                        if(response.isSuccess) {
                            val data = response.data
                            if(!TextUtils.isEmpty(data)) {
                                // Decode runs before decompress, so the data string is an encoded
                                // form of compressed text, which decompress turns back into JSON.
                                val decompressText = PayloadCodec.decompress(PayloadCodec.decode(data))
                                val result = GsonHelper.instance.fromJsonList(
                                    decompressText, CommodityBean::class.java
                                )
                                withContext(Dispatchers.Main) {
                                    // When the parsed list is null, result?.get(0) gives null, so
                                    // the callback sees the same value as in the empty-data case.
                                    callback.onCommodityReceived(result?.get(0))
                                }
                            }else{
                                withContext(Dispatchers.Main){
                                    callback.onCommodityReceived(null)
                                }
                            }
                        }else{
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                }catch (t:Exception){
                    t.printStackTrace()
                    // Every callback invocation is made inside withContext(Dispatchers.Main), including the
                    // error path.
                    withContext(Dispatchers.Main){
                        callback.onCommodityReceived(null)
                    }
                }
            }
        }

        /**
         * Creates an order for the current user from the given commodity; the callback is optional
         * and receives the parsed PayResultBean or null.
         */
        @JvmStatic
        fun submitOrder(commodityBean: CommodityBean, callback: PayResultCallback?) {
            AppScope.scope.launch {
                val userId = OsUserCenter.getInstance().userId
                // Without a user id, no request is sent and the callback gets null immediately on
                // the main thread.
                if(TextUtils.isEmpty(userId)){
                    withContext(Dispatchers.Main){
                        callback?.onPayResult(null)
                    }
                }else{
                    try {
                        coroutineScope {
                            val hashMap = HashMap<String,Any>()
                            hashMap["userId"] = userId
                            // Both price id and payType come from the first price entry; an empty
                            // commodityPriceList throws here, and the catch reports that as null.
                            hashMap["commodityPriceId"] = commodityBean.commodityPriceList[0].id
                            hashMap["payType"] = commodityBean.commodityPriceList[0].salesType
                            hashMap["commodityInfoId"] = commodityBean.id

                            val contentText = contentType.toMediaTypeOrNull()
                            val json = gson.toJson(hashMap)
                            val reqBody =RequestBody.create(contentText,json)
                            val retrofit = RetrofitManager.getInstance().retrofit
                            val api = retrofit!!.create(CommodityApi2::class.java)
                            val response = api.createOrder(reqBody)
                            response ?: throw RuntimeException("服务端返回为空")
                            if(response.isSuccess) {
                                val data = response.data
                                if(!TextUtils.isEmpty(data)) {
                                    val decompressText = PayloadCodec.decompress(PayloadCodec.decode(data))
                                    val result = GsonHelper.instance.fromJson(
                                        decompressText, PayResultBean::class.java
                                    )
                                    withContext(Dispatchers.Main) {
                                        // Receives whatever GsonHelper.fromJson returns for the
                                        // decompressed text, so callers still need to handle a
                                        // null bean on success.
                                        callback?.onPayResult(result)
                                    }
                                }else{
                                    withContext(Dispatchers.Main){
                                        callback?.onPayResult(null)
                                    }
                                }
                            }else{
                                throw RuntimeException("服务端返回状态码异常")
                            }
                        }
                    }catch (t:Exception){
                        t.printStackTrace()
                        withContext(Dispatchers.Main){
                            callback?.onPayResult(null)
                        }
                    }
                }
            }
        }

        /**
         * Result sink for submitOrder; a null argument covers a missing user, an empty payload and
         * every error path alike.
         */
        interface PayResultCallback {
            fun onPayResult(payResultBean: PayResultBean?)
        }
    }
}
