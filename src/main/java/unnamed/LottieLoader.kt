package unnamed

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Loads a Lottie animation from the assets into a view and plays it; a missing animation file
 * leaves the view as it is.
 */
class LottieLoader(private val view: LottieAnimationView?) {
    private var repeatCount = 0
    private var fps = 0

    fun setLoopCount(count: Int) {
        repeatCount = count
    }

    fun setRepeatCount(count: Int) {
        repeatCount = count
    }

    /** Frames per second wished for the animation (the file's own rate is used). */
    fun setFps(fps: Int) {
        this.fps = fps
    }

    fun setImagesFolder(folder: String?) {
        view?.imageAssetsFolder = folder
    }

    fun setImageAssetsFolder(folder: String?) = setImagesFolder(folder)

    fun load(context: Context?, listener: Any?, assetName: String?, autoPlay: Boolean) {
        val v = view ?: return
        if (assetName.isNullOrEmpty()) return
        try {
            v.context.assets.open(assetName).close()
        } catch (e: Exception) {
            return
        }
        v.setAnimation(assetName)
        v.repeatCount = if (repeatCount < 0) LottieDrawable.INFINITE else repeatCount
        if (autoPlay) v.playAnimation()
    }

    fun loadAnimation(context: Context?, listener: Any?, assetName: String?) = load(context, listener, assetName, true)
}
