/*
 * Measures and lays out a view with no size limit, then draws it into a new bitmap; toDrawable,
 * convert and getViewDrawable all forward to toBitmapDrawable.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View

/** Draws a (not attached) view into a bitmap drawable of the view's own measured size. */
object ViewDrawableConverter {
    @JvmStatic
    fun toBitmapDrawable(view: View, context: Context): BitmapDrawable {
        // UNSPECIFIED lets the view take whatever size its content wants.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A zero measured side is raised to 1, since a bitmap cannot be created with a width or
        // height of 0.
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDrawable(context.resources, bitmap)
    }

    @JvmStatic
    fun toDrawable(view: View, context: Context): BitmapDrawable = toBitmapDrawable(view, context)

    @JvmStatic
    fun convert(view: View, context: Context): BitmapDrawable = toBitmapDrawable(view, context)
}

fun View.getViewDrawable(context: Context): BitmapDrawable = ViewDrawableConverter.toBitmapDrawable(this, context)
