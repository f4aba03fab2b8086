/*
 * Fetches the home popup priority data on AppScope and stores it through ConfigStore.
 * requestDialogPriority returns at once. The request, the status check, and the decode-then-encode
 * of the data run in the background, and any exception that reaches the outer catch is printed and
 * dropped.
 */
package com.dallelor.main.modules.flash.vm

import android.text.TextUtils
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.AppScope
import unnamed.ConfigStore
import unnamed.HomePopupApi
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2

class LyLauncherRequestHelper {
    companion object{
        /**
         * 请求弹框优先级接口
         */
        @JvmStatic
        fun requestDialogPriority() {
            AppScope.scope.launch {
                try {
                    SafeRunner.runSafely {
                        // If the Retrofit instance is null, the !! throws and nothing is saved.
                        val retrofit: Retrofit = RetrofitManager.getInstance().retrofit!!
                        val homePopupApi = retrofit.create<HomePopupApi>(HomePopupApi::class.java)
                        val response = homePopupApi.fetchHomePopup()
                        // A null response ends the block quietly, and the stored value is left
                        // alone.
                        if (response == null) {
                            return@runSafely
                        }
                        if (!response.isSuccess) {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                        // Null or empty data skips the save, so the earlier stored value stays.
                        if (!TextUtils.isEmpty(response.data)) {
                            ConfigStore.save(StringCodec2.encode(StringCodec2.decode(response.data)))
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
