/*
 * Shared, bounded recency list of up to 30 strings. Adding a value already present moves it to the
 * end. A new value is appended, and when the list is full the oldest entry at index 0 is dropped
 * first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentHistory {

    public static final int MAX_SIZE = 30;

    public static final List<String> history = Collections.synchronizedList(new ArrayList<>());

    public static final Object lock = new Object();

    public static boolean contains(String value) {
        return history.contains(value);
    }

    public static void add(String value) {
        // The lock makes the check, remove and add one step, which the synchronized list alone
        // would not do across separate calls.
        synchronized (lock) {
            if (history.contains(value)) {
                history.remove(value);
                history.add(value);
            } else {
                // Eviction happens only for new values; re-adding a present value keeps the size
                // the same.
                if (history.size() >= MAX_SIZE) {
                    history.remove(0);
                }
                history.add(value);
            }
        }
    }

    public static void remove(String value) {
        history.remove(value);
    }
}
