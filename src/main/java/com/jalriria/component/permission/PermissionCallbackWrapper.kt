/*
 * Sends granted, dismissed and denied results to an optional callback and ignores them when it is
 * null; used for fragment requests.
 */
package com.jalriria.component.permission

import unnamed.PermissionCallback

class PermissionCallbackWrapper(private val callback: PermissionCallback?) : PermissionCallback {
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
