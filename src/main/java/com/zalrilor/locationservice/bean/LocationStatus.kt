package com.zalrilor.locationservice.bean

/**
 * State of the location request.
 */
enum class LocationStatus {
    LOCATION_RUNNING,
    LOCATION_SUCCESS,
    LOCATION_FAILED
}
