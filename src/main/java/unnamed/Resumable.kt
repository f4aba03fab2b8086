/*
 * Two no-argument callbacks, onShow and onHide, for implementers to handle.
 */
package unnamed

public interface Resumable {
    fun onShow()

    fun onHide()
}
