package unnamed;

/**
 * Told to go on once a like notice has been shown.
 */
public interface DianZanResultListener {
    void next();
}
