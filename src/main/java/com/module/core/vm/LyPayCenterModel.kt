/*
 * Fetches phone-number validation, a coupon list, a coupon initialisation and a commodity list
 * from the remote WeatherApi, each in its own coroutine on viewModelScope. A successful response
 * carries a string payload that is decoded and then decrypted by StringCodec2; the list calls then
 * parse that text from JSON into beans. Results reach observers through the LiveData fields by
 * postValue, so they can be published from a background thread. An empty payload, a failed status
 * or any exception becomes null in the LiveData, while initCoupon reports through a callback
 * instead. The methods share no state beyond these fields, so they can be called in any order.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.module.core.pay.bean.LyPhoneCouponBean
import com.service.user.bean.CommodityBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.JsonUtils
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.WeatherApi

class LyPayCenterModel(application: Application) : AndroidViewModel(application) {
    private val mGson = Gson()
    /**
     * Media type for the JSON body that payCenter builds from its parameter map.
     */
    private val ParseType = "application/json;charset=utf-8"
    /**
     * Receives the first commodity of type "4" from payCenter; commodityTicketData gets the first
     * of type "5" and commodityTicket19Data the first of type "13".
     */
    var commodityData = MutableLiveData<CommodityBean>()
    var commodityTicketData = MutableLiveData<CommodityBean>()
    var commodityTicket19Data = MutableLiveData<CommodityBean>()
    /**
     * Holds every type "5" commodity whose subType is "1", "2" or "3", in server order.
     */
    var ticketsData = MutableLiveData<List<CommodityBean>>()
    var checkPhoneData = MutableLiveData<String>()
    var couponData = MutableLiveData<List<LyPhoneCouponBean>>()

    /**
     * 验证手机号
     */
    fun checkPhone(phoneNum: String?) {
        // The coroutine is tied to the view model, so clearing the view model cancels a pending
        // request.
        viewModelScope.launch {
            try {
                // coroutineScope lets the thrown RuntimeException and any network or parse error
                // reach the single catch below.
                coroutineScope {
                    // A null phoneNum fails the non-null assertion here, and the catch then posts
                    // null.
                    val formBody: FormBody = FormBody.Builder()
                        .add("mobile", phoneNum!!)
                        .build()
                    val weatherApi = RetrofitManager.get().getRetrofit()!!.create(WeatherApi::class.java)
                    // A null response returns without posting anything, so observers keep their
                    // previous value.
                    val responseBean = weatherApi.checkMobile(formBody) ?: return@coroutineScope
                    if (responseBean.isSuccess) {
                        val data = responseBean.data as String?
                        if (!TextUtils.isEmpty(data)) {
                            var result = StringCodec2.decrypt(StringCodec2.decode(data))
                            if (!TextUtils.isEmpty(result)) {
                                checkPhoneData.postValue(result)
                            } else {
                                checkPhoneData.postValue(null)
                            }
                        } else {
                            checkPhoneData.postValue(null)
                        }
                    } else {
                        // A failed status is turned into an exception so it shares the catch path
                        // and posts null.
                        throw RuntimeException("服务端返回状态码异常")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                checkPhoneData.postValue(null)
            }
        }
    }

    /**
     * 获取代金券
     */
    fun getCouponList() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val weatherApi = RetrofitManager.get().getRetrofit()!!.create(WeatherApi::class.java)
                    // A null response exits without posting, the same as in checkPhone.
                    val responseBean = weatherApi.getCouponList("1") ?: return@coroutineScope
                    if (responseBean.isSuccess) {
                        val data = responseBean.data as String?
                        if (!TextUtils.isEmpty(data)) {
                            var result = StringCodec2.decrypt(StringCodec2.decode(data))
                            var listData: ArrayList<LyPhoneCouponBean>? =
                                JsonUtils.fromJsonArrayList(result, LyPhoneCouponBean::class.java)

                            // The parsed list is posted as returned by JsonUtils, with no further
                            // filtering.
                            couponData.postValue(listData)
                        } else {
                            couponData.postValue(null)
                        }
                    } else {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                couponData.postValue(null)
            }
        }
    }

    /**
     * 初始化代金券
     */
    fun initCoupon(initCouponCallback: InitCouponCallback?) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val weatherApi = RetrofitManager.get().getRetrofit()!!.create(WeatherApi::class.java)
                    // Unlike the other methods, a null response is not skipped silently; it
                    // reports false through the callback.
                    val responseBean = weatherApi.initCoupon()
                    if (responseBean != null) {
                        if (responseBean.isSuccess) {
                            initCouponCallback?.onResult(true)
                        } else {
                            // This exception ends in the catch, so onResult(true) is only reached
                            // for a non-null, successful response.
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    } else {
                        initCouponCallback?.onResult(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                initCouponCallback?.onResult(false)
            }
        }
    }

    /**
     * Receives the outcome of initCoupon on the coroutine's dispatcher; a null callback simply
     * gets no result.
     */
    interface InitCouponCallback {
        fun onResult(success: Boolean)
    }

    fun payCenter(requestType: String) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val map = HashMap<String, Any>()
                    // The requested types match the three branches of the when block below.
                    map["commodityType"] = "4,5,13"
                    map["status"] = 0
                    map["version"] = 1

                    // The stored coupons_has_double flag selects ticket 2; if it is absent or
                    // false, ticket 1 is sent.
                    if (MmkvStore.get().getBoolean("coupons_has_double", false)) {
                        map["ticket"] = 2
                    } else {
                        map["ticket"] = 1
                    }
                    val body =
                        RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(map))
                    val weatherApi = RetrofitManager.get().getRetrofit()!!.create(WeatherApi::class.java)
                    val responseBean = weatherApi.getCommodityList(body) ?: return@coroutineScope
                    if (responseBean.isSuccess) {
                        val data = responseBean.data as String?
                        if (!TextUtils.isEmpty(data)) {
                            var result = StringCodec2.decrypt(StringCodec2.decode(data))
                            var listData: ArrayList<CommodityBean>? =
                                JsonUtils.fromJsonArrayList(result, CommodityBean::class.java)
                            var data: CommodityBean? = null
                            var dataTicket: CommodityBean? = null
                            var dataTicket19: CommodityBean? = null
                            var tickets = ArrayList<CommodityBean>()
                            // Example: for [type 5 sub 2, type 5 sub 4, type 4, type 5 sub 1],
                            // dataTicket is the first item, tickets holds the first and fourth,
                            // data is the type 4 item, and dataTicket19 stays null.
                            if (listData != null) {
                                for(bean in listData) {
                                    // Every returned bean is tagged with requestType, including
                                    // ones that are not kept.
                                    bean.requestType = requestType
                                    // Commodity types other than "4", "5" and "13" are ignored.
                                    when(bean.commodityType){
                                        "4" -> {
                                            if(data == null){
                                                data = bean
                                            }
                                        }
                                        "5" -> {
                                            if(dataTicket == null){
                                                dataTicket = bean
                                            }
                                            if(bean.subType == "3" || bean.subType == "2" || bean.subType == "1"){
                                                tickets.add(bean)
                                            }
                                        }
                                        "13" -> {
                                            if(dataTicket19 == null && dataTicket19 == null){
                                                dataTicket19 = bean
                                            }
                                        }
                                    }
                                }
                            }
                            // Each field is posted even when no match was found, so a missing type
                            // yields null here while tickets is posted as an empty list.
                            commodityData.postValue(data)
                            commodityTicketData.postValue(dataTicket)
                            ticketsData.postValue(tickets)
                            commodityTicket19Data.postValue(dataTicket19)
                        } else {
                            // An empty payload clears all four fields, posting null to ticketsData
                            // rather than an empty list.
                            commodityData.postValue(null)
                            commodityTicketData.postValue(null)
                            ticketsData.postValue(null)
                            commodityTicket19Data.postValue(null)
                        }
                    } else {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a non-success status, clears all four fields the same
                // way.
                e.printStackTrace()
                commodityData.postValue(null)
                commodityTicketData.postValue(null)
                ticketsData.postValue(null)
                commodityTicket19Data.postValue(null)
            }
        }
    }
}
