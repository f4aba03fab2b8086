/*
 * Declares an activity that takes all its WeChat callback handling from WXCallbackActivity
 * unchanged.
 */
package com.jalriria.component.share.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class LyWXEntryActivity : WXCallbackActivity()
