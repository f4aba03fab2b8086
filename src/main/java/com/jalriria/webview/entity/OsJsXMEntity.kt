package com.jalriria.webview.entity

/** Message a page sends to window.android.showInterface: the method, its params and the JS callback name. */
class OsJsXMEntity {
    var method: String? = null
    var params: String? = null
    var callback: String? = null
}
