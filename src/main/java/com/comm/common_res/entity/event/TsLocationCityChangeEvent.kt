/*
 * Immutable pair of a non-null area code and a non-null city name.
 */
package com.comm.common_res.entity.event

class TsLocationCityChangeEvent(
    val areaCode: String,
    val cityName: String
)
