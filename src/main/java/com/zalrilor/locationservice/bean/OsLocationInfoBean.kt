package com.zalrilor.locationservice.bean

/**
 * The last raw location of the location client: latitude, longitude and address as text.
 */
class OsLocationInfoBean(
    var latitude: String?,
    var longitude: String?,
    var address: String?
)
