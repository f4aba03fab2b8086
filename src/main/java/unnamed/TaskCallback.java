package unnamed;

/** A page's pending task has been run. */
public interface TaskCallback {
    void onSuccess();
}
