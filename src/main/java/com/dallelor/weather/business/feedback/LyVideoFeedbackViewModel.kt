/*
 * Collects device details, location and the user's text into one feedback bean, serializes it to
 * JSON and posts it through a Retrofit feedback API, then shows a toast with the outcome.
 * submitFeedBack stores the caller's application context, fills the bean through setFeedBack, and
 * subscribes with the request on the IO scheduler and results on the main thread. The bean is a
 * single field reused across calls, so each submission overwrites the values of the one before.
 * Errors go first to the shared handler through super.onError, then a toast picks between a
 * network-error and a generic failure message.
 */
package com.dallelor.weather.business.feedback

import android.app.Application
import android.content.Context
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean
import androidx.lifecycle.AndroidViewModel
import com.comm.common_sdk.base.response.TsBaseResponse
import com.zalrilor.libary.utils.TsNetworkUtils
import com.google.gson.Gson
import com.cyberia.sky.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.DeviceInfo
import unnamed.DeviceInfoUtils
import unnamed.ErrorHandlerFactory
import unnamed.FeedbackApi
import unnamed.LbsCache
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.ScreenUtils
import unnamed.ToastUtils3

class LyVideoFeedbackViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * One instance serves every submission; setFeedBack overwrites each field it sets just before
     * serialization.
     */
    private val feedBean: LyFeedBackBean = LyFeedBackBean()
    var mContext: Context? = null
    private fun setFeedBack(inputContent: String) {
        // Both sizes are read through mContext, so submitFeedBack must assign it before calling
        // this.
        val width = ScreenUtils.getScreenWidthSafe(mContext)
        val height = ScreenUtils.getScreenHeightSafe(mContext)
        feedBean.setAppVersion(DeviceInfoUtils.getVersionName())
        feedBean.setPhoneModel(DeviceInfo.getModel())
        // Width 1080 and height 2340 give "1080x2340".
        feedBean.setScreenResolution("$width" + "x" + "$height")
        feedBean.setSystemVersion(DeviceInfo.getSystemVersion())
        feedBean.setCityName(LbsCache.getCacheName())
        val pref = MmkvStore.getInstance()
        // A missing key yields an empty string, which is stored as the location.
        val longiatude = pref.getString("LOCATION_NETWORK_KEY", "")
        feedBean.setLocation(longiatude)
        feedBean.setContent(inputContent)
    }

    fun submitFeedBack(activity: Context, content: String) {
        // Kept in a field because setFeedBack and onError read it, so it holds the application
        // context of the most recent caller.
        mContext = activity.applicationContext
        setFeedBack(content)
        //提交消息反馈
        val gson = Gson()
        // Gson serializes the bean as setFeedBack just left it, so the body always carries the
        // current content.
        val submitString = gson.toJson(feedBean)
        val body =
            submitString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observable =
            RetrofitManager.getInstance().retrofit!!
                .create(FeedbackApi::class.java)
                .submitFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The handler is built from the caller's context and is used when super.onError runs in
        // the subscriber below.
        val handler = ErrorHandlerFactory(activity).createHandler()
        observable.subscribe(object :
            ErrorHandleSubscriber<TsBaseResponse<String>>(handler) {

            override fun onNext(response: TsBaseResponse<String>) {
                // A failure status in the body gets the failure hint, as onError gives with a
                // network. A failure to look up the resource or show the toast is logged and
                // swallowed here, so it does not propagate out of the callback.
                try {
                    ToastUtils3.show(activity.resources.getString(if (response.isSuccess) R.string.feedback_submit_success_hint else R.string.feedback_submit_fail_hint))
                } catch (e: Exception) {
                    Logger.error("xzb", "onSuccess()->" + e.message)
                    e.printStackTrace()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                try {
                    // Connectivity is checked when the error arrives. Offline gives the
                    // network-error hint, and any other failure gives the submit-failure hint. A
                    // failure to show the toast is logged and swallowed.
                    if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
                        ToastUtils3.show(activity.resources.getString(R.string.comm_network_error_tips))
                    } else {
                        ToastUtils3.show(activity.resources.getString(R.string.feedback_submit_fail_hint))
                    }
                } catch (e: Exception) {
                    Logger.error("xzb", "onFailure()->" + e.message)
                    e.printStackTrace()
                }
            }

        })
    }
}
