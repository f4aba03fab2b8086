package unnamed

/**
 * Told once the user has accepted the privacy agreement.
 */
interface PrivacyCallback {
    fun onAccepted()
}
