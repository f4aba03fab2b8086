/*
 * Supplies the UserCallbackService by looking it up in the ServiceLocator singleton on each call.
 * A shared instance is kept in the companion.
 */
package com.dallelor.weather.helper.ad

import com.service.user.UserCallbackService
import unnamed.ServiceLocator

internal class UserCallbackServiceProvider : Function0<UserCallbackService> {

    override fun invoke(): UserCallbackService {
        return ServiceLocator.getInstance().getService(UserCallbackService::class.java)
    }

    companion object {
        val instance: UserCallbackServiceProvider = UserCallbackServiceProvider()
    }
}
