package unnamed

import android.graphics.drawable.Drawable
import java.io.File

/** Downloaded weather images on disk (see WeatherAnimHelper.getSkyName()). */
object ImageFileUtils {
    @JvmStatic
    fun fileExists(path: String?): Boolean = path != null && File(path).isFile

    /** The image at path, or fallback when it can't be decoded. */
    @JvmStatic
    fun loadDrawable(path: String?, fallback: Drawable?): Drawable? =
        (if (path == null) null else Drawable.createFromPath(path)) ?: fallback
}
