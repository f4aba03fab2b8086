/*
 * Runs the account network calls (WeChat login and binding, logout, profile refresh, coupon and
 * order lists) and publishes each outcome through its own LiveData field. Every method launches in
 * viewModelScope, builds an ApiService from RetrofitManager and follows one path: a null response
 * or any thrown error posts the failure value, and a non-success response is turned into an
 * exception so it lands in the same catch. Calls that return data decode a non-empty string
 * payload with StringCodec2.decodeOuter and then decodeInner, and parse the result with JsonUtils.
 * Login, bind and profile refresh write the decoded user into LocalCache and OsUserCenter, which
 * logout and personalInfo later read back through OsUserCenter.getUserId.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.comm.common_sdk.base.response.TsBaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.core.pay.bean.LyOrderBean
import com.service.user.bean.BindWechatBean
import com.service.user.bean.CouponBean
import com.service.user.bean.OsUserCenter
import com.service.user.bean.UserBean
import com.service.user.event.OsLogoutEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import unnamed.ApiService
import unnamed.JsonUtils
import unnamed.LocalCache
import unnamed.MmkvStore
import unnamed.AdManager
import unnamed.RetrofitManager
import unnamed.StringCodec2

/**
 * Observers should subscribe before a method is called, because each call normally ends in exactly
 * one post to its field, and a failure is told apart from a success only by the posted null or
 * false.
 */
class LyUserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Serializes the single-entry request maps, so a map holding code "abc" becomes the body
     * {"code":"abc"}.
     */
    private val mGson = Gson()
    /**
     * Media type attached to every JSON request body built here.
     */
    private val ParseType = "application/json;charset=utf-8"
    /**
     * Posted only by login: the parsed user on success, null on a missing code, an empty payload
     * or any error.
     */
    var responseData = MutableLiveData<UserBean?>()
    /**
     * Posted only by bindWechat, either as a bean carrying the server code or as null on failure.
     */
    var bindWechatData = MutableLiveData<BindWechatBean?>()
    /**
     * Posted only by personalInfo.
     */
    var accountData = MutableLiveData<UserBean?>()
    /**
     * Posted only by logout: true only when the server reports success, false for a missing user
     * id, a null response or any error.
     */
    var logoutData = MutableLiveData<Boolean?>()
    var orderData = MutableLiveData<List<LyOrderBean>?>()
    var couponData = MutableLiveData<List<CouponBean>?>()

    /**
     * Sends the stored WeChat code to the bind endpoint and, on success, stores the returned user
     * exactly as login does, wrapped in a BindWechatBean.
     */
    fun bindWechat() {
        viewModelScope.launch {
            // A missing or empty code posts null at once, with no network call.
            val code: String? = LocalCache.get(LocalCache.WECHAT_CODE_KEY)
            if (TextUtils.isEmpty(code)) {
                bindWechatData.setValue(null)
                return@launch
            }
            try {
                // coroutineScope lets any exception thrown inside, including one from the suspend
                // API call, reach the catch below, while return@coroutineScope leaves only this
                // block.
                coroutineScope {
                    val keyMap: MutableMap<String, String?> = HashMap()
                    keyMap["code"] = code
                    val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(keyMap))
                    val response: TsBaseResponse<*>? =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        ).bindWechat(body)
                    if (response == null) {
                        bindWechatData.setValue(null)
                        return@coroutineScope
                    }
                    // Checked before isSuccess, so a 1001 response reaches the observer as a bean
                    // with that code and no user instead of being thrown and turned into null.
                    if (response.code == 1001) {
                        val bean: BindWechatBean = BindWechatBean()
                        bean.code = response.code
                        bean.userBean = null
                        bindWechatData.setValue(bean)
                        return@coroutineScope
                    }
                    // Throwing here sends a server failure down the same catch path as a network
                    // error.
                    if (!response.isSuccess) {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                    // The cast throws ClassCastException if data is not a string, which the catch
                    // turns into a null post.
                    if (!TextUtils.isEmpty(response.data as String?)) {
                        val decryptData: String? =
                            StringCodec2.decodeInner(StringCodec2.decodeOuter(response.data as String?))
                        // The decoded JSON is cached before it is parsed, so it is stored even if
                        // parsing yields a null user.
                        LocalCache.put(LocalCache.USER_KEY, decryptData)
                        val userBean: UserBean? =
                            JsonUtils.fromJson(decryptData, UserBean::class.java)
                        // The ad refresh runs before the new token and id are written; a null user
                        // writes null values to both stores.
                        AdManager.getInstance().refresh()
                        MmkvStore.getDefault().putString("access-token", userBean?.token)
                        MmkvStore.getDefault().putString("customer-id", userBean?.id)
                        LocalCache.put(LocalCache.TOKEN_KEY, userBean?.token)
                        OsUserCenter.getInstance().setUserBean(userBean)
                        val wechatBean: BindWechatBean = BindWechatBean()
                        wechatBean.userBean = userBean
                        // Success is marked with code 0, which separates it from the 1001 bean
                        // above, where userBean is null.
                        wechatBean.code = 0
                        bindWechatData.setValue(wechatBean)
                    } else {
                        bindWechatData.setValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bindWechatData.setValue(null)
            }
        }
    }

    /**
     * Needs no logged-in user; the request carries no parameters built here.
     */
    fun getCouponList() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val body: TsBaseResponse<*>? =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        ).getCouponList()
                    if (body == null) {
                        couponData.setValue(null)
                        return@coroutineScope
                    }
                    if (!body.isSuccess) throw RuntimeException("服务端返回状态码异常")
                    if (!TextUtils.isEmpty(body.data as String?)) {
                        val data: String? =
                            StringCodec2.decodeInner(StringCodec2.decodeOuter(body.data as String?))
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // CouponBean items instead of plain maps.
                        val resultBean: MutableList<CouponBean>? = JsonUtils.fromJsonType(
                            data,
                            object : TypeToken<MutableList<CouponBean>?>() {}.type
                        )
                        couponData.setValue(resultBean)
                    } else {
                        couponData.setValue(null)
                    }
                }
            } catch (e: Exception) {
                // The stack trace is logged and couponData is set to null.
                e.printStackTrace()
                couponData.setValue(null)
            }
        }
    }

    /**
     * Follows the same steps as bindWechat without the 1001 branch, and posts the parsed UserBean
     * itself.
     */
    fun login() {
        viewModelScope.launch {
            val code: String? = LocalCache.get(LocalCache.WECHAT_CODE_KEY)
            if (TextUtils.isEmpty(code)) {
                responseData.setValue(null)
                return@launch
            }
            try {
                coroutineScope {
                    val keyMap: MutableMap<String, String?> = HashMap()
                    keyMap["code"] = code
                    // With a stored code of "abc" the body sent is {"code":"abc"}.
                    val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(keyMap))
                    val response: TsBaseResponse<*>? =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        ).loginWechat(body)
                    if (response == null) {
                        responseData.setValue(null)
                        return@coroutineScope
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                    if (!TextUtils.isEmpty(response.data as String?)) {
                        val decryptData: String? =
                            StringCodec2.decodeInner(StringCodec2.decodeOuter(response.data as String?))
                        // Caching the raw JSON first means LocalCache holds it even when parsing
                        // later returns null.
                        LocalCache.put(LocalCache.USER_KEY, decryptData)
                        val userBean: UserBean? =
                            JsonUtils.fromJson(decryptData, UserBean::class.java)
                        AdManager.getInstance().refresh()
                        MmkvStore.getDefault().putString("access-token", userBean?.token)
                        MmkvStore.getDefault().putString("customer-id", userBean?.id)
                        LocalCache.put(LocalCache.TOKEN_KEY, userBean?.token)
                        OsUserCenter.getInstance().setUserBean(userBean)
                        // Posted last, after the user and tokens have been written to the stores.
                        responseData.setValue(userBean)
                    } else {
                        responseData.setValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                responseData.setValue(null)
            }
        }
    }

    /**
     * Needs a stored user id; without one it posts false and sends no request.
     */
    fun logout() {
        viewModelScope.launch {
            val userId: String? = OsUserCenter.getInstance().getUserId()
            if (TextUtils.isEmpty(userId)) {
                logoutData.setValue(false)
                return@launch
            }

            try {
                coroutineScope {
                    val keyMap: MutableMap<String, String?> = HashMap()
                    keyMap["userId"] = userId
                    // A user id of "42" produces the body {"userId":"42"}.
                    val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(keyMap))
                    val response: TsBaseResponse<*>? =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        ).logout(body)
                    if (response == null) {
                        logoutData.setValue(false)
                        return@coroutineScope
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                    if (response.isSuccess) {
                        // The logout event is posted before setLogout and the ad refresh, and the
                        // token and customer id are then blanked with empty strings instead of
                        // being removed.
                        EventBus.getDefault().post(OsLogoutEvent())
                        OsUserCenter.getInstance().setLogout()
                        AdManager.getInstance().refresh()
                        MmkvStore.getDefault().putString("customer-id", "")
                        MmkvStore.getDefault().putString("access-token", "")
                    }
                    // Only success reaches this line, because a non-success response was thrown at
                    // the check above.
                    logoutData.setValue(response.isSuccess)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logoutData.setValue(false)
            }
        }
    }

    /**
     * Refreshes the stored user from the server, using the id, openId and phone held in
     * OsUserCenter.
     */
    fun personalInfo() {
        viewModelScope.launch {
            // An empty user id posts null with no request, so this only works after a login or
            // bind has stored a user.
            if (TextUtils.isEmpty(OsUserCenter.getInstance().getUserId())) {
                accountData.setValue(null)
                return@launch
            }

            try {
                coroutineScope {
                    val apiService =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        )
                    // The id is read a second time here, so it comes from OsUserCenter again after
                    // the emptiness check.
                    val userId: String? = OsUserCenter.getInstance().getUserId()
                    val openId: String? = OsUserCenter.getInstance().getOpenId()
                    val phone: String? = OsUserCenter.getInstance().getPhone()
                    val response: TsBaseResponse<*>? =
                        apiService.getUserInfo(userId, openId, phone)
                    if (response == null) {
                        accountData.setValue(null)
                        return@coroutineScope
                    }
                    if (!response.isSuccess) {
                        throw RuntimeException("服务端返回状态码异常")
                    }
                    if (!TextUtils.isEmpty(response.data as String?)) {
                        val decryptData = StringCodec2.decodeInner(
                            StringCodec2.decodeOuter(
                                response.data as String?
                            )
                        )
                        // Replaces the cached user and the OsUserCenter user but leaves both token
                        // stores untouched, unlike login and bind.
                        LocalCache.put(LocalCache.USER_KEY, decryptData)
                        val userBean: UserBean? =
                            JsonUtils.fromJson(decryptData, UserBean::class.java)
                        OsUserCenter.getInstance().setUserBean(userBean)
                        accountData.setValue(userBean)
                    } else {
                        accountData.setValue(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                accountData.setValue(null)
            }
        }
    }

    /**
     * pageNum, pageSize and orderType go to the API unchanged; no range check is made here and a
     * null orderType is passed through as null.
     */
    fun getOrderList(pageNum: Int, pageSize: Int, orderType: String?) {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val body: TsBaseResponse<*>? =
                        RetrofitManager.getInstance().getRetrofit()!!.create(
                            ApiService::class.java
                        ).getOrderList(pageNum, pageSize, orderType)
                    if (body == null) {
                        orderData.setValue(null)
                        return@coroutineScope
                    }
                    if (!body.isSuccess) throw RuntimeException("服务端返回状态码异常")
                    if (!TextUtils.isEmpty(body.data as String?)) {
                        val data = StringCodec2.decodeInner(
                            StringCodec2.decodeOuter(
                                body.data as String?
                            )
                        )
                        // The TypeToken allows null elements, so the list can hold null entries
                        // while being declared as a list of LyOrderBean.
                        val resultBean: MutableList<LyOrderBean>? = JsonUtils.fromJsonType(
                            data,
                            object : TypeToken<MutableList<LyOrderBean?>?>() {
                            }.type
                        )
                        // An empty JSON array posts an empty list, while an empty payload posts
                        // null, so observers see two different results.
                        orderData.setValue(resultBean)
                    } else {
                        orderData.setValue(null)
                    }
                }
            } catch (e: Exception) {
                // Every failure path, including a cast or parse error, ends with null on
                // orderData.
                e.printStackTrace()
                orderData.setValue(null)
            }
        }
    }
}
