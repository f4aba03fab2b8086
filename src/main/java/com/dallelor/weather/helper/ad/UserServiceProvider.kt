/*
 * Supplies the UserService through a ServiceLocator lookup on every call, and keeps a shared
 * instance in the companion.
 */
package com.dallelor.weather.helper.ad

import com.service.user.UserService
import unnamed.ServiceLocator

internal class UserServiceProvider : Function0<UserService> {

    override fun invoke(): UserService {
        return ServiceLocator.getInstance().getService(UserService::class.java)
    }

    companion object {
        val instance: UserServiceProvider = UserServiceProvider()
    }
}
