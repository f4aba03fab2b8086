package unnamed;

/** The choices of the red-packet exchange dialogs. */
public interface ExchangeDialogCallback {
    void onPhoneSubmit(String phone);

    void onLoginRequest();

    void onExchangeBill();

    void onServiceOpen();

    void cancel();
}
