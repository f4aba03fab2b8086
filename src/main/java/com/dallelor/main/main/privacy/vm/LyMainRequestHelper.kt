/*
 * Sends a fire-and-forget upload request. uploadPosUd launches a coroutine in the app-wide
 * AppScope and serializes a map with key "t" set to 2 into a JSON request body. It then passes
 * that body to UploadPosUdApi, created from the shared RetrofitManager. Any exception inside is
 * caught and printed, so callers get neither a result nor an error.
 */
package com.dallelor.main.main.privacy.vm

import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.AppScope
import unnamed.RetrofitManager
import unnamed.UploadPosUdApi
import java.util.HashMap

class LyMainRequestHelper {

    companion object{

        @JvmStatic
        fun uploadPosUd(){

            AppScope.scope.launch {
                try {
                    coroutineScope {
                        val requestParams = HashMap<String, Int>()
                        requestParams["t"] = 2
                        val body: RequestBody =
                            RequestBody.create(
                                jsonContentType.toMediaTypeOrNull(),
                                mGson!!.toJson(requestParams)
                            )
                        val retrofit = RetrofitManager.getInstance().getRetrofit()
                        val api: UploadPosUdApi =
                            retrofit!!.create(UploadPosUdApi::class.java)

                        val result = api.uploadPosUd(body)

                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }

        val mGson = Gson()

        private val jsonContentType = "application/json;charset=utf-8"
    }

}
