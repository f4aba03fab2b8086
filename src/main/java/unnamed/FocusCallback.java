package unnamed;

/**
 * Receives the hourly weather focus text, or the failure to load it.
 */
public interface FocusCallback {
    void onSuccess(String focus);

    void onFailed();
}
