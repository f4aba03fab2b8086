package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AnimRes
import com.airbnb.lottie.LottieAnimationView

object ViewAnimHelper {
/**
 * view执行动画的方法
 */
@JvmStatic
@JvmOverloads
fun playEnterAnim(
    animView: View,
    @AnimRes id: Int,
    duration: Long = 500,
    interpolator: Interpolator? = null,
    isAnimFillAfter: Boolean = true
): Animation {
    val animation = AnimationUtils.loadAnimation(animView.context, id)
    // The given duration overrides the one in the animation resource.
    animation.duration = duration //动画时间
    interpolator?.let {
        animation.interpolator = it
    }
    // The default true leaves the view at the animation's end state.
    animation.fillAfter = isAnimFillAfter // 动画执行完后是否停留在执行完的状态
    animView.startAnimation(animation)
    return animation
}

/**
 * 启动动画
 *
 * @param view 展示动画的lottie view
 */
@JvmStatic
fun playLottie(view: LottieAnimationView, startIndex: Int = 0, imageAssetsFolder: String, assetName: String) {

    //设置动画循环方式：重复播放
    view.repeatCount = ValueAnimator.INFINITE

    view.imageAssetsFolder = imageAssetsFolder

    //设置动画文件路径
    view.setAnimation(assetName)
    //开始动画
    view.playAnimation()
    //设置动画进度监听
    view.addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener {
        // Exceptions in this listener are logged so they do not stop later updates.
        try {
            //获取当前动画的进度值，非 Float 时按 0 处理
            val progress = (it.animatedValue as? Float) ?: 0f

            //设置当前展示的动画帧数
            view.composition?.apply {
                val currentIndex: Float = this.getFrameForProgress(progress)
                val maxIndex: Float = this.endFrame
                // Once getFrameForProgress(progress) passes startIndex, the range is narrowed to startIndex..endFrame
                // truncated, so later repeats begin at startIndex.
                if (currentIndex > startIndex) {
                    view.setMinAndMaxFrame(startIndex, maxIndex.toInt())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    })
}

/** Plays a guide view's animation: its Lottie animation, or a plain fade-in for any other view. */
@JvmStatic
fun playAnimation(view: View) {
    if (view is LottieAnimationView) {
        view.playAnimation()
    } else {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500).start()
    }
}
}
