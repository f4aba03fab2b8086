package com.jalriria.component.share.entity

/** The share template from the server: the title, text and picture of a shared link. */
class LyShareResponse {
    var title: String? = null
    var content: String? = null
    var imageUrl: String? = null
    var url: String? = null
}
