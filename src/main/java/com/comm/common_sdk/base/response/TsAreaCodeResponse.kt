package com.comm.common_sdk.base.response

/**
 * The area code the server finds for a located position, with the code of the area above it.
 */
class TsAreaCodeResponse {
    var areaCode: String? = null
    var parentAreaCode: String? = null
}
