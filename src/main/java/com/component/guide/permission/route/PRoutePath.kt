/*
 * Route strings; the service path resolves to "/PApp/service/PermissionCallBackService".
 */
package com.component.guide.permission.route

object PRoutePath {
    const val PATH = "/PApp"

    const val PERMISSION_CALLBACK_SERVICE = "$PATH/service/PermissionCallBackService"
}
