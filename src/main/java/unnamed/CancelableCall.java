/*
 * Describes a call that can be cloned, cancelled, or enqueued with a result callback.
 */
package unnamed;

public interface CancelableCall<T> extends Cloneable {
    void enqueue(com.tapsdk.tapad.internal.j.c.a.a<T> callback);
    void cancel();
    CancelableCall<T> clone();
}
