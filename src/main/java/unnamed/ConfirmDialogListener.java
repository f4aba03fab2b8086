package unnamed;

/**
 * Callbacks for a confirm dialog's lifecycle and its two buttons; a dialog without links leaves
 * onShown and onDismissed out.
 */
public interface ConfirmDialogListener {
    default void onShown() {
    }

    void clickConfirm();

    void clickCancel();

    default void onDismissed() {
    }
}
