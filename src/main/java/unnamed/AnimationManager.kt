package unnamed

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.zalrilor.weatheranim.bean.AnimCallback
import com.zalrilor.weatheranim.bean.AnimState
import com.zalrilor.weatheranim.bean.UpdateBgEntity
import com.zalrilor.weatheranim.service.WeatherBgService
import java.io.File
import java.io.FileInputStream

/**
 * The animated weather background of a page (service /weatheranim/anim): the still background of the
 * skycon, day or night, with the skycon's Lottie animation over it. The animation plays while the
 * switch `setting_switch_anim` is on and the downloaded animation files are on disk
 * (WeatherAnimHelper.isAnimEnabled): `<animation folder><name>/data.json` with its `images/`, the name
 * being the skycon's animation name of day or night (WeatherAnimHelper.getSkyAnimDay/Night).
 */
class AnimationManager(activity: Activity) {
    private val root = FrameLayout(activity)
    private val bgView = ImageView(activity)
    private val animView = LottieAnimationView(activity)
    private val bgService: WeatherBgService? = ServiceLocator.getInstance().getService(WeatherBgService::class.java)
    private var callback: AnimCallback? = null
    private var animName: String? = null
    private var loaded = false

    init {
        bgView.scaleType = ImageView.ScaleType.CENTER_CROP
        animView.scaleType = ImageView.ScaleType.CENTER_CROP
        animView.repeatCount = LottieDrawable.INFINITE
        root.addView(bgView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(animView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun getView(): View = root

    fun setCallback(callback: AnimCallback) {
        this.callback = callback
    }

    /** A Lottie animation of the app's raw resources in place of the skycon's. */
    fun setAnimResource(resId: Int) {
        animView.setAnimation(resId)
        animName = null
        loaded = true
    }

    fun updateBackground(bg: UpdateBgEntity) {
        val name = if (bg.isNight) WeatherAnimHelper.getSkyAnimNight(bg.skycon) else WeatherAnimHelper.getSkyAnimDay(bg.skycon)
        val enabled = animEnabled()
        bgView.setImageDrawable(still(bg, name, enabled))
        callback?.updateTitleBarColor(bg.skycon, bg.isNight)
        if (!enabled || bg.animStatus == AnimState.ANIM_STATE_DISABLE) {
            stop()
            return
        }
        if (name != animName) load(name)
        when (bg.animStatus) {
            AnimState.ANIM_STATE_PAUSE -> pause()
            AnimState.ANIM_STATE_START -> start()
            AnimState.ANIM_STATE_RESUME -> resume()
        }
    }

    /** Open: the animation plays (when it may); closed: it stops. */
    fun setOpen(isOpen: Boolean) {
        if (isOpen) start() else stop()
    }

    fun isRunning(): Boolean = animView.isAnimating

    fun start() {
        if (loaded && animEnabled()) {
            animView.visibility = View.VISIBLE
            animView.playAnimation()
        }
    }

    fun pause() {
        animView.pauseAnimation()
    }

    fun resume() {
        if (loaded && animEnabled()) animView.resumeAnimation()
    }

    fun release() {
        stop()
        callback = null
    }

    private fun stop() {
        animView.cancelAnimation()
        animView.visibility = View.GONE
    }

    /** Switch on and files on disk; without the object-storage service there are no files. */
    private fun animEnabled(): Boolean = runCatching { WeatherAnimHelper.isAnimEnabled() }.getOrDefault(false)

    /** The downloaded still of the animation (bg.webp beside it), else the skin's background of the skycon. */
    private fun still(bg: UpdateBgEntity, name: String?, enabled: Boolean): Drawable? {
        val downloaded = if (enabled && name != null) bgService?.getBgDrawableBySkycon(root.context, name, "") else null
        return downloaded ?: WeatherAnimHelper.getSkyDrawableFallback(root.context, bg.skycon, bg.isNight)
    }

    private fun load(name: String?) {
        animName = name
        loaded = false
        val dir = File(WeatherAnimHelper.getSkyName() + name)
        val json = File(dir, "data.json")
        if (name == null || !json.isFile) return
        val result = FileInputStream(json).use { LottieCompositionFactory.fromJsonInputStreamSync(it, json.path) }
        val composition = result.value ?: return
        animView.setImageAssetDelegate { asset -> BitmapFactory.decodeFile(File(dir, "images/" + asset.fileName).path) }
        animView.setComposition(composition)
        loaded = true
    }
}
