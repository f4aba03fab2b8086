/*
 * Passes each granted, dismissed or denied result on to the wrapped callback, doing nothing when
 * that callback is null; used for activity requests.
 */
package com.jalriria.component.permission

import unnamed.PermissionCallback

internal class PermissionCallbackProxy(private val callback: PermissionCallback?) : PermissionCallback {
    override fun onGranted(permissions: List<String>) {
        callback?.onGranted(permissions)
    }

    override fun onDismiss() {
        callback?.onDismiss()
    }

    override fun onDenied(permissions: List<String>) {
        callback?.onDenied(permissions)
    }
}
