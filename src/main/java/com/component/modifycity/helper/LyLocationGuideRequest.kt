package com.component.modifycity.helper

import android.text.TextUtils
import com.google.gson.Gson
import com.service.editcity.bean.IpBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2

/**
 * Fetches the IP information and always answers through the callback instead of a return value.
 */
class LyLocationGuideRequest {

    companion object{
        private val mGson = Gson()
        private val ParseType = "application/json;charset=utf-8"

        /**
         * 获取ip信息
         */
        fun getIpData(block: (IpBean?)->Unit){
            // The request runs asynchronously on AppScope.scope, so getIpData returns at once, and
            // the callback fires later on CoroutineDispatchers.scope.
            AppScope.scope.launch{
                try{
                    SafeRunner.runInScope {
                        val retrofit = RetrofitManager.instance.retrofit
                        // A null Retrofit instance makes the double-bang throw here.
                        val api = retrofit!!.create(LyLocationApi::class.java)
                        // A null response skips this block, and the callback then gets null
                        // after it.
                        api.getIpData()?.run {
                            if(this.isSuccess){
                                // Data that is not a String makes this cast throw, and both null
                                // and empty strings take the else branch.
                                val dataJson = this.data as String?
                                if(!TextUtils.isEmpty(dataJson)){
                                    // The payload is decoded by StringCodec2 first, then turned
                                    // into JSON, and only then mapped onto IpBean.
                                    val decodeString = StringCodec2.decode(dataJson)
                                    val json = StringCodec2.toJson(decodeString)
                                    val ipData = JsonUtils.fromElement(json,IpBean::class.java)
                                    withContext(CoroutineDispatchers.scope){
                                        block(ipData)
                                    }
                                }else{
                                    withContext(CoroutineDispatchers.scope){
                                        block(null)
                                    }
                                }
                            }else{
                                // A non-success status is turned into an exception rather than an
                                // immediate null callback.
                                throw RuntimeException("服务端返回状态码异常")
                            }
                        } ?: withContext(CoroutineDispatchers.scope){
                            block(null)
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.scope){
                        block(null)
                    }
                }
            }
        }
    }
}
