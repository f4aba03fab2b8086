package unnamed

/**
 * Called before a privacy document is opened from the settings; the app keeps no state for it
 * here, the page itself is opened by PageNavigator.
 */
object PrivacyPolicyHelper {
    @JvmStatic
    fun beforeOpenPolicy() {
    }
}
