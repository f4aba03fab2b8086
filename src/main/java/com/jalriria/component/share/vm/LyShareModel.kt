/*
 * View model that fetches a share template over Retrofit inside viewModelScope. It decodes the
 * response payload, parses it into LyShareResponse and publishes the result through shareData.
 * Every failure path, whether a null or unsuccessful response, an empty payload, empty decoded
 * text or a thrown exception, ends with null being posted, so observers must treat null as "no
 * share content".
 */
package com.jalriria.component.share.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriria.component.share.entity.LyShareResponse
import kotlinx.coroutines.launch
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.ShareTemplateApi
import unnamed.StringCodec2

class LyShareModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observers receive either a parsed response or null; null is never an intermediate loading
     * state.
     */
    var shareData = MutableLiveData<LyShareResponse?>()
    fun getShareContent() {
        viewModelScope.launch {
            try {
                SafeRunner.runInScope {
                    // If retrofit is null, the !! throws, which lands in the catch below and posts
                    // null.
                    val api = RetrofitManager.instance.retrofit!!.create(ShareTemplateApi::class.java)
                    with(api.getShareTemplate()) {
                        when {
                            this == null -> throw RuntimeException("服务端数据异常")

                            !this.isSuccess -> throw RuntimeException("服务端返回状态码异常")
                            !TextUtils.isEmpty(this.data) -> {
                                // The payload is decoded in two steps, decode and then decodeText,
                                // before being parsed as JSON.
                                val contextStrByBase64 = StringCodec2.decodeText(StringCodec2.decode(this.data))
                                if (!TextUtils.isEmpty(contextStrByBase64)) {
                                    JsonUtils.fromJson(
                                        contextStrByBase64,
                                        LyShareResponse::class.java
                                    ).apply {
                                        // postValue is used because this block may run off the
                                        // main thread. If posts overlap, only the latest value
                                        // reaches observers.
                                        shareData.postValue(this)
                                    }
                                }else {
                                    shareData.postValue(null)
                                }
                            }

                            else -> shareData.postValue(null)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the request, the decoding or the parsing is logged, and
                // observers get null.
                e.printStackTrace()
                shareData.postValue(null)
            }
        }


    }
}
