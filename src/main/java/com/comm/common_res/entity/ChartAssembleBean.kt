/*
 * Bundles temperature, wind and humidity chart data, with minute data optional and null by
 * default.
 */
package com.comm.common_res.entity

data class ChartAssembleBean(
    val tempEntity: TsMinutelyShowerImages,
    val windEntity: TsMinutelyShowerImages,
    val humidityEntity: TsMinutelyShowerImages,
    val minutesEntity: TsMinutelyShowerImages? = null
)
