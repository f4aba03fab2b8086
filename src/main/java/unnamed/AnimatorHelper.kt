package unnamed

import android.view.animation.Animation
import razerdp.util.animation.AnimationHelper

/** Builds a popup's show/dismiss animation from an AnimatorConfig (BasePopup's AnimationHelper). */
object AnimatorHelper {
    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private val builder = AnimationHelper.asAnimation()

        fun setConfig(config: AnimatorConfig): Builder = apply { builder.withTranslation(config.translation) }

        fun toShow(): Animation = builder.toShow()

        fun toDismiss(): Animation = builder.toDismiss()
    }
}
