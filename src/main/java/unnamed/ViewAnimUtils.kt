/*
 * Small animation helpers. One plays a view animation resource with overridden timing. The other
 * loops a Lottie asset so that its opening frames play once and later loops start at a chosen
 * frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import com.airbnb.lottie.LottieAnimationView
import com.cyberia.sky.R

object ViewAnimUtils {

    @JvmStatic
    fun View.animateView(
        @AnimRes id: Int = R.anim.ts_dialog_enter_scale_anim,
        duration: Long = 500L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        fillAfter: Boolean = true
    ): Animation {
        // The arguments overwrite the loaded settings, and the animation is returned so callers
        // can attach listeners or cancel it.
        val animation = AnimationUtils.loadAnimation(context, id).apply {
            this.duration = duration
            this.interpolator = interpolator
            this.fillAfter = fillAfter
        }
        this.startAnimation(animation)
        return animation
    }


    @JvmStatic
    fun LottieAnimationView.startLottieFrom(
        startFrame: Int = 0,
        imageAssetsFolder: String,
        assetName: String
    ) {
        repeatCount = android.animation.ValueAnimator.INFINITE
        this.imageAssetsFolder = imageAssetsFolder
        this.setAnimation(assetName)
        playAnimation()

        // The first pass runs from frame 0, and once playback passes startFrame the range is
        // narrowed. For example, startFrame 30 and end 120 play 0..120 once, then loop 30..120.
        addAnimatorUpdateListener { animator ->
            clampFrame(startFrame, animator)
        }
    }

    private fun LottieAnimationView.clampFrame(startFrame: Int, animator: ValueAnimator) {
        try {
            // A non-Float value counts as progress 0, and with no composition loaded yet there is
            // nothing to clamp.
            val value = (animator.animatedValue as? Float) ?: 0f
            val comp = composition ?: return
            val currentFrame = comp.getFrameForProgress(value)
            val endFrame = comp.endFrame
            if (currentFrame > startFrame) {
                setMinAndMaxFrame(startFrame, endFrame.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
