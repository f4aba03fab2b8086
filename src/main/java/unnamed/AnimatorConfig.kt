package unnamed

import razerdp.util.animation.TranslationConfig

/**
 * A popup's vertical slide (BasePopup's TranslationConfig): from and to are y offsets in px; the
 * defaults slide in from and out to the bottom.
 */
class AnimatorConfig {
    val translation = TranslationConfig()

    fun from(y: Float): AnimatorConfig = apply { translation.fromY(y) }

    fun to(y: Float): AnimatorConfig = apply { translation.toY(y) }

    companion object {
        @JvmField
        val DEFAULT_SHOW = AnimatorConfig().apply { translation.from(razerdp.util.animation.Direction.BOTTOM) }

        @JvmField
        val DEFAULT_DISMISS = AnimatorConfig().apply { translation.to(razerdp.util.animation.Direction.BOTTOM) }
    }
}
