/*
 * Fetches like data from the server through the shared Retrofit instance and delivers it to a
 * listener on the main thread. Both methods launch a coroutine on GlobalScope, call DianZanApi,
 * and throw on a null or unsuccessful response. A non-empty string payload is decoded and
 * decrypted by PayloadCodec, saved as plain text in DianZanStore, and parsed by GsonHelper into a
 * DianZanBean. The listener gets that bean, or null when the payload is empty or any step throws.
 */
package com.module.dianzan.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.service.dianzan.bean.DianZanBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.DianZanApi
import unnamed.DianZanListener
import unnamed.DianZanStore
import unnamed.GsonHelper
import unnamed.PayloadCodec
import unnamed.RetrofitManager

class LyDianZanRequestHelper {
    companion object {
        private val gson = Gson()
        /**
         * Converted on each request; toMediaTypeOrNull gives null if the string cannot be parsed.
         */
        private const val contentType = "application/json;charset=utf-8"
        @JvmStatic
        fun dianZan(moduleName: String, callback: DianZanListener) {
            // GlobalScope ties the job to no lifecycle, and with no dispatcher given the network
            // work runs on Dispatchers.Default.
            GlobalScope.launch {
                try {
                    // Failures inside this scope reach the surrounding try, so every error path
                    // ends in the catch below.
                    coroutineScope {
                        val data = HashMap<String, String>()
                        data["module"] = moduleName
                        // The JSON body holds one key, so moduleName "home" is sent as
                        // {"module":"home"}.
                        val body = RequestBody.create(contentType.toMediaTypeOrNull(), gson.toJson(data))
                        // The !! throws if Retrofit has not been set up yet; the catch turns that
                        // into a null result.
                        val mRetrofit = RetrofitManager.getInstance().retrofit!!
                        val api = mRetrofit.create(DianZanApi::class.java)
                        val response = api.postDianZan(body) ?: throw RuntimeException("服务端返回数据库异常")
                        if (!response.isSuccess) throw RuntimeException("服务端返回状态码异常")
                        // A non-string data value throws ClassCastException here and is handled by
                        // the catch.
                        val encryptData = response.data as String?
                        if (!TextUtils.isEmpty(encryptData)) {
                            // The payload arrives encoded; decode it, cache the plain text, then parse it
                            val decryptData = PayloadCodec.decrypt(PayloadCodec.decode(encryptData!!))
                            // Saved before parsing, so the plain text stays cached even if
                            // fromJson then fails.
                            DianZanStore.save(decryptData)
                            val dianZanBean = GsonHelper.instance.fromJson(decryptData, DianZanBean::class.java)
                            withContext(Dispatchers.Main) {
                                callback?.onResult(dianZanBean)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback?.onResult(null)
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Any failure, including one thrown by onResult itself, leads to a null
                    // result.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback?.onResult(null)
                    }
                }
            }
        }

        @JvmStatic
        fun requestInfo(callback: DianZanListener?) {
            // Same pipeline as dianZan, but the API call sends no request body and the listener
            // may be null.
            GlobalScope.launch {
                try {
                    coroutineScope {
                        val mRetrofit = RetrofitManager.getInstance().retrofit!!
                        val api = mRetrofit.create(DianZanApi::class.java)
                        val response = api.requestInfo()?: throw RuntimeException("服务端返回数据库异常")
                        if (!response.isSuccess) throw RuntimeException("服务端返回状态码异常")
                        val encryptData = response.data as String?
                        if (!TextUtils.isEmpty(encryptData)) {
                            // The payload arrives encoded; decode it, cache the plain text, then parse it
                            val decryptData = PayloadCodec.decrypt(PayloadCodec.decode(encryptData!!))
                            DianZanStore.save(decryptData)
                            val dianZanBean = GsonHelper.instance.fromJson(decryptData, DianZanBean::class.java)
                            withContext(Dispatchers.Main) {
                                callback?.onResult(dianZanBean)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback?.onResult(null)
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback?.onResult(null)
                    }
                }
            }
        }
    }
}
