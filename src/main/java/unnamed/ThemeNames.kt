/*
 * Day and night theme names; each suffix is its name after an underscore.
 */
package unnamed

internal class ThemeNames {
    companion object {
        const val DAY_SUFFIX: String = "_day"
        const val NIGHT_SUFFIX: String = "_night"

        const val DAY: String = "day"
        const val NIGHT: String = "night"
    }
}
