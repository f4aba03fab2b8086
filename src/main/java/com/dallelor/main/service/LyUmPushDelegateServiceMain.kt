/*
 * Forwards push-SDK setup to a UmPushSeverDelegate reached through the /umpush/umpushImpl route,
 * behind a singleton created on demand. The route is resolved on first use and again on each later
 * call while the delegate stays null, with an error logged each time. Until it resolves, each
 * forwarding method does nothing.
 */
package com.dallelor.main.service

import android.content.Context
import android.util.Log
import com.service.umpush.UmPushSeverDelegate
import unnamed.RegisterCallback
import unnamed.ServiceLocator

/**
 * umeng推送，透传下
 */
class LyUmPushDelegateServiceMain private constructor() {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LyUmPushDelegateServiceMain()
        }

        fun getInstanceLazy() = instanceLazy
        fun getInstance() = instanceLazy.value
    }

    private var umPushDelegate: UmPushSeverDelegate? = null

    private fun getUmPushDelegate(): UmPushSeverDelegate? {
        if (umPushDelegate == null) {
            // The result is cast as nullable: null passes through, but an object of another type
            // would throw ClassCastException.
            umPushDelegate = ServiceLocator.getInstance()
                .route("/umpush/umpushImpl")
                .navigation() as UmPushSeverDelegate?
        }
        if (umPushDelegate == null) {
            Log.e("umeng_push", "====================umPushSeverDelegate == null====")
        }
        return umPushDelegate
    }

    fun initPushSdk(context: Context) {
        getUmPushDelegate()?.initPushSdk(context)
    }


    fun preInitPush(context: Context, appKey: String, appSecret: String) {
        Log.e("umeng_push", "====================preInitUmPush")
        getUmPushDelegate()?.preInitPush(context, appKey, appSecret)
    }


    fun registerPush(context: Context, registerCallback: RegisterCallback?) {
        Log.e("umeng_push", "====================initUmPush")
        getUmPushDelegate()?.registerPush(context, registerCallback)
    }
}
