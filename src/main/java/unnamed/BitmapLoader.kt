package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/** Loads an image url as a bitmap, waiting for it (call off the main thread). */
object BitmapLoader {
    @JvmStatic
    fun loadBitmap(context: Context, url: String?): Bitmap? =
        Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
}
