/*
 * Routes every loading variant into one load call. That call picks Glide's request manager from
 * the given context or from the view's own, applies optional RequestOptions and loads into the
 * view. The other overloads only choose the options: none, a placeholder that also stands in on
 * error, rounded corners over a center crop, or a circle crop inside a drawn ring.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images (URLs, files or resource ids) into ImageViews with Glide.
 */
object ImageLoader {

    /**
     * A null context falls back to the view's context, so callers may pass null.
     */
    private fun glide(context: Context?, imageView: ImageView): RequestManager =
        Glide.with(context ?: imageView.context)

    @JvmStatic
    fun load(context: Context?, imageView: ImageView?, source: Any?) {
        load(context, imageView, source, null)
    }

    @JvmStatic
    fun load(context: Context?, imageView: ImageView?, source: Any?, options: RequestOptions?) {
        // A null view ends the call before Glide is touched.
        if (imageView == null) return
        val request = glide(context, imageView).load(source)
        (if (options != null) request.apply(options) else request).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, source: Any?) {
        load(context, imageView, source, null)
    }

    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, source: Any?, options: RequestOptions?) {
        load(context, imageView, source, options)
    }

    /** Loads url, showing placeholderRes while loading and when it fails. */
    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView?, placeholderRes: Int) {
        if (imageView == null) return
        load(null, imageView, url, RequestOptions().placeholder(placeholderRes).error(placeholderRes))
    }

    @JvmStatic
    fun loadDefault(context: Context?, imageView: ImageView?, resId: Int) {
        load(context, imageView, resId, null)
    }

    @JvmStatic
    fun loadResource(context: Context?, imageView: ImageView?, resId: Int) {
        load(context, imageView, resId, null)
    }

    /** Loads an SVG or bitmap URL. */
    @JvmStatic
    fun loadSvg(context: Context?, imageView: ImageView?, url: String?) {
        load(context, imageView, url, null)
    }

    /** Loads url with rounded corners of radius px, placeholderRes while loading or on failure. */
    @JvmStatic
    fun loadRoundImage(context: Context?, imageView: ImageView?, url: Any?, placeholderRes: Int, radius: Int) {
        load(context, imageView, url, roundedOptions(placeholderRes, radius))
    }

    @JvmStatic
    fun loadRoundedImage(context: Context?, imageView: ImageView?, url: Any?, placeholderRes: Int, radius: Int) {
        load(context, imageView, url, roundedOptions(placeholderRes, radius))
    }

    /**
     * Loads url cropped to a circle (radius is the view's, in dp) with a border of borderWidth dp in
     * borderColor, placeholderRes while loading or on failure.
     */
    @JvmStatic
    fun loadRounded(
        context: Context?, imageView: ImageView?, url: Any?, radius: Int, borderColor: String?,
        borderWidth: Int, placeholderRes: Int,
    ) {
        if (imageView == null) return
        // Sizes given in dp become pixels through the screen density, e.g. borderWidth 2 at
        // density 3 gives a 6 px stroke.
        val density = imageView.resources.displayMetrics.density
        val border = android.graphics.drawable.GradientDrawable()
        border.shape = android.graphics.drawable.GradientDrawable.OVAL
        // A null borderColor gives a transparent ring; a string that cannot be parsed makes
        // Color.parseColor throw.
        border.setStroke((borderWidth * density).toInt(), borderColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
        imageView.background = border
        // Padding by the stroke width keeps the image inside the ring that is drawn as the
        // background.
        val padding = (borderWidth * density).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        // override asks Glide for a square the size of the diameter in pixels, e.g. radius 20 at
        // density 2 gives 80 px.
        load(context, imageView, url, RequestOptions().transform(CircleCrop())
            .override((radius * 2 * density).toInt()).placeholder(placeholderRes).error(placeholderRes))
    }

    /**
     * Center-crops before rounding so the corners fit the view's shape; the radius is raised to at
     * least 1 because RoundedCorners rejects zero or negative radii.
     */
    private fun roundedOptions(placeholderRes: Int, radius: Int): RequestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(maxOf(1, radius)))
            .placeholder(placeholderRes).error(placeholderRes)
}
