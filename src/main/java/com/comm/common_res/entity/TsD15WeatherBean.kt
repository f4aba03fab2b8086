/*
 * Holds one day's date, optional temperature and optional precipitation amount.
 */
package com.comm.common_res.entity

data class TsD15WeatherBean(
    val date: Long,

    val temp: Temp?,

    val precipitation: Double?
)
