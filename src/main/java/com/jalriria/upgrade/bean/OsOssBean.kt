/*
 * Serializable holder for object-storage access values, endpoint, path, token and expiration; all
 * start null.
 */
package com.jalriria.upgrade.bean

import java.io.Serializable

class OsOssBean  : Serializable {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var endpoint: String? = null
    var expiration: String? = null
    var path: String? = null
    var token: String? = null
}
