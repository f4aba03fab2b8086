/*
 * Connects the app's share service interface to the Umeng share and analytics SDKs. Creating an
 * instance registers it with ServiceLocator, which is how LySharePreviewActivity finds it again.
 * Image and mini program shares go straight to ShareHelper. The two screen-opening methods pass
 * their data on in different ways: LyShareActivity gets it as an intent extra, and
 * LySharePreviewActivity gets it through its static setters.
 */
package com.jalriria.component.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalriria.component.share.activity.LyShareActivity
import com.jalriria.component.share.activity.LySharePreviewActivity
import com.zalrilor.share.data.OsSharePreviewParamModel
import com.zalrilor.share.entity.OsShareEntity
import com.zalrilor.share.service.OsShareServerDelegate
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.UMShareAPI

import unnamed.ClickGuard
import unnamed.ServiceLocator
import unnamed.ShareCallback
import unnamed.ShareHelper
import unnamed.ShareInitParamModel
import unnamed.ShareParamModel
import unnamed.UmengShareSdk

@Route(path = "/shareServer/share")
class LyShareServerDelegateImp : OsShareServerDelegate {

    val shareUtils: ShareHelper by lazy {
        ShareHelper()
    }

    init {
        // Registers this object so that LySharePreviewActivity can fetch it with
        // getService(OsShareServerDelegate::class.java).
        ServiceLocator.getInstance().register(this)
    }

    override fun initShareSdk(shareInitParamModel: ShareInitParamModel) {
        UmengShareSdk.getInstance()?.enableDebug(shareInitParamModel.debug)
        // Each configure step runs on the previous step's result through a safe call. A null
        // instance, or a null return at any step, skips all later steps without any error. Once
        // the chain reaches the last step, qqFileProviderAuthority must be non-null, or the !!
        // throws.
        UmengShareSdk.getInstance()
            ?.initUmeng(
            shareInitParamModel.context,
            shareInitParamModel.umengAppKey,
            shareInitParamModel.channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            shareInitParamModel.umengSecret)
            ?.configureWeixin(
                shareInitParamModel.weixinAppId,
                shareInitParamModel.weixinAppSecret,
                shareInitParamModel.weixinUniversalLink)
            ?.configureQZone(
                shareInitParamModel.qzoneAppId,
                shareInitParamModel.qzoneAppKey)
            ?.configureQqFileProvider(shareInitParamModel.qqFileProviderAuthority!!)
    }

    override fun init(context: Context?) {

    }

    override fun initUmeng(context: Context?, umengAppKey: String, channel: String) {
        UMConfigure.preInit(context, umengAppKey, channel)
    }

    /**
     * 分享到微信小程序
     */
    override fun shareToWeixinApplet(shareParamModel: ShareParamModel?, weixinAppletId: String) {
        // A call that ClickGuard flags as a fast click returns without sharing.
        if (ClickGuard.isFastClick()) return
        shareUtils.shareMiniProgram(shareParamModel,weixinAppletId)
    }

    /**
     * 分享到公共的分享页面
     */
    override fun shareToShareActivity(context: Context, shareEntity: OsShareEntity?) {
        val intent= Intent(context, LyShareActivity::class.java)
        // A null entity still opens the screen, just without a share_data extra.
        if(shareEntity!=null){
            val bundle=Bundle()
            bundle.putParcelable("share_data",shareEntity)
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    /**
     * 分享图片
     */
    override fun share(shareParamModel: ShareParamModel?) {
        if (ClickGuard.isFastClick()) return
        shareUtils.shareImage(shareParamModel)
    }

    override fun onActivityResult(activity: Activity,requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result on to Umeng's share API for the given activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 分享到预览界面
     */
    override fun shareToPreviewPage(context: Context, bitmap: Bitmap?, filePath: String?,sharePreviewParamModel: OsSharePreviewParamModel,shareResultListener: ShareCallback?) {
        // If there is neither an image nor a path, there is nothing to preview, so the call
        // returns without opening anything.
        if(bitmap == null && filePath== null) return
        val intent=Intent(context,LySharePreviewActivity::class.java)
        // LySharePreviewActivity reads this back with getSerializableExtra, so the model must
        // travel as a Serializable.
        intent.putExtra("previewModel",sharePreviewParamModel)

        // These values go through static fields, not the intent. They must be set before
        // startActivity so that the new activity's onCreate sees them. Each call overwrites the
        // values from the previous call.
        LySharePreviewActivity.setBitmap(bitmap)
        LySharePreviewActivity.setFilePath(filePath)
        LySharePreviewActivity.setListener(shareResultListener)

        context.startActivity(intent)
    }

    override fun jumpToShareActivity(activity: Context?) {
        // Only reports a pause to Umeng analytics for this context. No screen is opened.
        MobclickAgent.onPause(activity)
    }

    override fun openShareDialog(activity: Context?) {
        // Only reports a resume to Umeng analytics. No dialog is shown.
        MobclickAgent.onResume(activity)
    }
}
