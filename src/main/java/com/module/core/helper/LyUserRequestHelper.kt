/*
 * Performs a visitor login on a background coroutine and reports the outcome through a
 * LoginCallback2. visitorLogin launches in AppScope.scope and calls the login endpoint built from
 * RetrofitManager. On a successful response with non-empty data it stores the user JSON, token and
 * id in LocalCache, MmkvStore and OsUserCenter, then calls onFinish(true). A null response, empty
 * data, a null parse result or an exception caught here each end in onFinish(false), called inside
 * CoroutineDispatchers.getScope().
 */
package com.module.core.helper

import android.text.TextUtils
import com.component.statistic.helper.LyStatisticHelper
import com.service.user.bean.OsUserCenter
import com.service.user.bean.UserBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager
import unnamed.ApiService
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.JsonUtils
import unnamed.LocalCache
import unnamed.LoginCallback2
import unnamed.MmkvStore
import unnamed.RetrofitManager
import unnamed.SafeRunner
import unnamed.StringCodec2

class LyUserRequestHelper {

    companion object{

        /**
         * Returns at once, and the outcome arrives later only through the callback.
         */
        fun visitorLogin(callback: LoginCallback2){
            AppScope.scope.launch {
                try {
                    SafeRunner.runInScope {
                        // retrofit!! throws if RetrofitManager holds no Retrofit instance, and
                        // that exception reaches the catch below if it escapes runInScope.
                        val loginRet = RetrofitManager.getInstance().retrofit!!
                            .create(ApiService::class.java)
                            .login()

                        //走登录失败流程
                        if(loginRet == null){
                            // Every callback call is wrapped in this context switch, so the
                            // callback runs in the context that CoroutineDispatchers.getScope()
                            // returns rather than the launching one.
                            withContext(CoroutineDispatchers.getScope()){
                                callback?.onFinish(false)
                            }
                            return@runInScope
                        }else{
                            // A non-success status becomes an exception instead of a direct
                            // onFinish(false), and it reaches the outer catch if it escapes
                            // runInScope.
                            if (!loginRet.isSuccess) {
                                throw RuntimeException("服务端返回状态码异常")
                            } else {
                                val data = loginRet.data
                                if (!TextUtils.isEmpty(data)) {
                                    // The payload goes through StringCodec2.encode and then
                                    // decode, and only the decoded form is cached and parsed.
                                    val encodeResult = StringCodec2.encode(data)
                                    val decodeResult = StringCodec2.decode(encodeResult)

                                    // The decoded JSON is cached under the user key before
                                    // parsing, so it stays in LocalCache even when parsing returns
                                    // null below.
                                    val cacheKey = LocalCache.userKey
                                    LocalCache.put(cacheKey, decodeResult)
                                    val userBean = JsonUtils.fromJson(
                                        decodeResult,
                                        UserBean::class.java
                                    )

                                    // Parsing can return null; that case takes the failure path.
                                    if (userBean == null) {
                                        withContext(CoroutineDispatchers.getScope()){
                                            callback?.onFinish(false)
                                        }
                                        return@runInScope
                                    }

                                    userBean?.let {
                                        // The sign-in statistic is recorded before the token and
                                        // id are stored.
                                        LyStatisticHelper.signInSuccess(it.id,it.isNewUser,"游客登录")
                                    }

                                    // Ad state is reset after a user has been parsed and before
                                    // the new credentials are written.
                                    AdManager.getInstance().reset()

                                    // The parsed token and id are stored, and onFinish(true)
                                    // fires below.
                                    MmkvStore.default.putString("access-token", userBean?.token)
                                    MmkvStore.default.putString("customer-id", userBean?.id)

                                    // The token is written to both MmkvStore and LocalCache, and
                                    // the bean is set on OsUserCenter before onFinish(true) runs.
                                    LocalCache.put(LocalCache.tokenKey, userBean?.token)
                                    OsUserCenter.getInstance().setUserBean(userBean)
                                    withContext(CoroutineDispatchers.getScope()) {
                                        callback?.onFinish(true)
                                    }
                                } else {
                                    //登录失败流程
                                    withContext(CoroutineDispatchers.getScope()){
                                        callback?.onFinish(false)
                                    }
                                    return@runInScope
                                }

                            }
                        }
                    }

                } catch (e: Exception) {
                    //登录失败流程
                    withContext(CoroutineDispatchers.getScope()){
                        callback?.onFinish(false)
                    }
                    // The stack trace is printed only after the failure callback has returned.
                    e.printStackTrace()
                }
            }

        }
    }


}
