package com.comm.common_res.entity

import com.google.gson.annotations.SerializedName

/**
 * One result of the city search (GET /weatapi/city/search, or the GaoDe keyword search): the area
 * or scenic spot (cityType 5), its codes, the name shown and two extra lines of text.
 */
class TsSearchCityResponseEntity {
    var areaCode: String? = null
    @SerializedName("areaCodeParent")
    var parentAreaCode: String? = null
    var showName: String = ""
    var cityType = 0
    var extra1: String = ""
    var extra2: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
