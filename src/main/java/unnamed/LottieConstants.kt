/*
 * Relative directories for Lottie animation assets, a default skin name, and the file name plus
 * storage keys for a downloaded background archive's local path and date.
 */
package unnamed

class LottieConstants {

    companion object {
        const val lottieDir: String = "animation/lottie/"
        const val lottieBackgroundDir: String = "animation/lottie/background/android/"
        const val lottieBackgroundPath: String = "lottie/background/"
        const val pathSeparator: String = "/"

        const val defaultSkin: String = "defaultSkin"

        const val backgroundPathKey: String = "lottie_bg_file_local_path_name"
        const val backgroundFileName: String = "background.7z"
        const val backgroundFileDateKey: String = "animation_lottie_realtime_background_file_date"
    }
}
