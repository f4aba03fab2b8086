package com.zalrilor.locationservice.bean

/**
 * The outcome of a location request: its state, the permission state, the city found (on
 * success) and the reason of a failure.
 */
class OsLocationResultBean(
    var locationStatus: LocationStatus,
    var permissionStatus: PermissionStatus,
    var locationCityInfo: OsLocationCityInfo?,
    var locationFailedReason: String?
)
