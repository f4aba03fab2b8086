/*
 * Single-method contract for objects that can be closed.
 */
package unnamed

interface ResourceCloseable {
    fun close()
}
