/*
 * Sends a complaint text plus device details to the server and reports the outcome. submitComplain
 * stores the application context and fills the shared feedBean through setFeedBack. It then posts
 * the bean as JSON through ComplainApi, publishes a value on complainData and shows a toast. Any
 * exception goes to saveError, which picks the toast message by network state.
 */
package com.module.core.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrilor.libary.utils.TsNetworkUtils
import com.google.gson.Gson
import com.cyberia.sky.R
import com.module.core.pay.bean.LyComplainBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.ComplainApi
import unnamed.DeviceInfo
import unnamed.DeviceInfoUtils
import unnamed.LbsCache
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.ScreenUtils
import unnamed.ToastUtils3

class LyComplainModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by submitComplain before setFeedBack and saveError read it, and null until the first
     * submit.
     */
    var mContext : Context? = null
    private val mGson = Gson() //Gson解析
    private val ParseType = "application/json;charset=utf-8" //json
    var complainData:MutableLiveData<String> = MutableLiveData() //数据

    /**
     * One bean is reused across calls, and each submit overwrites all its fields before it is
     * serialized.
     */
    private val feedBean = LyComplainBean()



    private fun saveError(activity: Context){
        try {
            // Network state picks the message: with no network the network hint shows, otherwise
            // the generic submit-failure hint.
            if(!TsNetworkUtils.isNetworkAvailable(mContext)){
                val message = activity.resources.getString(R.string.comm_network_error_tips)
                ToastUtils3.helper.show(message)
            }else{
                val message = activity.resources.getString(R.string.feedback_submit_fail_hint)
                ToastUtils3.helper.show(message)
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 拼接反馈内容
     */
    private fun setFeedBack(content : String){
        val screenHeight = ScreenUtils.getScreenHeightSafe(mContext);
        val screenWidth = ScreenUtils.getScreenWidthSafe(mContext);
        feedBean.machineVersion = DeviceInfoUtils.getVersionName()
        feedBean.machineType= DeviceInfo.getMachineType()
        // Width comes first, so a 1080-wide, 2340-high screen gives "1080x2340".
        feedBean.resolvingPower = screenWidth.toString()+"x"+screenHeight.toString()
        feedBean.manufacture = DeviceInfo.getManufacture()
        feedBean.positionInfo = LbsCache.detailAddress
        // Gives an empty string when the key is absent.
        feedBean.networkType = MmkvStore.getInstance().getString("LOCATION_NETWORK_KEY","")
        feedBean.content = content
    }


    /**
     * 投诉反馈
     */
    fun submitComplain(activity: Context,content : String){
        // Must be assigned before the coroutine starts, because setFeedBack and saveError both
        // read mContext.
        mContext = activity.applicationContext
        viewModelScope.launch {
            try {
                coroutineScope {
                    setFeedBack(content)
                    val requestBody: RequestBody = RequestBody.create(ParseType.toMediaTypeOrNull(),
                        mGson.toJson(feedBean))
                    val builder = RetrofitManager.getInstance().retrofit!!.create(
                        ComplainApi::class.java)
                    val result = builder.submitComplain(requestBody)
                    // A null result leaves the block without posting a value or showing a toast,
                    // while false reaches the else branch.
                    if(result?.isSuccess()?:return@coroutineScope){
                        try {
                            //成功后处理
                            complainData.postValue("提交成功")
                            var message = activity.resources.getString(R.string.complain_submit_success_hint)
                            ToastUtils3.helper.show(message)
                        }catch (e : Exception){
                            e.printStackTrace()
                        }

                    }else{
                        //失败后处理
                        throw RuntimeException("服务端返回状态码异常") //抛出错误由catch接收
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
                //数据为空
                complainData.postValue(null)
                // activity is passed for resource lookup, while the network check inside uses
                // mContext.
                saveError(activity)
            }
        }
    }


}
