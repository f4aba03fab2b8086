/*
 * Holds one shared value, main, read from a coroutines library member.
 */
package unnamed

object DispatcherProvider {
    val main = kotlinx.coroutines.b.s
}
