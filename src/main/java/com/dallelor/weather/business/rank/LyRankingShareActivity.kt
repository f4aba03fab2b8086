/*
 * Shows one picture and saves it to the device's image collection as a PNG. start launches it from
 * the ServiceLocator context with the picture string as an extra. onCreate builds the layout in
 * code, then loads the string with Glide or decodes it as base64, and keeps the result in bitmap.
 * The save button writes that bitmap through MediaStore, or reports failure while bitmap is null.
 */
package com.dallelor.weather.business.rank

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import unnamed.ServiceLocator

/**
 * The picture a web page asks to save (JS action "saveBitmap"): shown full size, with a button that
 * puts it into the gallery. The page passes the picture as base64 (optionally a data: URL) or as
 * an address.
 */
class LyRankingShareActivity : FragmentActivity() {
    /**
     * Stays null until the picture is loaded or decoded, and also when that fails; saveToGallery
     * checks it.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra(KEY_BITMAP) ?: ""
        val image = ImageView(this)
        val save = Button(this).apply { text = "保存图片" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the image fill the space above the button.
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(save)
        })
        // Any string that starts with http, https included, is loaded as an address.
        if (source.startsWith("http")) {
            Glide.with(this).asBitmap().load(source).into(object : BitmapImageViewTarget(image) {
                override fun setResource(resource: Bitmap?) {
                    super.setResource(resource)
                    // Glide hands the loaded bitmap here; until then, pressing save reports
                    // failure.
                    bitmap = resource
                }
            })
        } else {
            bitmap = decode(source)
            image.setImageBitmap(bitmap)
        }
        save.setOnClickListener { saveToGallery() }
    }

    private fun decode(source: String): Bitmap? = try {
        // Keeps only the text after the first "base64," marker, which drops a data: URL prefix. A
        // string without the marker is decoded whole.
        val bytes = Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun saveToGallery() {
        val picture = bitmap
        if (picture == null) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show()
            return
        }
        val values = ContentValues().apply {
            // The timestamp keeps the saved file names distinct.
            put(MediaStore.Images.Media.DISPLAY_NAME, "ranking_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // Counts as saved only if the insert returned a URI, a stream opened and compress reported
        // success.
        val saved = uri != null && contentResolver.openOutputStream(uri)?.use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        Toast.makeText(this, if (saved) "已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val KEY_BITMAP = "bitmap"

        @JvmStatic
        fun start(bitmap: String?) {
            // Without a context, nothing is started.
            val context = ServiceLocator.getInstance().context ?: return
            context.startActivity(Intent(context, LyRankingShareActivity::class.java)
                .putExtra(KEY_BITMAP, bitmap)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
