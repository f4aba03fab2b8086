/*
 * Builds Umeng share requests for an activity: the caller fills a ShareParamModel and calls
 * shareImage or shareMiniProgram, which build the SDK media object, pick the platform and start a
 * ShareAction. The model's integer shareType becomes a SHARE_MEDIA through toSharePlatform, and
 * toTypeCode turns it back so both listener classes report SDK callbacks to the model's
 * shareListener as the same integer codes. isPlatformInstalled gates the mini-program path and
 * shows a long toast when the needed app is missing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import java.io.File

class ShareHelper {

    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dpValue: Int): Int {
            val density = context.resources.displayMetrics.density
            return (dpValue * density + if (dpValue >= 0) 0.5f else -0.5f).toInt()
        }
        /**
         * Fixed thumbnail width in pixels for shareImage; the height follows the source aspect
         * ratio.
         */
        const val THUMB_SIZE = 150
    }

    /**
     * 检查平台是否安装
     */
    fun isPlatformInstalled(mActivity: Activity, platform: SHARE_MEDIA): Boolean {
        // WEIXIN and WEIXIN_CIRCLE are checked as WEIXIN through the SDK, while QQ and QZONE pass
        // if either of two packages is installed; any other platform, such as WEIXIN_FAVORITE,
        // returns true unchecked.
        val umShareAPI = UMShareAPI.get(mActivity)
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
            if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                showToast(mActivity, "请先安装微信")
                return false
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!AppInstallChecker.isInstalled(mActivity, "com.tencent.qqlite")
                && !AppInstallChecker.isInstalled(mActivity, "com.tencent.mobileqq")
            ) {
                showToast(mActivity, "请先安装QQ")
                return false
            }
        }
        return true
    }

    fun showToast(mActivity: Activity, msg: String) {
        ToastCompat.show(
            Toast.makeText(mActivity, msg, Toast.LENGTH_LONG)
        )
    }

    /**
     * 微信网页或者本地图片分享
     */
    fun shareImage(mShareEntity: ShareParamModel?) {
        // A null model or missing activity ends the call with no listener callback.
        if (mShareEntity == null) return
        val activity = mShareEntity.activity ?: return
        var bitmap: Bitmap? = mShareEntity.bitmap
        val image: UMImage
        val filePath = mShareEntity.filePath
        // A file path takes precedence over the model's bitmap and is decoded for the thumbnail;
        // if decoding yields null, or no bitmap was given, the method returns before sharing.
        if (filePath != null) {
            image = UMImage(activity, File(filePath))
            bitmap = BitmapFactory.decodeFile(filePath)
        } else {
            image = UMImage(activity, bitmap)
        }
        val source = bitmap ?: return
        // A 1080 x 1920 source gives 1920 / 1080 * 150 = 266.67, truncated to a 150 x 266
        // thumbnail.
        val width = source.width
        val height = source.height
        // 缩略图宽度固定，高度按原图比例缩放
        val newBitmap: Bitmap = Bitmap.createScaledBitmap(
            source, THUMB_SIZE, (height.toFloat() / width * THUMB_SIZE).toInt(),
            true
        )
        image.setThumb(UMImage(activity, newBitmap))
        image.compressStyle = UMImage.CompressStyle.QUALITY
        val mSharePlat = toSharePlatform(mShareEntity)
        val umShareListener = MediaShareListener(mShareEntity, this)

        // Only when title, description and link are all empty is the image itself shared;
        // otherwise a web card with link, title, description and an imgUrls thumbnail is sent.
        if (TextUtils.isEmpty(mShareEntity.title) && TextUtils.isEmpty(mShareEntity.desc) && TextUtils.isEmpty(
                mShareEntity.link
            )
        ) {
            ShareAction(activity).setPlatform(mSharePlat)
                .setCallback(umShareListener)//回调监听器
                .withMedia(image)
                .share()
        } else {
            UMWeb(mShareEntity.link).apply {
                setThumb(UMImage(activity, mShareEntity.imgUrls))
                setTitle(mShareEntity.title)
                setDescription(mShareEntity.desc)
            }.apply {
                ShareAction(activity).setPlatform(mSharePlat)
                    .setCallback(umShareListener) //回调监听器
                    .withMedia(this)
                    .share()
            }
        }
    }

    /**
     * Any code other than 1 to 5 falls back to WEIXIN.
     */
    fun toSharePlatform(shareEntity: ShareParamModel): SHARE_MEDIA {
        return when (shareEntity.shareType) {
            1 -> SHARE_MEDIA.WEIXIN
            2 -> SHARE_MEDIA.WEIXIN_CIRCLE
            3 -> SHARE_MEDIA.WEIXIN_FAVORITE
            4 -> SHARE_MEDIA.QZONE
            5 -> SHARE_MEDIA.QQ
            else -> SHARE_MEDIA.WEIXIN
        }
    }

    /**
     * Inverse of toSharePlatform for the five mapped platforms, e.g. QZONE → 4 → QZONE; any other
     * SHARE_MEDIA reports as 1.
     */
    fun toTypeCode(media: SHARE_MEDIA): Int {
        var shareType = 1
        shareType = when (media) {
            SHARE_MEDIA.WEIXIN -> 1
            SHARE_MEDIA.WEIXIN_CIRCLE -> 2
            SHARE_MEDIA.WEIXIN_FAVORITE -> 3
            SHARE_MEDIA.QZONE -> 4
            SHARE_MEDIA.QQ -> 5
            else -> 1
        }
        return shareType
    }

    /**
     * 分享微信小程序
     */
    fun shareMiniProgram(shareEntity: ShareParamModel?, weixinAppletId: String) {
        // Each early return (null model, no activity, WEIXIN missing with a toast, empty path)
        // ends without a listener callback.
        if (shareEntity == null) return
        val activity: Activity = shareEntity.activity ?: return
        if (!isPlatformInstalled(
                activity,
                SHARE_MEDIA.WEIXIN
            )) {
            return
        }

        if (TextUtils.isEmpty(shareEntity.path)) return

        /** 微信小程序 */
        val umMin = UMMin(shareEntity.path)
        umMin.apply {
            //分享小程序的路径
            path = shareEntity.path

            //小程序原始id
            userName = weixinAppletId

            shareEntity.title?.takeIf { it.isNotEmpty() }?.let {
                setTitle(it)
            }

            shareEntity.desc?.takeIf { it.isNotEmpty() }?.let {
                setDescription(it)
            }

            // The bitmap is applied after cover, so when both are present it is the last thumbnail
            // set.
            shareEntity.cover?.let {
                setThumb(UMImage(activity, it))
            }
            shareEntity.bitmap?.let {
                setThumb(UMImage(activity, it))
            }
        }

        // Always sent to WEIXIN, whatever the model's shareType.
        ShareAction(activity).setCallback(MiniShareListener(shareEntity, this))
            .withMedia(umMin)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()

    }

    /**
     * Forwards each callback with the platform turned into a code by toTypeCode; a null
     * shareListener drops it.
     */
    class MiniShareListener(
        private val shareEntity: ShareParamModel, private val thisRef: ShareHelper
    ) : UMShareListener {

        override fun onStart(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onStart(thisRef.toTypeCode(platform))
        }

        override fun onResult(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onResult(thisRef.toTypeCode(platform))
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            shareEntity.shareListener?.onError(thisRef.toTypeCode(platform), t)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onCancel(thisRef.toTypeCode(platform))
        }
    }

    /**
     * Same forwarding as MiniShareListener, for shareImage.
     */
    class MediaShareListener(
        private val shareEntity: ShareParamModel, private val thisRef: ShareHelper
    ) : UMShareListener {

        override fun onStart(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onStart(thisRef.toTypeCode(platform))
        }

        override fun onResult(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onResult(thisRef.toTypeCode(platform))
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            shareEntity.shareListener?.onError(thisRef.toTypeCode(platform), t)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            shareEntity.shareListener?.onCancel(thisRef.toTypeCode(platform))
        }
    }
}
