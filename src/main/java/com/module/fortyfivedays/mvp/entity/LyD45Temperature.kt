/*
 * Decodes and parses the temperature trend string into per-day entries, returning an empty list
 * for missing input and null only when parsing throws.
 */
package com.module.fortyfivedays.mvp.entity

import android.text.TextUtils
import com.comm.common_res.entity.D45RainTrend
import com.comm.common_res.entity.TsD45RainDayInfo
import com.google.gson.annotations.SerializedName
import unnamed.JsonUtils
import unnamed.StringCodec2

/**
 * 45天温度
 */
data class LyD45Temperature(
    @SerializedName("d45_temp_trend")
    val tempTrend: String
) {
    /**
     * 温度数据
     */
    fun getTempTrendList(): List<TsD45RainDayInfo>? {

        if (!TextUtils.isEmpty(tempTrend)) {
            val info = StringCodec2.decode(tempTrend)
            if (!TextUtils.isEmpty(info)) {
                try {
                    // The trend shares the D45RainTrend shape, and only its dayInfos are kept.
                    val dataList = JsonUtils.fromJson(info, D45RainTrend::class.java) as D45RainTrend
                    return dataList.dayInfos
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }

            }
        }

        // Reached when the input or its decoded text is empty.
        return ArrayList()
    }

}
