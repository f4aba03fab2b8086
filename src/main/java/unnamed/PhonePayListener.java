package unnamed;

/** The phone top-up pay sheet: closed, or the top-up was paid. */
public interface PhonePayListener {
    void onClose();

    void onPaySuccess();
}
