/*
 * Provides the data binding adapter for the imageUrl attribute. It loads the URL into the
 * ImageView through Glide, center-cropped with rounded corners.
 */
package unnamed

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object GlideBindingAdapters {

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(imageView: ImageView, url: String?) {
        // A null URL returns before any Glide request is made.
        if (url == null) return

        // The radius is 10 dp converted to pixels. CenterCrop runs first, so the corners are cut
        // from the cropped image.
        val roundCorner = RoundedCorners(ScreenUtils.dpToPx(imageView.context, 10f))
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), roundCorner)

        Glide
            .with(imageView)
            .load(url)
            .apply(requestOptions)
            .into(imageView)
    }
}
