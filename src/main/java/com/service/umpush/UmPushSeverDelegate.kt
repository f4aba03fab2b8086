package com.service.umpush

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.RegisterCallback

/**
 * The push SDK's facade (route /umpush/umpushImpl): pre-initialise, initialise and register.
 */
interface UmPushSeverDelegate : IProvider {
    fun initPushSdk(context: Context)

    fun preInitPush(context: Context, appKey: String, appSecret: String)

    fun registerPush(context: Context, registerCallback: RegisterCallback?)
}
