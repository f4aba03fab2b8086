package unnamed;

/** Whether coupons were received. */
public interface ReceiveCouponsCallback {
    void onFinish(boolean success);
}
