/*
 * Carries a result flag and its permission type; both stay mutable.
 */
package com.component.guide.permission.event

class PermissionEvent(state: Boolean, type: String) {
    var isSuccess: Boolean = state
    var permissionType: String? = type
}
