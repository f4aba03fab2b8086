package com.zalrilor.share.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider
import com.zalrilor.share.data.OsSharePreviewParamModel
import com.zalrilor.share.entity.OsShareEntity
import unnamed.ShareInitParamModel
import unnamed.ShareCallback
import unnamed.ShareParamModel

/**
 * 代理模式，提供分享api
 */
interface OsShareServerDelegate : IProvider {
    /**
     * 初始化
     */
    fun initUmeng(
        context: Context?,
        umengAppKey: String,
        channel: String
    )

    /**
     * Takes every init value in one ShareInitParamModel, instead of the separate arguments that
     * initUmeng takes.
     */
    fun initShareSdk(osShareInitParamModel: ShareInitParamModel)
    /**
     * Resume hook, called from onResume: reports the page's resume to analytics and opens nothing.
     */
    fun openShareDialog(activity: Context?)

    /**
     * 分享前预览图片
     *
     * @param context                 context
     * @param bitmap                  分享的bitmap
     * @param filePath                分享的文件路径
     * @param sharePreviewParamModel  分享的一些自定义参数
     * @param osShareResultListener   回调
     */
    fun shareToPreviewPage(
        context: Context,
        bitmap: Bitmap? = null,
        filePath: String? = null,
        sharePreviewParamModel: OsSharePreviewParamModel,
        osShareResultListener: ShareCallback?
    )

    /**
     * 自定义分享回调/交给分享模块统一处理
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 分享到微信小程序
     */
    fun shareToWeixinApplet(shareParamModel: ShareParamModel?, weixinAppletId: String)

    /**
     * The model is nullable, so callers may pass null.
     */
    fun share(shareParamModel: ShareParamModel?)

    /** Pause hook, called from onPause: reports the page's pause to analytics and opens nothing. */
    fun jumpToShareActivity(activity: Context?)

    /**
     * entity defaults to null, so callers may omit it and pass only the context.
     */
    fun shareToShareActivity(context: Context, entity: OsShareEntity? = null)

}
