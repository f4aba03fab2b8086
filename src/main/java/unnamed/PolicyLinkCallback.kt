package unnamed

/**
 * Told which link of the protocol text was tapped: the user agreement or the privacy policy.
 */
interface PolicyLinkCallback {
    fun onUserAgreementClick()

    fun onPrivacyClick()
}
