package unnamed

import android.app.Application
import android.content.Context

/** The keys the share SDK starts with: Umeng, WeChat (with its file provider) and QQ. */
class ShareInitParamModel(
    application: Application, isDebug: Boolean,
    umAppkey: String, umPushKey: String, umChannel: String,
    wxappkey: String, wxkey: String, authority: String,
    qqid: String, qqkey: String, businessPackageName: String
) {
    val context: Context = application
    val debug = isDebug
    val umengAppKey = umAppkey
    val umengSecret = umPushKey
    val channel = umChannel
    val weixinAppId = wxappkey
    val weixinAppSecret = wxkey
    /** The WeChat file provider authority. */
    val weixinUniversalLink = authority
    val qzoneAppId = qqid
    val qzoneAppKey = qqkey
    /** Package whose ".fileprovider" QQ uses. */
    val qqFileProviderAuthority: String? = businessPackageName
}
