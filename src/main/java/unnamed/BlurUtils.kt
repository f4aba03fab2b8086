/*
 * Gives a bitmap a frosted-glass look by shrinking it to one eighth of the target size and
 * blurring the small copy. scaleAndBlur and blurIntoView both pass the source through
 * ImageUtils.scaleBitmap and draw it with bitmap filtering onto a canvas scaled by 1/8. Both then
 * call fastBlur with radius 15 and reuse allowed. scaleAndBlur returns the small result, and
 * blurIntoView sets it as the view's background, so the view stretches it back up. A BlurUtils
 * object cannot be created, so the functions are used through the companion.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import kotlin.jvm.JvmStatic;

@Suppress("unused")
class BlurUtils {
    companion object {
        /**
         * 毛玻璃效果
         */
        @JvmStatic
        fun scaleAndBlur(srcBmp: Bitmap?, width: Int, height: Int): Bitmap? {
            val time = System.currentTimeMillis()
            val targetBmp = ImageUtils.scaleBitmap(srcBmp, width.toFloat(), height.toFloat())
            val radio = 8f //压缩倍数
            // The division truncates, so 1080 x 1920 gives a 135 x 240 bitmap. A width or height
            // under 8 gives 0, which Bitmap.createBitmap rejects, so both sizes must be at least
            // 8.
            var scaledBitmap = Bitmap.createBitmap((width / radio).toInt(), (height / radio).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaledBitmap)
            canvas.apply {
                // With this scale, drawing at 0,0 fits the whole targetBmp into the small bitmap,
                // and FILTER_BITMAP_FLAG smooths the downsampling.
                scale(1 / radio, 1 / radio)
                val paint = Paint().apply {
                    flags = Paint.FILTER_BITMAP_FLAG
                }
                drawBitmap(targetBmp, 0f, 0f, paint)
            }
            // Reuse is allowed because scaledBitmap is created here and is mutable. Blurring at
            // 1/8 size keeps the radius-15 pass cheap, and at full size the blur spans about 8
            // times as far.
            scaledBitmap =  fastBlur(scaledBitmap, 15, true)
            Log.w("test", "cost ${System.currentTimeMillis() - time}ms")
            return scaledBitmap
        }

        /**
         * 显示毛玻璃view
         */
        @JvmStatic
        fun blurIntoView(context: Context, srcBmp: Bitmap?, view: View) {
            val time = System.currentTimeMillis()
            // Sizes come from measuredWidth and measuredHeight, so the view must already be
            // measured, with both values at least 8.
            val targetBmp = ImageUtils.scaleBitmap(srcBmp, view.measuredWidth.toFloat(),  view.measuredHeight.toFloat())
            val radio = 8f //压缩倍数
            var scaledBitmap = Bitmap.createBitmap((view.measuredWidth / radio).toInt(), (view.measuredHeight / radio).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaledBitmap).apply {
                // translate comes before scale in the canvas matrix, so a source point p lands at
                // (p - left) / 8. For example, with left = 80, x 80 maps to x 0.
                translate(-view.left/radio, -view.top/radio)
                scale(1 / radio, 1 / radio)
                val paint = Paint().apply {
                    flags = Paint.FILTER_BITMAP_FLAG
                }
                drawBitmap(targetBmp, 0f, 0f, paint)
            }
            scaledBitmap =  fastBlur(scaledBitmap, 15, true)
            view.setBackgroundDrawable(BitmapDrawable(context.resources, scaledBitmap))
            Log.w("test", "cost ${System.currentTimeMillis() - time}ms")
        }

        /**
         * Stack blur: blurs the rows first, then the columns, using a sliding sum.
         */
        @JvmStatic
        fun fastBlur(sentBitmap: Bitmap?, radius: Int, canReuseInBitmap: Boolean): Bitmap? {
            // sentBitmap must not be null, because !! throws on null. With canReuseInBitmap the
            // input itself is overwritten and must be mutable for setPixels. Otherwise a mutable
            // copy with the same config is blurred.
            val bitmap: Bitmap =
                if (canReuseInBitmap) sentBitmap!! else sentBitmap!!.copy(sentBitmap.config, true)
            // A radius below 1 returns null instead of a bitmap.
            if (radius < 1) {
                return null
            }
            val w = bitmap.width
            val h = bitmap.height
            // pix, r, g and b each hold w*h ints, so this takes about four int arrays the size of
            // the image.
            val pix = IntArray(w * h)
            bitmap.getPixels(pix, 0, w, 0, 0, w, h)
            val wm = w - 1
            val hm = h - 1
            val wh = w * h
            // div is the window length 2r+1. A neighbour at offset i weighs r+1-|i|, so the
            // weights add up to (r+1)^2, which is divsum.
            val div = radius + radius + 1
            val r = IntArray(wh)
            val g = IntArray(wh)
            val b = IntArray(wh)
            var rsum: Int
            var gsum: Int
            var bsum: Int
            var x: Int
            var y: Int
            var i: Int
            var p: Int
            var yp: Int
            var yi: Int
            var yw: Int
            val vmin = IntArray(
                    Math.max(w, h)
            )
            var divsum = div + 1 shr 1
            divsum *= divsum
            // dv turns division into a table lookup. With r = 15, divsum is 256 and dv[i] = i /
            // 256 across 65536 entries. The largest channel sum is 255 * divsum, which is below
            // 256 * divsum, so every lookup stays in range.
            val dv = IntArray(256 * divsum)
            i = 0
            while (i < 256 * divsum) {
                dv[i] = i / divsum
                i++
            }
            yi = 0
            yw = yi
            // stack is a ring of div RGB triples that holds the current window, and stackpointer
            // marks its centre.
            val stack = Array(div, { IntArray(3) })
            var stackpointer: Int
            var stackstart: Int
            var sir: IntArray
            var rbs: Int
            val r1 = radius + 1
            // outsum holds the centre and the left half of the window, and insum holds the right
            // half. At each step the sum gains insum and loses outsum, which shifts every weight
            // by one.
            var routsum: Int
            var goutsum: Int
            var boutsum: Int
            var rinsum: Int
            var ginsum: Int
            var binsum: Int
            y = 0
            while (y < h) {
                gsum = 0
                bsum = gsum
                rsum = bsum
                boutsum = rsum
                goutsum = boutsum
                routsum = goutsum
                binsum = routsum
                ginsum = binsum
                rinsum = ginsum
                i = -radius
                // Offsets past either end of the row repeat the first or last pixel, because of
                // the min/max clamp.
                while (i <= radius) {
                    p = pix[yi + Math.min(wm, Math.max(i, 0))]
                    sir = stack[i + radius]
                    sir[0] = p and 0xff0000 shr 16
                    sir[1] = p and 0x00ff00 shr 8
                    sir[2] = p and 0x0000ff
                    rbs = r1 - Math.abs(i)
                    rsum += sir[0] * rbs
                    gsum += sir[1] * rbs
                    bsum += sir[2] * rbs
                    if (i > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }
                    i++
                }
                stackpointer = radius
                x = 0
                while (x < w) {
                    r[yi] = dv[rsum]
                    g[yi] = dv[gsum]
                    b[yi] = dv[bsum]

                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum

                    // This slot holds the pixel that leaves the window on the left. It is taken
                    // out of outsum, then reused for the incoming pixel.
                    stackstart = stackpointer - radius + div
                    sir = stack[stackstart % div]

                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]

                    // vmin depends only on x, so it is filled on the first row and reused for
                    // every later row.
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm)
                    }
                    p = pix[yw + vmin[x]]

                    sir[0] = p and 0xff0000 shr 16
                    sir[1] = p and 0x00ff00 shr 8
                    sir[2] = p and 0x0000ff

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum

                    // Moving the pointer forward shifts the new centre pixel from the incoming
                    // half to the outgoing half.
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer % div]

                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]

                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]

                    yi++
                    x++
                }
                yw += w
                y++
            }
            x = 0
            while (x < w) {
                gsum = 0
                bsum = gsum
                rsum = bsum
                boutsum = rsum
                goutsum = boutsum
                routsum = goutsum
                binsum = routsum
                ginsum = binsum
                rinsum = ginsum
                // The column pass reads the r, g and b arrays written by the row pass. yp starts r
                // rows above the top, and max(0, yp) repeats the top row.
                yp = -radius * w
                i = -radius
                while (i <= radius) {
                    yi = Math.max(0, yp) + x

                    sir = stack[i + radius]

                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]

                    rbs = r1 - Math.abs(i)

                    rsum += r[yi] * rbs
                    gsum += g[yi] * rbs
                    bsum += b[yi] * rbs

                    if (i > 0) {
                        rinsum += sir[0]
                        ginsum += sir[1]
                        binsum += sir[2]
                    } else {
                        routsum += sir[0]
                        goutsum += sir[1]
                        boutsum += sir[2]
                    }

                    // yp stops advancing at the last row, so offsets past the bottom repeat that
                    // row.
                    if (i < hm) {
                        yp += w
                    }
                    i++
                }
                yi = x
                stackpointer = radius
                y = 0
                while (y < h) {
                    // The -0x1000000 mask keeps each pixel's original alpha, so only the RGB
                    // channels come from the blur.
                    pix[yi] = -0x1000000 and pix[yi] or (dv[rsum].shl(16)) or (dv[gsum].shl(8)) or dv[bsum]

                    rsum -= routsum
                    gsum -= goutsum
                    bsum -= boutsum

                    stackstart = stackpointer - radius + div
                    sir = stack[stackstart % div]

                    routsum -= sir[0]
                    goutsum -= sir[1]
                    boutsum -= sir[2]

                    // vmin is rebuilt as row offsets (row * w) on the first column and shared by
                    // the other columns. Its length, max(w, h), fits both passes.
                    if (x == 0) {
                        vmin[y] = Math.min(y + r1, hm) * w
                    }
                    p = x + vmin[y]

                    sir[0] = r[p]
                    sir[1] = g[p]
                    sir[2] = b[p]

                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]

                    rsum += rinsum
                    gsum += ginsum
                    bsum += binsum

                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer]

                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]

                    rinsum -= sir[0]
                    ginsum -= sir[1]
                    binsum -= sir[2]

                    yi += w
                    y++
                }
                x++
            }
            bitmap.setPixels(pix, 0, w, 0, 0, w, h)
            return bitmap
        }
    }
    /**
     * Creating a BlurUtils instance always throws.
     */
    init {
        throw IllegalStateException("you can't instantiate me!")
    }
}
