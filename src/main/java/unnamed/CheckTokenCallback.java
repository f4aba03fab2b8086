package unnamed;

/** Answer of a token check: true while the server still accepts the stored token. */
public interface CheckTokenCallback {
    void onCheckToken(Boolean tokenValid);
}
