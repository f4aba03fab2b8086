/*
 * Gson-mapped data class whose JSON keys peCode, cy and pe fill areaCode, text1 and text2.
 */
package com.service.editcity.bean

import com.google.gson.annotations.SerializedName

import androidx.annotation.Nullable

data class IpBean(
    @SerializedName("peCode") @Nullable   var areaCode:String? = null,
    @SerializedName("cy") @Nullable var text1:String? = null,
    @SerializedName("pe") @Nullable var text2:String? = null
)
