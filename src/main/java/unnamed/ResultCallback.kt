/*
 * Single-method callback reporting whether an operation succeeded.
 */
package unnamed

interface ResultCallback {
    fun onResult(isSuccess: Boolean)
}
