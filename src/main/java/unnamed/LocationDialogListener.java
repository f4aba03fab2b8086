package unnamed;

/**
 * Buttons of the location permission dialogs.
 */
public interface LocationDialogListener {
    default void clickCancel() {
    }

    default void onConfirm() {
    }

    default void onRetry() {
    }

    default void onSettings() {
    }
}
