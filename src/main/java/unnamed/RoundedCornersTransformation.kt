/*
 * A Glide bitmap transformation that crops the centre of the source to the output's aspect ratio
 * and draws it with rounded corners. Corners whose flag is false are left square. transform picks
 * the largest centred crop of that ratio, scales the radius to the crop's pixels, and paints a
 * pooled bitmap through a shader before squaring off unflagged corners. The result has the crop's
 * pixel size, not outWidth by outHeight.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornersTransformation(
    context: Context?,
    private var radius: Float
) : Transformation<Bitmap> {

    /**
     * The context must be non-null, or the !! throws at construction.
     */
    private val bitmapPool: BitmapPool = Glide.get(context!!).bitmapPool
    /**
     * All four flags start false, so until setRoundedCorners is called every corner is drawn
     * square.
     */
    private var roundTopLeft = false
    private var roundTopRight = false
    private var roundBottomLeft = false
    private var roundBottomRight = false

    fun setRoundedCorners(
            leftTop: Boolean,
            rightTop: Boolean,
            leftBottom: Boolean,
            rightBottom: Boolean,
    ) {
        this.roundTopLeft = leftTop
        this.roundTopRight = rightTop
        this.roundBottomLeft = leftBottom
        this.roundBottomRight = rightBottom
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()

        var inX: Int
        var inY: Int

        if (outWidth > outHeight) {
            inX = source.width
            // Wide output takes the full source width and the matching height. Example: a 1000×800
            // source with 400×200 output gives 1000×500.
            inY = (source.width * (outHeight.toFloat() / outWidth)).toInt()

            if (inY > source.height) {
                // When that height exceeds the source, the full height is used instead. Example: a
                // 1000×400 source with 400×200 output first gives inY 500, then 800×400.
                inX = (source.height * (outWidth.toFloat() / outHeight)).toInt()
                inY = source.height
            }

        } else if (outWidth < outHeight) {
            // Tall output takes the full height. Example: a 600×1000 source with 200×400 output
            // gives 500×1000.
            inX = (source.height * (outWidth.toFloat() / outHeight)).toInt()
            inY = source.height

            if (inX > source.width) {
                inX = source.width
                inY = (source.width * (outHeight.toFloat() / outWidth)).toInt()
            }

        } else {
            // Square output crops to a square the size of the shorter source side.
            inX = minOf(source.width, source.height)
            inY = inX
        }
        // The radius is in output pixels and is scaled to crop pixels. Example: radius 10, inY 500
        // and outHeight 200 give 25.
        val radius = this.radius * (inY.toFloat() / outHeight)

        var bitmap = bitmapPool.get(inX, inY, Bitmap.Config.ARGB_8888)

        if (bitmap == null) {
            // When the pool returns null, a new bitmap of the crop size is created.
            bitmap = Bitmap.createBitmap(inX, inY, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        val paint = Paint()

        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Centres the crop. Example: a 1000×800 source cropped to 1000×500 gives inLeft 0 and
        // inTop 150, so the shader shifts up by 150.
        val inLeft = (source.width - inX) / 2
        val inTop = (source.height - inY) / 2

        if (inLeft != 0 || inTop != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-inLeft).toFloat(), (-inTop).toFloat())
            shader.setLocalMatrix(matrix)
        }

        paint.shader = shader
        paint.isAntiAlias = true

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        if (!roundTopLeft) {
            // Each unflagged corner is overpainted with a radius-sized square through the same
            // shader, filling in the rounded cut-out.
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }

        if (!roundTopRight) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }

        if (!roundBottomLeft) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }

        if (!roundBottomRight) {
            canvas.drawRect(canvas.width - radius, canvas.height - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }

        return BitmapResource.obtain(bitmap, bitmapPool)!!
    }

    /**
     * Writes nothing to the digest, so Glide's disk-cache key reflects neither the radius nor the
     * corner flags.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
