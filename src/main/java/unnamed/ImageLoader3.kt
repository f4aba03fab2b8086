package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The image loader set up at start with a LoaderConfig; loads URLs into ImageViews.
 */
object ImageLoader3 {
    private var config: LoaderConfig? = null

    @JvmStatic
    fun setup(config: LoaderConfig) {
        this.config = config
    }

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView?) {
        if (imageView == null) return
        val context = config?.context ?: imageView.context
        Glide.with(context).load(url).into(imageView)
    }
}
