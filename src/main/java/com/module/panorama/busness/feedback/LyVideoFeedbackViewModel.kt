/*
 * Collects app, device, screen and location details with the user's text into one bean, serializes
 * it with Gson into a JSON request body and posts it through FeedbackApi. The call runs on the IO
 * scheduler and delivers its result on the main thread to FeedbackSubscriber. That subscriber
 * reads mContext back from this view model to choose its failure toast, so submitFeedBack must set
 * mContext before subscribing.
 */
package com.module.panorama.busness.feedback

import android.app.Application
import android.content.Context
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.DeviceInfo
import unnamed.DeviceInfoUtils
import unnamed.FeedbackApi
import unnamed.LbsCache
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.ScreenUtils
import unnamed.ErrorHandlerFactory

class LyVideoFeedbackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One bean is reused for every submission, and setFeedBack overwrites each field it sets
     * before the bean is serialized.
     */
    private val feedBean = LyFeedBackBean()
    var mContext: Context? = null

    private fun setFeedBack(content: String?) {
        val screenWidth = ScreenUtils.getScreenWidthSafe(mContext)
        val screenHeight = ScreenUtils.getScreenHeightSafe(mContext)
        feedBean.setVersionName(DeviceInfoUtils.getVersionName())
        feedBean.setDeviceModel(DeviceInfo.getDeviceModel())
        // Width comes first, then height: a 1080 by 2340 screen gives "1080x2340".
        feedBean.setResolution(screenWidth.toString() + "x" + screenHeight.toString())
        feedBean.setSystemVersion(DeviceInfo.getSystemVersion())
        feedBean.setDetailAddress(LbsCache.detailAddress)
        feedBean.setNetworkLocation(MmkvStore.getInstance().getString("LOCATION_NETWORK_KEY", ""))
        feedBean.setContent(content)
    }

    fun submitFeedBack(activity: Context, content: String) {
        // The application context is stored rather than the activity, and it is set before
        // setFeedBack because the screen size lookups read it.
        mContext = activity.applicationContext
        setFeedBack(content)
        val json = Gson().toJson(feedBean)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        RetrofitManager.getInstance().getRetrofit()!!.create(FeedbackApi::class.java)
            .submitFeedback(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FeedbackSubscriber(
                    activity,
                    this,
                    ErrorHandlerFactory(activity).create()
                )
            )
    }

}
