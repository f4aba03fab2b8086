/*
 * Single-method callback notified on resume, with no arguments.
 */
package unnamed;

public interface ResumeListener {
    void onResumed();
}
