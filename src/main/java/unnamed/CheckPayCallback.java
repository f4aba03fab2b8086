package unnamed;

/** Whether the server reports an order as paid. */
public interface CheckPayCallback {
    void onCheckPayResult(boolean flag);
}
