package com.zalrilor.share.service

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @Explain: 分享模块、开放外接的共享回调通道
 */
interface OsShareCallbackServer : IProvider {

    /**
     * 绑定Activity
     */
    fun bindActivity(activity: ComponentActivity)

    /**
     * 获取天气对应的背景图
     */
    fun getSkyconDrawable(context: Context, skycon: String?, isNight: Boolean): Drawable?


}
