/*
 * Callback with one method, invoked when an animation has finished.
 */
package unnamed

/**
 * 动画结束回调
 */
interface AnimationEndListener {
    fun onAnimationEnd()
}
