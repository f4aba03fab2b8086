/*
 * Gson-mapped group pairing a publish batch date string with its VideoBean list; either may be
 * null.
 */
package com.service.video.bean

import com.google.gson.annotations.SerializedName

class ContentEntity {

    @SerializedName("publishBatchDate")
    var publishBatchDate: String? = null

    @SerializedName("list")
    var list: MutableList<VideoBean>? = null

}
