/*
 * Callback with a single no-argument method, exc, carrying no error details.
 */
package unnamed

interface ErrorCallback {
    fun exc()
}
