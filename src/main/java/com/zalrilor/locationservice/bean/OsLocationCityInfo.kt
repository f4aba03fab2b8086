package com.zalrilor.locationservice.bean

import java.io.Serializable

/**
 * A located place: the administrative names down to the street, the nearby AOI/POI and the
 * coordinates as text. isReset marks a place the user set again by hand.
 */
class OsLocationCityInfo : Serializable {
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var address: String? = null
    var aoiName: String? = null
    var poiName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var isReset: Boolean = false
}
