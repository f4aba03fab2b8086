/*
 * Shows an image before it is shared and offers three share targets, each routed back through the
 * registered OsShareServerDelegate. The image, its file path and the result listener arrive
 * through companion setters that the launcher calls before starting the activity. The icon
 * resources arrive as an intent extra. onCreate reads both sources, and onDestroy clears the
 * static values unless the activity is only being recreated.
 */
package com.jalriria.component.share.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.applog.tracker.Tracker
import com.zalrilor.share.data.OsSharePreviewParamModel
import com.zalrilor.share.service.OsShareServerDelegate
import com.cyberia.sky.R

import unnamed.ServiceLocator
import unnamed.ShareCallback
import unnamed.ShareParamModel
import unnamed.StatusBarUtils

class LySharePreviewActivity:AppCompatActivity() {
    companion object {
        /**
         * Process-wide state shared with the launcher. Only one preview's values are held at a
         * time, so a second launch replaces the first launch's values.
         */
        private var bitmap:Bitmap?=null
        private var filePath:String?=null
        private var listener: ShareCallback?=null

        fun getBitmap(): Bitmap? =bitmap

        fun getFilePath(): String? =filePath

        fun getListener(): ShareCallback? =listener

        fun setBitmap(bitmap: Bitmap?) {
            Companion.bitmap = bitmap
        }

        fun setFilePath(filePath: String?) {
            Companion.filePath = filePath
        }

        fun setListener(listener: ShareCallback?) {
            Companion.listener = listener
        }
    }

    /**
     * Looked up on first use. If the lookup gives null, every share call below is skipped by its
     * safe call.
     */
    val shareService by lazy {
        ServiceLocator.getInstance().getService(OsShareServerDelegate::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_share_activity_preview)
        StatusBarUtils.setTranslucent(this)

        val model=intent.getSerializableExtra("previewModel")
        // Without the model, the layout still appears, but no icons, preview image or click
        // handlers are set.
        if(model!=null){
            model as OsSharePreviewParamModel
            findViewById<ImageView>(R.id.icon_wechat)!!.setImageResource(model.wechatIcon)
            findViewById<ImageView>(R.id.icon_chat_friend)!!.setImageResource(model.chatFriendIcon)
            findViewById<ImageView>(R.id.icon_qq)!!.setImageResource(model.qqIcon)
            findViewById<TextView>(R.id.text_cancel)!!.setOnClickListener {
                // Reports the click to the AppLog tracker before closing the screen.
                Tracker.onClick(it)
                finish()
            }
            // When only a path was given, the file is decoded for display. The result is stored in
            // the shared static field, where it stays until onDestroy clears it.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(filePath)
            }
            findViewById<ImageView>(R.id.image_preview)!!.setImageBitmap(bitmap)
            findViewById<ImageView>(R.id.icon_wechat)!!.setOnClickListener {
                Tracker.onClick(it)
                // A path takes priority over a bitmap. If the launcher supplied both, the preview
                // shows the bitmap, but the file path is what gets shared. The three buttons
                // differ only in the shareType they pass.
                if(filePath!=null){
                    // When the service is LyShareServerDelegateImp, its share method drops taps
                    // that ClickGuard flags as fast clicks.
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 1,
                        shareListener = listener,
                        filePath = filePath))
                }else{
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 1,
                        shareListener = listener,
                        bitmap = bitmap))
                }
            }
            findViewById<ImageView>(R.id.icon_chat_friend)!!.setOnClickListener {
                Tracker.onClick(it)
                // Makes the same path-first choice as the icon_wechat button, with shareType 2.
                if(filePath!=null){
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 2,
                        shareListener = listener,
                        filePath = filePath))
                }else{
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 2,
                        shareListener = listener,
                        bitmap = bitmap))
                }
            }
            findViewById<ImageView>(R.id.icon_qq)!!.setOnClickListener {
                Tracker.onClick(it)
                // Makes the same path-first choice again, with shareType 5.
                if(filePath!=null){
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 5,
                        shareListener = listener,
                        filePath = filePath))
                }else{
                    shareService?.share(ShareParamModel(
                        activity = this,
                        shareType = 5,
                        shareListener = listener,
                        bitmap = bitmap))
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cleared so the next launch cannot reuse this image, path or listener. Kept while the
        // activity is only being recreated for a configuration change.
        if (!isChangingConfigurations) {
            bitmap=null
            filePath=null
            listener=null
        }
    }
}
