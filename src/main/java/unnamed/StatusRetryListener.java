package unnamed;

/**
 * Retry clicks on the empty and the error view of a status view.
 */
public interface StatusRetryListener {
    void clickEmptyRetry();

    void clickErrorRetry();
}
