package unnamed;

/**
 * Wraps a task so that a RuntimeException it throws never reaches the running thread. Errors still
 * propagate.
 */
public class SafeRunnable implements Runnable {

    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (RuntimeException e) {
            // runtime failures of the wrapped task are ignored
        }
    }
}
