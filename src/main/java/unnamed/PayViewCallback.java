package unnamed;

/**
 * Told what happens on a pay view. Each page
 * overrides the events it reacts to.
 */
public interface PayViewCallback {
    default void onPaySuccess(int chargeMethod, String orderId) {
    }

    default void onPayError(int code) {
    }

    default void onPayError(int code, String message) {
    }

    default void onClose() {
    }

    default void onPayViewClose() {
    }
}
