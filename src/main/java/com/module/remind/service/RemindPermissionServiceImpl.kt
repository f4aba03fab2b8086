/*
 * Implements the permission-guide callback contract behind an ARouter path. Statistic events are
 * forwarded to RemindStatisticHelper, and jumpWxCustomer hands the activity to a UserService. That
 * service is looked up lazily through ServiceLocator, and because init is empty the lookup first
 * runs on the first jumpWxCustomer call.
 */
package com.module.remind.service

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.guide.permission.service.PermissionCallBackService
import com.component.statistic.helper.RemindStatisticHelper
import com.service.user.UserService
import unnamed.ServiceLocator

@Route(path = "/PApp/service/PermissionCallBackService")
class RemindPermissionServiceImpl : PermissionCallBackService {

    /**
     * Resolved once on first access and cached, so later reads of userService reuse the same
     * lookup result.
     */
    val userServiceLazy = lazy {
        ServiceLocator.getInstance().getService(UserService::class.java)
    }

    val userService: UserService? get() = userServiceLazy.value

    override fun init(context: Context?) {
    }

    override fun onEvent(eventCode: String, events: HashMap<String, Any>) {
        // Copies the events into a HashMap with nullable values to match the helper's parameter
        // type.
        RemindStatisticHelper.onEventMap(eventCode, HashMap<String, Any?>(events))
    }

    override fun jumpWxCustomer(activity: Activity) {
        // The activity must be a ComponentActivity or this cast throws; the same object is also
        // passed again as the last argument.
        userService!!.observeOrderStatus(
            activity as ComponentActivity,
            "",
            "YOUR_MINI_PROGRAM_ID",
            "/pages/customer/index",
            0,
            activity
        )
    }
}
