/*
 * Drives slide, collapse and bounce animations on views, mostly by animating translationY with an
 * ObjectAnimator while an update listener moves a top or bottom margin by the same animated
 * fraction. All state sits in the companion object, so the sliding flags and the cached pull-up,
 * slide-in and pull-down animators are shared by every caller. The cached animators let their
 * entry points refuse a new start while the previous run is active. Slide-out detaches the pull-up
 * animator so it no longer edits margins.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.jvm.JvmStatic

class ViewSlideAnimator {

    /**
     * Notified when a slide-out reaches its final frame, after the view has been set to GONE.
     */
    interface DismissListener {
        fun onDismiss()

    }

    val isAnimating: Boolean
        get() {
            return (placeholderAnimator?.isRunning == true)
        }

    companion object {
        /**
         * Set by slideOutAndDismiss and cleared only when the slide-out reaches fraction 1; while
         * it is true, further slide-out requests are ignored.
         */
        private var slidingOut = false
        private var slidingIn = false
        /**
         * Latest slideUpWithMargin animator; kept so a running pull-up blocks a new one, and
         * cleared by slideOutAndDismiss.
         */
        private var pullUpAnimator: ObjectAnimator? = null
        // Never assigned, so isAnimating always reports false
        private val placeholderAnimator: ObjectAnimator? = null
        private var slideInAnimator: ObjectAnimator? = null
        private var pullDownAnimator: ObjectAnimator? = null

        /**
         * Pulls the top margin from 0 toward -height: height 400 at fraction 0.25 gives -100. On
         * the last frame it clears the flag, hides the view, then notifies the listener.
         */
        fun onSlideOutUpdate(view: View, height: Int, listener: DismissListener?, animation: ValueAnimator) {
            val sOffset = animation.animatedFraction

            val params = view.layoutParams as MarginLayoutParams
            params.topMargin = (-height * sOffset).toInt()
            view.layoutParams = params
            if (sOffset == 1f) {
                setSlidingOut(false)
                view.visibility = View.GONE
                listener?.onDismiss()
            }
        }


        fun onCollapseUpUpdate(view: View?, height: Int, animation: ValueAnimator) {
            val sOffset = animation.animatedFraction
            if (view != null) {
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = (-height * (sOffset)).toInt()
                view.layoutParams = params
            }
        }

        /**
         * Same top-margin pull as onSlideOutUpdate, but it ends by clearing the sliding-in flag
         * and hiding the view, with no listener.
         */
        fun onCollapseQuickUpdate(view: View, height: Int, animation: ValueAnimator) {
            val sOffset = animation.animatedFraction
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = (-height * sOffset).toInt()
            view.layoutParams = params
            if (sOffset == 1f) {
                setSlidingIn(false)
                view.visibility = View.GONE
            }
        }


        /**
         * The top margin starts at -offset and shrinks to 0: offset 2300 at fraction 0.5 gives
         * -1150.
         */
        fun onSlideUpMarginUpdate(view: View, offset: Int, animation: ValueAnimator) {
            val sOffset = animation.animatedFraction
            val params = view.layoutParams as MarginLayoutParams
            params.topMargin = (-offset * (1 - sOffset)).toInt()
            view.layoutParams = params
        }


        fun onShowWithIconUpdate(view: View?, height: Int, animation: ValueAnimator) {
            if (view != null) {
                val sOffset = animation.animatedFraction
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = (-height * (1 - sOffset)).toInt()
                view.layoutParams = params
            }
        }


        /**
         * The top margin runs from -height to 0, so height 300 at fraction 0.5 gives -150.
         */
        fun onSlideDownInUpdate(view: View, height: Int, animation: ValueAnimator) {
            val sOffset = animation.animatedFraction
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = (-height * (1 - sOffset)).toInt()
            view.layoutParams = params
        }

        @JvmStatic
        fun bounceView(view: View?) {
            // Shifts the view 50px down over 200ms and leaves it there; expandDown animates back
            // from that offset.
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, 50f)
            animator.duration = 200
            animator.start()
        }

        @JvmStatic
        fun slideOutAndDismiss(view: View?, listener: DismissListener?) {
            if (view == null) {
                return
            }

            if (isSlidingOut()) {
                return
            }
            // Screen height plus view height, e.g. 2000 + 300 = 2300, serves as both the
            // translation end and the margin distance.
            val height = (view.height + DisplayUtils.getScreenHeight(view.context)).toInt()
            val animator = ObjectAnimator.ofFloat(view, "translationY", DisplayUtils.getScreenHeight(view.context), height.toFloat())
                .setDuration(300)
            setSlidingOut(true)
            animator.start()
            animator.addUpdateListener { animation -> onSlideOutUpdate(view, height, listener, animation) }
            // Drops the pull-up animator's listeners and target and forgets it, so its margin
            // updates stop; it is not cancelled.
            if (pullUpAnimator != null) {
                pullUpAnimator!!.removeAllUpdateListeners()
                pullUpAnimator!!.setTarget(null)
                pullUpAnimator = null
            }
        }

        @JvmStatic
        fun slideOut(view: View?) {
            slideOutAndDismiss(view, null)
        }

        /**
         * Returns the started animator for the caller to cancel or observe, or null for a null
         * view.
         */
        @JvmStatic
        fun collapseUp(view: View?): ObjectAnimator? {
            if (view == null) {
                return null
            }
            val height = view.height
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -height.toFloat()).setDuration(500)
            view.visibility = View.VISIBLE
            animator.start()
            animator.addUpdateListener { animation -> onCollapseUpUpdate(view, height, animation) }
            return animator
        }

        /**
         * A 300ms counterpart of collapseUp that also raises the sliding-in flag and hides the
         * view at the end.
         */
        @JvmStatic
        fun collapseQuick(view: View?) {
            if (view == null) {
                return
            }
            val height = view.height
            val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -height.toFloat()).setDuration(300)

            setSlidingIn(true)
            animator.start()
            animator.addUpdateListener { animation -> onCollapseQuickUpdate(view, height, animation) }
        }

        fun isSlidingOut(): Boolean {
            return slidingOut
        }

        fun isSlidingIn(): Boolean {
            return slidingIn
        }

        fun setSlidingOut(value: Boolean) {
            slidingOut = value
        }

        fun setSlidingIn(value: Boolean) {
            ViewSlideAnimator.slidingIn = value
        }

        @JvmStatic
        fun expandDown(view: View?) {
            // Starts at the 50px offset that bounceView ends on and returns to 0 over 300ms.
            val animator = ObjectAnimator.ofFloat(view, "translationY", 50f, 0f).setDuration(300)
            animator.start()
        }


        /**
         * Synchronized on the companion, so two threads cannot both pass the running check and
         * overwrite pullUpAnimator.
         */
        @JvmStatic
        @Synchronized
        fun slideUpWithMargin(view: View?, marginBottom: Int) {
            if (view == null || pullUpAnimator != null && pullUpAnimator!!.isRunning) {
                return
            }
            // The start point is one screen height plus 100dp, e.g. 2000 + 300 = 2300px, and it
            // also drives the margin.
            val offset = (DisplayUtils.getScreenHeight(view.context) + DisplayUtils.dp2px(view.context,100f)).toInt()
            // Ends marginBottom pixels short of one screen height, e.g. 2000 - 200 = 1800,
            // truncated to whole pixels.
            pullUpAnimator = ObjectAnimator.ofFloat(view, "translationY", offset.toFloat(), (DisplayUtils.getScreenHeight(view.context) -marginBottom).toInt().toFloat())
            pullUpAnimator!!.duration = 500
            pullUpAnimator!!.start()
            pullUpAnimator!!.addUpdateListener { animation -> onSlideUpMarginUpdate(view, offset, animation) }
        }

        @JvmStatic
        fun showWithRefreshIcon(view: View?, refreshIcon: ImageView?): Boolean {
            if (view == null) {
                return false
            }
            // A running slide-in makes the call return false without touching the view or the
            // icon.
            if (slideInAnimator != null && slideInAnimator!!.isRunning) {
                return false
            }
            view.visibility = View.VISIBLE
            val height = view.height
            slideInAnimator = ObjectAnimator.ofFloat(view, "translationY", -height.toFloat(), 0f)
            slideInAnimator!!.duration = 500
            slideInAnimator!!.addUpdateListener { animation -> onShowWithIconUpdate(view, height, animation) }
            // Icon rotation is optional: it starts now, stops on detach and restarts on reattach.
            if (refreshIcon != null) {
                // One full turn every 1.3s at constant speed, repeating while the icon is attached.
                val rotation = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f)
                    .setDuration(1300).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = ObjectAnimator.INFINITE
                    }
                refreshIcon.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (!rotation.isStarted) {
                            rotation.start()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        rotation.cancel()
                    }
                })
                rotation.start()
            }
            slideInAnimator!!.start()
            return true
        }


        @JvmStatic
        @Synchronized
        fun slideDownIn(view: View?) {
            if (view == null) {
                return
            }
            if (pullDownAnimator != null && pullDownAnimator!!.isRunning) {
                return
            }
            val height = view.height
            // Slides from one view height above back to 0 over 500ms, while onSlideDownInUpdate
            // moves the top margin in parallel.
            pullDownAnimator = ObjectAnimator.ofFloat(view, "translationY", -height.toFloat(), 0f)
                .setDuration(500)
            pullDownAnimator!!.start()
            pullDownAnimator!!.addUpdateListener { animation -> onSlideDownInUpdate(view, height, animation) }
        }
    }
}
