/*
 * Drives up to two LottieAnimationView instances and an optional ImageView. Every method taking
 * isUser2 picks its target through getView, and calls on a null target do nothing. The loaders
 * work in two steps. loadAsset and loadAssetWithLoop pass an asset name to pr0.b.a.
 * loadJsonAnimation reads a JSON file from disk, installs an image delegate that reads bitmaps
 * from a directory, and then passes the JSON text to pr0.b.g. In each loader, when the callback
 * receives a non-null value, it replaces the view's composition, rewinds it to the start, plays it
 * and makes the view visible.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class LottieViewSwitcher {
    var lottieView: LottieAnimationView? = null
    var lottieView2: LottieAnimationView? = null
    var imageView: ImageView? = null
    /**
     * With this constructor lottieView2 stays null, so every call made with isUser2 true finds no
     * view and does nothing.
     */
    constructor(lottieView: LottieAnimationView?,  imageView: ImageView?) {
        this.lottieView = lottieView
        this.imageView = imageView
    }
    /**
     * With this constructor imageView stays null, so setImageViewVisibility has no effect.
     */
    constructor(lottieView: LottieAnimationView?,  lottieView2: LottieAnimationView?) {
        this.lottieView = lottieView
        this.lottieView2 = lottieView2
    }
    /**
     * true selects lottieView2 and false selects lottieView; every isUser2-aware method routes
     * through here.
     */
    private fun getView(isUser2: Boolean): LottieAnimationView? {
        return if (isUser2) lottieView2
        else lottieView
    }
    /**
     * This method and setLottieViewVisibility always act on the primary view, whatever isUser2
     * would select.
     */
    fun clearColorFilter() {
        lottieView?.clearColorFilter()
    }
    fun setImageViewVisibility(visibility: Int) {
        imageView?.visibility = visibility
    }
    fun setLottieViewVisibility(visibility: Int) {
        lottieView?.visibility = visibility
    }
    fun setImageAssetsFolder(urlString: String?, isUser2: Boolean) {
        getView(isUser2)?.imageAssetsFolder = urlString
    }

    /**
     * A missing view reports false, so cancelAndHide and pauseIfAnimating skip it rather than
     * fail.
     */
    fun isViewAnimating(isUser2: Boolean): Boolean {
        return getView(isUser2)?.isAnimating ?: false
    }
    fun getViewOrNull(isUser2: Boolean): LottieAnimationView? {
        return getView(isUser2) ?: null
    }
    /**
     * Each call registers a further listener, so calling it twice on one view runs the callback
     * twice per animation end.
     */
    fun addEndListener(callback: AnimationEndCallback?, isUser2: Boolean) {
        getView(isUser2)?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                callback?.onEnd()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
    fun clearImageAnimation(isUser2: Boolean) {
        getView(isUser2)?.clearAnimation()
    }
    /**
     * An idle view is neither cancelled nor hidden and keeps its current visibility.
     */
    fun cancelAndHide(isUser2: Boolean) {
        if (isViewAnimating(isUser2)) {
            getView(isUser2)?.apply {
                cancelAnimation()
                visibility = View.INVISIBLE
            }
        }
    }
    fun pauseIfAnimating(isUser2: Boolean) {
        if (isViewAnimating(isUser2)) {
            getView(isUser2)?.pauseAnimation()
        }
    }
    /**
     * resumeAnimation continues from the current progress, so pairing it with pauseIfAnimating
     * picks up where the view stopped.
     */
    fun resumeIfNotAnimating(isUser2: Boolean) {
        getView(isUser2)?.apply {
            if (false == isAnimating) {
                resumeAnimation()
                visibility = View.VISIBLE
            }
        }
    }
    /**
     * Unlike resumeIfNotAnimating, playAnimation starts a fresh run; a view that is already
     * running is left alone.
     */
    fun playIfNotAnimating(isUser2: Boolean) {
        getView(isUser2)?.apply {
            if (false == isAnimating) {
                playAnimation()
                visibility = View.VISIBLE
            }
        }
    }
    fun resetProgress(isUser2: Boolean) {
        getView(isUser2)?.progress = 0f
    }
    /**
     * With loop true the animation repeats forever; with false, repeatCount 0 plays it exactly
     * once.
     */
    fun loadAssetWithLoop(context: Context?, marginPixs: IntArray?, assetName: String?, loop: Boolean, isUser2: Boolean) {
        // The view is checked only before the request, and it is looked up again inside the
        // callback when the result arrives.
        if (getView(isUser2) != null) {
            try {
                // A null result leaves the view untouched. Errors inside the callback are caught
                // there, while the outer catches cover exceptions and OutOfMemoryError raised by
                // the call itself.
                pr0.b.a(context, assetName) {
                    if (it != null) {
                        try {
                            getView(isUser2)?.apply {
                                // The old animation is cleared and progress is reset to 0 before
                                // playing, so the new composition starts at its first frame.
                                clearAnimation()
                                setComposition(it)
                                progress = 0f
                                if (loop) {
                                    repeatCount = ValueAnimator.INFINITE
                                } else {
                                    repeatCount = 0
                                }
                                playAnimation()
                                visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Behaves the same as loadAssetWithLoop, except that repeatCount keeps whatever value the view
     * already had.
     */
    fun loadAsset(context: Context?, marginPixs: IntArray?, assetName: String?, isUser2: Boolean) {
        if (getView(isUser2) != null) {
            try {
                pr0.b.a(context, assetName) {
                    if (it != null) {
                        try {
                            getView(isUser2)?.apply {
                                clearAnimation()
                                setComposition(it)
                                progress = 0f
                                playAnimation()
                                visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
    }
    fun loadJsonAnimation(jsonFile: String?, imagesDir: String, isUser2: Boolean) {
        try {
            // Lines are joined without separators. Valid JSON cannot hold a raw newline inside a
            // string, so parsing is unaffected.
            var bufferedReader = BufferedReader(FileReader(jsonFile))
            var builder = StringBuilder()
            var line: String?
            bufferedReader.use {
                while (bufferedReader.readLine().also { line = it } != null) {
                    builder.append(line)
                }
            }
            // Parsing here means malformed JSON throws JSONException, which is caught below before
            // the delegate is installed or the view is touched.
            var json = JSONObject(builder.toString())
            // The delegate is installed before the JSON is handed on, so image requests for the
            // new composition are served through it.
            getView(isUser2)!!.setImageAssetDelegate(object : je0 {
                // Falls back to a 1x1 placeholder when the image is missing or can't be decoded.
                override fun fetchBitmap(asset: ws): Bitmap? {
                    var fis: FileInputStream? = null
                    try {
                        // The path is built by plain concatenation, so imagesDir must end with a
                        // separator; for example, "dir/" plus "img_0.png" gives "dir/img_0.png".
                        fis = FileInputStream(imagesDir + asset.c())
                        var bitmap: Bitmap? = BitmapFactory.decodeStream(fis)
                        if (bitmap == null) {
                            // An undecodable file yields a 1x1 ALPHA_8 bitmap, so one bad image
                            // does not stop the animation.
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                        }
                        return bitmap
                    } catch (e1: FileNotFoundException) {
                        e1.printStackTrace()
                        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
                    } finally {
                        try {
                            // The stream is closed on every path, and any failure while closing is
                            // ignored.
                            fis?.close()
                        } catch (ignores: IOException) { }
                    }
                }
            })
            // The callback follows the same rule as the asset loaders: a null result changes
            // nothing, and a non-null result replaces the composition and plays it from progress
            // 0.
            pr0.b.g(json.toString()) {
                if (it != null) {
                    try {
                        getView(isUser2)?.apply {
                            clearAnimation()
                            setComposition(it!!)
                            progress = 0f
                            playAnimation()
                            visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
