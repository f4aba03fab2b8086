/*
 * Static helpers for images: reading EXIF rotation, scaling and rotating bitmaps through a Matrix,
 * sizing drawables by a factor or a target width, and building a checked/unchecked
 * StateListDrawable. The bitmap helpers return the input when creation fails and recycle the input
 * when a new bitmap comes back, so callers must use only the returned bitmap afterwards. The
 * drawable helpers change bounds in place and return the same object, which setCompoundDrawables
 * needs since it draws with the bounds as set.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.media.ExifInterface
import android.widget.TextView
import java.io.IOException
import kotlin.jvm.JvmStatic

class ImageUtils {

    /**
     * Creating an instance throws, so every member is reached through the companion.
     */
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        /**
         * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other value, including
         * mirrored orientations, a missing tag or an IOException, gives 0.
         */
        @JvmStatic
        fun getExifRotation(path: String): Int {
            var rotation = 0// 正常的
            var exifInterface: ExifInterface? = null
            try {
                exifInterface = ExifInterface(path)
                val orientation = exifInterface!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90// 旋转90度
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180// 旋转180度
                    ExifInterface.ORIENTATION_ROTATE_270 ->//旋转270度
                        rotation = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return rotation
        }

        /**
         * 按目标宽高缩放图片
         */
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap? {
            val width = bitmap.width
            val height = bitmap.height
            // 计算缩放比例
            val scaleWidth = scaleX / width
            val scaleHeight = scaleY / height
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            // 得到新的图片
            var resizeBitmap: Bitmap? = null
            try {
                // Any exception leaves resizeBitmap null, so the original bitmap is returned
                // below.
                resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (resizeBitmap == null)
                resizeBitmap = bitmap
            // The source is recycled only when a distinct bitmap came back; createBitmap can
            // return the source itself when nothing changes, and it must stay usable then.
            if (bitmap != resizeBitmap)
                bitmap.recycle()
            return resizeBitmap
        }

        /**
         * 缩放Drawable
         */
        @JvmStatic
        fun scaleDrawable(scale: Float, drawable: Drawable?): Drawable? {
            // Adding 0.5 before truncation rounds to the nearest pixel: intrinsic width 25 at
            // scale 1.5 gives 37.5 + 0.5, stored as 38. drawable must be non-null.
            drawable!!.setBounds(0, 0, (drawable.intrinsicWidth * scale + 0.5f).toInt(), (drawable.intrinsicHeight * scale
                    + 0.5f).toInt())
            return drawable
        }

        @JvmStatic
        fun scaleDrawableByRatio(width: Float, drawable: Drawable?): Drawable? {
            // The factor comes from the target width and is applied to both sides, keeping the
            // aspect ratio: target 48 on a 24-wide drawable gives ratio 2, so the height doubles
            // too.
            val ratio = width * 1.0f / drawable!!.intrinsicWidth
            return scaleDrawable(ratio, drawable)
        }

        @JvmStatic
        fun scaleCompoundDrawable(scale: Float, tv: TextView): Drawable? {
            var drawable: Drawable? = null
            // Keeps the last non-null drawable in left, top, right, bottom order; with none,
            // drawable stays null and scaleDrawable throws at its !!.
            for (d in tv.compoundDrawables) {
                if (d != null) {
                    drawable = d
                }
            }
            return scaleDrawable(scale, drawable)
        }

        @JvmStatic
        fun scaleCompoundDrawableByRatio(width: Float, tv: TextView): Drawable? {
            var drawable: Drawable? = null
            // Same last-non-null pick as scaleCompoundDrawable.
            for (d in tv.compoundDrawables) {
                if (d != null) {
                    drawable = d
                }
            }
            return scaleDrawableByRatio(width, drawable)
        }

        /**
         * 动态生成Checked
         */
        @JvmStatic
        fun createCheckableDrawable(normal: Drawable?, checked: Drawable?): Drawable {
            val bg = StateListDrawable()
            // StateListDrawable matches states in the order they were added, so the checked entry
            // must precede the empty state set, which matches every state.
            bg.addState(intArrayOf(android.R.attr.state_checked), checked)
            bg.addState(intArrayOf(), normal)
            return bg
        }

        /**
         * Bitmap通过matrix进行旋转
         */
        @JvmStatic
        fun rotateBitmap(bm: Bitmap, degrees: Int): Bitmap? {
            var rotated: Bitmap? = null
            val matrix = Matrix()
            // createBitmap with a matrix sizes the output to the transformed bounds, so 90 degrees
            // swaps width and height.
            matrix.postRotate(degrees.toFloat())
            try {
                rotated = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            if (rotated == null) rotated = bm
            if (bm != rotated) bm.recycle()
            return rotated
        }

        @JvmStatic
        fun setLeftDrawable(view: TextView, drawable: Drawable?) {
            // setCompoundDrawables draws with the drawable's current bounds, so pass one already
            // sized, for example by scaleDrawable.
            view.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
