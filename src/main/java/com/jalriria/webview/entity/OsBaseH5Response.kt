package com.jalriria.webview.entity

/**
 * The base of every answer the app gives back to an H5 page: a result code and message beside
 * the subclass's own fields.
 */
open class OsBaseH5Response {
    var __code__: String? = null
    var __message__: String? = null
}
