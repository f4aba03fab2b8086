package unnamed;

/**
 * Told whether the login step ended well.
 */
public interface LoginCallback2 {
    void onFinish(boolean success);
}
