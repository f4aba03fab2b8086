/*
 * Exposes a read-only integer value that implementers supply.
 */
package unnamed

interface ValueSource {
    val value: Int
}
