/*
 * Drives the radar screen. Each request goes through the model on an IO thread, and its result is
 * observed on the main thread. Whenever the view is still attached, it receives either the data or
 * null. The graphics request decodes two strings from a single response and parses each one
 * separately, so a failure in one still delivers the other. The rain request passes the
 * minute-rain info together with a flag that tells whether an area code was given.
 */
package com.module.meteorogram.mvp.presenter

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.TsMinutelyShowerImages
import com.comm.common_res.entity.weather.TsWaterEntity
import com.comm.common_res.entity.weather.TsWeatherBean
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.meteorogram.mvp.entity.LyGraphicEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.LocationParams
import unnamed.Logger
import unnamed.StringCodec2
import unnamed.WeatherGraphic

/**
 * 雷达降水图 Presenter
 */
@FeatureScope
class LyWeatherGraphicPresenter @Inject
/**
 * The model and view are injected and handed to BasePresenter, which exposes them as mModel and
 * mRootView.
 */
constructor(model: WeatherGraphic.GraphicHolder?, rootView: WeatherGraphic.GraphicView?) : BasePresenter<WeatherGraphic.GraphicHolder, WeatherGraphic.GraphicView>(model, rootView) {
    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null

    @Inject
    @JvmField
    var mAppManager: AppManager? = null

    @Inject
    @JvmField
    var mImageLoader: ImageLoader? = null

    @Inject
    @JvmField
    var mApplication: Application? = null


    // Clears the helpers after the base cleanup; from then on, either request returns early
    // because mErrorHandler is null.
    override fun onDestroy() {
        super.onDestroy()
        this.mErrorHandler = null
        this.mAppManager = null
        this.mImageLoader = null
        this.mApplication = null
    }

    fun requestGraphicShowerImages() {
        // Returns silently when something is missing, so the view gets no callback in that case;
        // this check is what lets the mModel!! below find a model.
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }
        // The shared location parameters become the query map of the request.
        val queryMap = LocationParams.getSharedInstance().getLocationParams()
        // The key names the same two fields that LyGraphicEntity holds, joined by a comma.
        mModel!!.requestGraphicShowerImages("weather_map_caiyun,minutes_img", queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<TsBaseResponse<LyGraphicEntity>>(mErrorHandler) {
                // A transport error sets both view outputs to null.
                override fun onError(t: Throwable) {
                    Logger.d("xzb", "雷达降雨图接口异常:" + t.message)
                    if (mRootView != null) {
                        mRootView!!.setMinutelyShowerImagesData(null)
                        mRootView!!.setGraphicData(null)
                    }
                }

                override fun onNext(response: TsBaseResponse<LyGraphicEntity>) {
                    if (response.isSuccess) {
                        // Each string has its own try, so that, for example, a minutes_img that
                        // fails to decode or parse still lets weather_map reach setGraphicData.
                        try {
                            // Any exception from decoding or parsing is caught below and reported
                            // to the view as null.
                            val json = StringCodec2.decode(response.getData().minutes_img)
                            val minutelyShowerImages = Gson().fromJson(json, TsMinutelyShowerImages::class.java)
                            if (mRootView != null) {
                                mRootView!!.setMinutelyShowerImagesData(minutelyShowerImages)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.d("dkk", "雷达降雨图接口解析异常")
                            if (mRootView != null) {
                                mRootView!!.setMinutelyShowerImagesData(null)
                            }
                        }

                        try {
                            val json = StringCodec2.decode(response.getData().weather_map)
                            val bean = Gson().fromJson(json, TsGraphicBean::class.java)
                            if (mRootView != null) {
                                mRootView!!.setGraphicData(bean)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.d("dkk", "雷达降雨图接口解析异常")
                            if (mRootView != null) {
                                mRootView!!.setGraphicData(null)
                            }
                        }
                    } else {
                        // A response that is not successful clears both outputs, the same as a
                        // transport error.
                        Logger.d("dkk", "雷达降雨图接口请求失败")
                        if (mRootView != null) {
                            mRootView!!.setMinutelyShowerImagesData(null)
                            mRootView!!.setGraphicData(null)
                        }
                    }
                }
            })
    }

    fun requestWaterForM(
        areaCode: String?,
        longitude: String?,
        latitude: String?,
        isGps: Int
    ) {
        // Unlike the graphics request, a missing model does not cause a return here; the ?. chain
        // below then does nothing, and no view callback follows.
        if (mErrorHandler == null || mRootView == null) {
            return
        }
        mModel?.requestWaterForM(areaCode, longitude, latitude,isGps)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<TsBaseResponse<TsWeatherBean>>(mErrorHandler) {
                override fun onError(t: Throwable) {
                    Logger.d("xzb", "降水数据接口异常:" + t.message)
                    if (mRootView != null) {
                        mRootView!!.setMinWaterData(null, false)
                    }
                }

                override fun onNext(weatherResponse: TsBaseResponse<TsWeatherBean>) {

                    // All handling sits in a single try, so an exception while reading the data or
                    // inside setMinWaterData results in null, false being sent to the view.
                    try {
                        if (weatherResponse.isSuccess) {
                            val data = weatherResponse.data
                            if (data != null) {
                                // May be null even in a successful response; it is passed through
                                // as is.
                                val entity: TsWaterEntity? = data.minutesRainInfo
                                if (mRootView != null) {
                                    // The flag depends only on areaCode: for example, a null or
                                    // empty areaCode gives false even when the data is valid.
                                    mRootView!!.setMinWaterData(entity, !TextUtils.isEmpty(areaCode))
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView!!.setMinWaterData(null, false)
                                }
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView!!.setMinWaterData(null, false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (mRootView != null) {
                            mRootView!!.setMinWaterData(null, false)
                        }
                    }

                }
            })
    }

    // Needs only a context to reach the connectivity service, so it can be called without a
    // presenter instance.
    companion object {
        /* 检测 Network 可用性 */
        fun isNetworkAvailable(context: Context): Boolean {
            /* 获取手机所有连接管理对象 */
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Returns true only when an active network exists and reports itself as available; no
            // active network, or any exception thrown during the query, results in false.
            try {
                /* 获取网络连接管理的对象 */
                val info = manager.activeNetworkInfo
                /* 通过查询网络连接管理的对象 判断返回的对象不为空的时候  且连接状态 */
                if (null != info && info.isAvailable) {
                    /* 判断符合条件的网络连接方式 */
                    return true
                }
            } catch (ex: Exception) {

            }

            return false
        }
    }
}
