/*
 * Loads a typhoon list for a callback. It first uses TokenHolder.token as a cached payload;
 * otherwise it calls TyphoonApi with the current location params and reads the typhoon_v3 field.
 * Both sources hold Base64 text of gzipped JSON, which is decoded into LyTyphoonSingleNew objects.
 * The work runs in GlobalScope, and results reach the callback on the main thread. A null list
 * means the payload was empty or an exception occurred.
 */
package com.dallelor.weather.helper.ad

import android.text.TextUtils
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GzipStringUtils
import unnamed.JsonUtils
import unnamed.LocationParams
import unnamed.RetrofitManager
import unnamed.TokenHolder
import unnamed.TyphoonApi

class LyTyphoonRequest {
    companion object {

        /**
         * Returns at once. GlobalScope ties the work to no lifecycle, so block may run after the
         * caller is gone.
         */
        fun requestTyphoonList(block: (List<LyTyphoonSingleNew>?) -> Unit) {
            GlobalScope.launch {

                try {
                    // The catch below handles exceptions from this body, including the
                    // RuntimeException thrown for a bad status.
                    coroutineScope {
                        // 优先从缓存中读取
                        if (!TextUtils.isEmpty(TokenHolder.instance.token)) {

                            // The !! cannot fail here because isEmpty has just ruled out both null
                            // and an empty token.
                            val string =
                                TokenHolder.instance.token!!
                            // The string is decoded from Base64 first, then gunzipped into JSON
                            // array text.
                            val decode = GzipStringUtils.decodeBase64AndDecompress(string)
                            val data =
                                JsonUtils.fromJsonArray(decode, LyTyphoonSingleNew::class.java)
                            withContext(Dispatchers.Main) {
                                block.invoke(data)
                            }
                        } else {
                            val locationParams =
                                LocationParams.getSharedInstance().getLocationParams()
                            val retrofit =
                                RetrofitManager.getInstance().retrofit!!
                            val appService =
                                retrofit.create(TyphoonApi::class.java)
                            // The same "typhoon_v3" key names both the requested item and the
                            // response field that is read below.
                            val typhoon = appService.fetchTyphoon("typhoon_v3", locationParams)
                            typhoon?.let {
                                // A non-success status is turned into an exception so that it ends
                                // in the same null callback as other failures.
                                if (it.isSuccess) {
                                    val data = it.data
                                    if (!TextUtils.isEmpty(data?.typhoon_v3)) {
                                        val decode =
                                            GzipStringUtils.decodeBase64AndDecompress(data?.typhoon_v3!!)
                                        val typhoonList =
                                            JsonUtils.fromJsonArray(
                                                decode,
                                                LyTyphoonSingleNew::class.java
                                            )
                                        withContext(Dispatchers.Main) {
                                            block.invoke(typhoonList)
                                        }
                                    } else {
                                        // An empty or missing typhoon_v3 gives null without
                                        // throwing.
                                        withContext(Dispatchers.Main) {
                                            block.invoke(null)
                                        }
                                    }
                                } else {
                                    throw  java.lang.RuntimeException("服务端返回状态码异常")
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    // This handles network, decode, parse and status failures alike.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        block.invoke(null)
                    }
                }
            }
        }
    }
}
