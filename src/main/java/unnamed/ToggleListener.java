/*
 * A callback pair: setActive receives an on or off flag, and onReset signals a reset.
 */
package unnamed;

public interface ToggleListener {
    void setActive(boolean active);
    void onReset();
}
