package unnamed

import android.content.Context
import android.graphics.Bitmap

/** Loads an image url as a bitmap, waiting for it (call off the main thread). */
object ImageUtil {
    @JvmStatic
    fun loadBitmap(context: Context?, url: String?): Bitmap? =
        if (context == null) null else BitmapLoader.loadBitmap(context, url)
}
