/*
 * Fetches, claims and binds red-packet data for the UI through a RedPacketApi created from the
 * shared Retrofit instance, running each call in viewModelScope. getRedPacketInfo and receive both
 * decode the string in response.data with PayloadCodec and parse it into RedPacketPojo with Gson.
 * Each publishes the result, or null when the payload is missing, the status is bad or an
 * exception occurs, to the single redPacketData LiveData, so observers see the outcome of
 * whichever call finished last. bindPhone only sends the number and logs failures without touching
 * redPacketData.
 */
package com.module.redpacket.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.component.statistic.helper.LyRedPacketStatisticHelper
import com.google.gson.Gson
import com.service.redpacket.bean.RedPacketPojo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.coroutineScope
import unnamed.GsonHelper
import unnamed.PayloadCodec
import unnamed.RedPacketApi
import unnamed.RetrofitManager
import java.util.HashMap

class LyRedPacketModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared output of getRedPacketInfo and receive, where null means no payload or a failed call.
     * It is assigned through value from viewModelScope, which runs on the main thread, so setValue
     * is allowed there.
     */
    var redPacketData = MutableLiveData<RedPacketPojo?>()
    private val mGson = Gson()
    /**
     * Content type for the JSON body built in receive.
     */
    private val parseType = "application/json;charset=utf-8"

    fun bindPhone(phoneNumber: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val retrofit = RetrofitManager.getInstance().retrofit!!
                    val userService: RedPacketApi = retrofit.create(RedPacketApi::class.java)
                    val response = userService.bindPhone(phoneNumber)
                    if (response != null) {
                        // A non-success status is turned into an exception only so the catch below
                        // logs it; a null response passes without any log.
                        if (!response.isSuccess) {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getRedPacketInfo() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val retrofit = RetrofitManager.getInstance().retrofit!!
                    val userService: RedPacketApi = retrofit.create(RedPacketApi::class.java)
                    val response = userService.getRedPacketInfo()
                    // A null response clears the data and leaves the scope before any decoding.
                    if (response == null) {
                        redPacketData.value = null
                        return@coroutineScope
                    }
                    if (response.isSuccess) {
                        val cipher = response.data as String?
                        if (!TextUtils.isEmpty(cipher)) {
                            // the payload arrives encoded and is decoded before parsing it as JSON
                            val plain = PayloadCodec.decrypt(PayloadCodec.decodeBase64(cipher))
                            val obj = GsonHelper.instance.fromJson(plain, RedPacketPojo::class.java)
                            // Only this path copies the response timestamp onto the parsed object;
                            // receive does not.
                            obj?.timestamp = response.timestamp
                            redPacketData.value = obj
                        } else {
                            redPacketData.value = null
                        }
                    } else {
                        // Thrown so that the catch below posts null.
                        throw RuntimeException("服务端返回状态码异常")
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing Retrofit instance hitting the !! operator or a
                // decode or parse error, ends here with null posted.
                e.printStackTrace()
                redPacketData.value = null
            }
        }
    }

    fun receive(skip:Boolean) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val params = HashMap<String, Any?>()
                    // The flag is sent as an int, so skip=true yields the body {"skipDuration":1}
                    // and skip=false yields {"skipDuration":0}.
                    params["skipDuration"] = if (skip) 1 else 0

                    val json = mGson.toJson(params)
                    val body = json.toRequestBody(parseType.toMediaTypeOrNull())

                    val retrofit = RetrofitManager.getInstance().retrofit!!
                    val userService: RedPacketApi = retrofit.create(RedPacketApi::class.java)
                    val response = userService.receive(body)
                    if (response != null) {
                        if (response.isSuccess) {
                            val cipher = response.data as String?
                            if (!TextUtils.isEmpty(cipher)) {
                                val plain = PayloadCodec.decrypt(PayloadCodec.decodeBase64(cipher))
                                val obj = GsonHelper.instance.fromJson(plain, RedPacketPojo::class.java)
                                redPacketData.value = obj

                                // Reports one of two success labels chosen by skip; if parsing
                                // gave null, configId becomes the text "null".
                                LyRedPacketStatisticHelper.redPacketReceiveResult(if (skip) "领取成功——抢红包页面跳过等待领取成功" else "领取成功——抢红包页面时间到领取成功", "${obj?.configId}")
                            } else {
                                redPacketData.value = null
                            }
                        } else {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    } else {
                        // Unlike getRedPacketInfo, a null response here clears the data within the
                        // same branch instead of returning early.
                        redPacketData.value = null
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                redPacketData.value = null
            }
        }
    }

}
