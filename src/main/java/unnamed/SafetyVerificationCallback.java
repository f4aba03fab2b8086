package unnamed;

/** Told how the safety-verification dialogs before a phone payment end. */
public interface SafetyVerificationCallback {
    default void onFirstPaySuccess(String orderNo) {
    }

    default void onSecondPaySuccess(String orderNo) {
    }

    default void onVerifyDismissed() {
    }
}
