/*
 * Share callback that ignores start, cancel and success. On error it shows a toast, but only for
 * errors whose message contains a specific code.
 */
package com.jalriria.component.share.test

import android.text.TextUtils
import unnamed.ShareCallback
import unnamed.ToastUtils3

class ShareResultListener : ShareCallback {


    override fun onCancel(platform: Int) {
    }

    override fun onResult(platform: Int) {
    }

    override fun onError(platform: Int, t: Throwable?) {
        t?.apply {
            // A null throwable or empty message ends handling silently; return@apply leaves only
            // the apply block.
            if (TextUtils.isEmpty(this.message)) return@apply
            if (this.message?.contains("2008") == true) {
                //未安装微信客户端，或者客户端版本过低
                val platformShortTxt = when {
                    // The platform Int is compared by its string form. Any value not listed falls
                    // through to the generic wording.
                    TextUtils.equals(platform.toString(), "WEIXIN") -> "微信"
                    TextUtils.equals(platform.toString(), "WEIXIN_CIRCLE") -> "微信"
                    TextUtils.equals(platform.toString(), "QQ") -> "QQ"
                    else -> "软件"
                }
                ToastUtils3.helper.show("当前${platformShortTxt}版本过低或未安装，请安装后重试")
            }
        }
    }

    override fun onStart(platform: Int) {
    }


}
