package com.service.editcity.bean

import com.google.gson.annotations.SerializedName

import unnamed.Nullable2

data class IpBean(
    @SerializedName("peCode") @Nullable2   var areaCode:String? = null,
    @SerializedName("cy") @Nullable2 var text1:String? = null,
    @SerializedName("pe") @Nullable2 var text2:String? = null
)
