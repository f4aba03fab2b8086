package com.jalriria.osstoken.bean

import java.io.Serializable

/**
 * Token payload parsed from JSON by Gson. Every field stays null when its key is absent.
 */
class OsOssBean : Serializable {
    /**
     * accessKeyId : "string"
     * accessKeySecret : "string"
     * token : "string"
     * endpoint : "string"
     * region : "string"
     * path : "string"
     * expiration : "string"
     */
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var token: String? = null
    var endpoint: String? = null
    var region: String? = null
    var path: String? = null
    /**
     * Epoch milliseconds kept as a string. isExpired parses it with toLong().
     */
    var expiration: String? = null
}
