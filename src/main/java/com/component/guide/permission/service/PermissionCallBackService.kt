/*
 * ARouter provider contract through which this module passes an event code with its parameters and
 * asks for jumpWxCustomer from an Activity.
 */
package com.component.guide.permission.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.HashMap

/**
 * @desc: 埋点上传的服务接口
 */
interface PermissionCallBackService : IProvider {
    fun onEvent(eventCode: String, events: HashMap<String, Any>)

    fun jumpWxCustomer(activity: Activity)

}
