package com.zalrilor.locationservice.bean

/**
 * What is known of the location permission when a result is reported.
 */
enum class PermissionStatus {
    PERMISSION_DENY,
    PERMISSION_UNKNOWN
}
