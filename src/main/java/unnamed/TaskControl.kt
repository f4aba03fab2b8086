/*
 * Exposes an Int state and a stop operation.
 */
package unnamed

interface TaskControl {
    val state: Int
    fun stop()
}
