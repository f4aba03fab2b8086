/*
 * Fades one view out and another in at the same time, each over 1500 ms, using view animations
 * that keep their end state. When the fade-out ends, the outgoing view becomes GONE and the
 * LottieView is told which side the fade came from. The two sets are kept in fields so
 * cancelAnimations can stop them later. inAnimator and outAnimator are only read here, by
 * cancelAnimations.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

class CrossFadeAnimator {
    var inAnimationSet: AnimationSet? = null

    // fade out anim
    var outAnimationSet: AnimationSet? = null

    var inAnimator: ObjectAnimator? = null

    var outAnimator: ObjectAnimator? = null

    /**
     * Each listener is cleared before cancel, because cancelling a started view animation fires
     * onAnimationEnd, which would hide the current view and notify the lottie view.
     */
    fun cancelAnimations() {
        if (outAnimator != null) {
            outAnimator!!.cancel()
        }
        if (inAnimator != null) {
            inAnimator!!.cancel()
        }
        if (outAnimationSet != null) {
            outAnimationSet!!.setAnimationListener(null)
            outAnimationSet!!.cancel()
        }
        if (inAnimationSet != null) {
            inAnimationSet!!.setAnimationListener(null)
            inAnimationSet!!.cancel()
        }
    }

    fun crossFadeViews(current: View, target: View, lottie: LottieView, fromLeft: Boolean) {
        // true makes child animations share this set's interpolator.
        outAnimationSet = AnimationSet(true)
        // keep view invisible at end of animation
        outAnimationSet!!.fillAfter = true
        val outAlpha = AlphaAnimation(1.0f, 0.0f)
        outAlpha.duration = 1500
        outAnimationSet!!.addAnimation(outAlpha)
        outAnimationSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // after animation completes, change visibility of the views accordingly
                current.visibility = View.GONE
                lottie.onCrossFadeEnd(fromLeft)
            }
        })
        // The fade-in starts right after on target, so both fades run together.
        current.startAnimation(outAnimationSet)
        val animFadeIn = AnimationSet(true)
        inAnimationSet = animFadeIn
        val inAlpha = AlphaAnimation(0.0f, 1.0f)
        inAlpha.duration = 1500
        // keep view visible at end of animation
        animFadeIn.fillAfter = true
        animFadeIn.addAnimation(inAlpha)
        animFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // set the target view to be visible before starting the fade in animation
                target.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {}
        })
        target.startAnimation(inAnimationSet)
    }
}
