/*
 * Checks the stored login token with the server and reports the outcome through the callback.
 * Logged-out users and null responses report false without clearing anything. A non-success
 * response wipes the local session before its result is passed on.
 */
package com.module.core.util

import com.service.user.bean.OsUserCenter
import com.service.user.event.OsLogoutEvent

import kotlinx.coroutines.withContext

import org.simple.eventbus.EventBus

import unnamed.AdManager
import unnamed.ApiService
import unnamed.CheckTokenCallback
import unnamed.CoroutineDispatchers
import unnamed.LocalCache
import unnamed.MmkvStore
import unnamed.RetrofitManager

internal suspend fun checkTokenSuspend(callback: CheckTokenCallback) {
    if (!OsUserCenter.getInstance().isLogin) {
        withContext(CoroutineDispatchers.scope) {
            notifyCheckTokenNotLoggedIn(callback)
        }
        return
    }

    // Throws if no Retrofit instance exists, and checkTokenSafely turns that into false.
    val service =
        RetrofitManager.getInstance().getRetrofit()!!.create(ApiService::class.java)
    val response = service.checkToken()
    if (response == null) {
        withContext(CoroutineDispatchers.scope) {
            notifyCheckTokenNullResponse(callback)
        }
        return
    }

    // Token rejected by the server: clear the local login state
    if (!response.isSuccess) {
        // The session is cleared before the callback runs, and OsLogoutEvent also announces it to
        // EventBus subscribers.
        OsUserCenter.getInstance().setUserBean(null)
        LocalCache.putString(LocalCache.SESSION_KEY, "")
        MmkvStore.getDefault().putString("customer-id", "")
        MmkvStore.getDefault().putString("access-token", "")
        AdManager.getInstance().onLogout()
        EventBus.getDefault().post(OsLogoutEvent())
    }

    withContext(CoroutineDispatchers.scope) {
        logAndNotifyCheckToken(response, callback)
    }
}
