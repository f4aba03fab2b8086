package unnamed;

/**
 * Told when a flow (e.g. a payment) is over.
 */
public interface FinishCallback {
    void onFinish();
}
