package com.zalrilor.share.data

import java.io.Serializable

/** The icons of the share preview page's three targets. */
class OsSharePreviewParamModel(
    var wechatIcon: Int = 0,
    var chatFriendIcon: Int = 0,
    var qqIcon: Int = 0
) : Serializable
