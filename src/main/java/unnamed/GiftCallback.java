package unnamed;

/** How a gift ad on the pay pages ended: shown, dismissed (closed or failed), or its gift claimed. */
public interface GiftCallback {
    default void onGiftShow() {
    }

    default void onGiftDismiss() {
    }

    default void onGiftClaimed(String giftName) {
    }
}
