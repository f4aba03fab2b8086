/*
 * Fetches calendar data from a Retrofit service inside the view model's scope and passes the
 * result to an optional callback. The response payload is decoded, decrypted and parsed into a
 * LyCalendarBean. A missing response, empty data, a non-success status or any exception yields
 * null instead. Callback calls are switched to the main dispatcher, so onResult may touch the UI.
 */
package com.dallelor.main.modules.flash.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dallelor.main.modules.flash.bean.LyCalendarBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CalendarApi
import unnamed.CalendarCallback
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.StringCodec2

class LyMasterModel(application: Application) : AndroidViewModel(application) {

    fun requestCalendarInfo(callback: CalendarCallback?) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val retrofit = RetrofitManager.getInstance().retrofit
                    // A null retrofit instance makes this throw, and the catch below turns that
                    // into a null result.
                    val calendarApi = retrofit!!.create(CalendarApi::class.java)
                    val response = calendarApi.getCalendarInfo()
                    if (response == null) {
                        withContext(Dispatchers.Main) {
                            callback?.onResult(null)
                        }
                        // Leaves only the coroutineScope block and skips the success handling
                        // below, so the outer try finishes normally.
                        return@coroutineScope
                    }
                    if (response.isSuccess) {
                        // 服务端返回的包是经过加密的。需要解密然后转json对象
                        if (!TextUtils.isEmpty(response.data)) {
                            // Decoding runs before decryption: decrypt works on the decoded
                            // output, not on the raw response string.
                            val json = StringCodec2.decrypt(StringCodec2.decode(response.data))
                            val calendarBean = JsonUtils
                                .fromJson(json, LyCalendarBean::class.java)
                            withContext(Dispatchers.Main) {
                                callback?.onResult(calendarBean)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                callback?.onResult(null)
                            }
                        }
                    } else {
                        // Thrown rather than reported here, so the shared catch logs it and
                        // delivers null.
                        throw RuntimeException("服务端返回状态码异常")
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
