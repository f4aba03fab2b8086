/*
 * Callback that receives one extra key and its value per call.
 */
package unnamed;

public interface ExtraProcessor {
    public void processExtra(String key, Object value);
}
