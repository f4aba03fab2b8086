/*
 * Plays two view animations from XML animation resources, each time setting a 500 ms duration, an
 * accelerate-decelerate curve and fillAfter so the view keeps the last frame. The dialog variant
 * ignores a null view; the button variant first clears any running animation on the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.cyberia.sky.R

class AnimationUtil {

    companion object {

        @JvmStatic
        fun startDialogEnterAnimation(activity: Activity, view: View?) {
            if (view == null) {
                return
            }
            val animation = AnimationUtils.loadAnimation(activity, R.anim.ts_dialog_enter_scale_anim)

            // These values override whatever duration and interpolator the resource declares.
            animation.duration = 500
            animation.interpolator = AccelerateDecelerateInterpolator()
            // fillAfter keeps the view at the animation's end state instead of snapping back when
            // it ends.
            animation.fillAfter = true
            view.startAnimation(animation)
        }

        fun startButtonScaleAnimation(view: View, context: Context) {
            // Clearing first stops an earlier run so rapid taps restart the animation from its
            // first frame.
            view.clearAnimation()
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.ts_btn_scale_anim
            )
            animation.duration = 500
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.fillAfter = true
            view.startAnimation(animation)
        }
    }
}
