package unnamed

import com.airbnb.lottie.LottieAnimationView

/** Plays the voice button's animation of the top card while a broadcast plays. */
class VoiceLottieHelper(private val view: LottieAnimationView?) {
    fun play() {
        view?.playAnimation()
    }

    fun stop() {
        view?.cancelAnimation()
    }
}
