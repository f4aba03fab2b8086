/*
 * Fetches the red packet configuration in GlobalScope and hands the result to a callback on the
 * main thread. The service response data is decoded, then unpacked, then parsed by GsonHelper into
 * a RedPacketConfig. Empty data, a non-success status and any thrown exception each end with the
 * callback receiving null. Callers must handle a null config.
 */
package com.module.shopping.request

import android.text.TextUtils
import com.google.gson.Gson
import com.service.redpacket.bean.RedPacketConfig
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GsonHelper
import unnamed.PayloadCodec
import unnamed.RedPacketApi
import unnamed.RetrofitManager

class LyRedPacketRequest {

    companion object {

        private val gson = Gson()

        @OptIn(DelicateCoroutinesApi::class)
        fun getConfig(block: (RedPacketConfig?) -> Unit) {
            GlobalScope.launch {
                try {
                    // The coroutineScope lets return@coroutineScope stop early while the try/catch
                    // still covers every step.
                    coroutineScope {
                        val retrofit = RetrofitManager.getInstance().getRetrofit()
                        val service = retrofit!!.create(RedPacketApi::class.java)
                        val response = service.fetchConfig()
                        // A null response returns here without calling block, so the caller gets
                        // no callback at all in this case.
                        if (response == null) {
                            return@coroutineScope
                        }
                        // The throw is caught below, so a failed status reaches the callback as
                        // null.
                        if (!response.isSuccess) {
                            throw RuntimeException("服务端返回状态码异常")
                        }

                        if (!TextUtils.isEmpty(response.data)) {
                            val encodedPayload = response.data as String
                            // The decode output is fed to unpack, and the result must be JSON text
                            // matching RedPacketConfig.
                            val plainText = PayloadCodec.unpack(PayloadCodec.decode(encodedPayload))
                            val entity = GsonHelper.instance.fromJson(plainText, RedPacketConfig::class.java)
                            withContext(Dispatchers.Main) {
                                block(entity)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                block(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        block(null)
                    }
                }
            }

        }
    }
}
