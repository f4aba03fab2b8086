/*
 * TaskControl whose state is always 0 and whose stop does nothing.
 */
package unnamed

// Null ability TaskControl
object EmptyCounter : TaskControl {
    override fun getState(): Int = ZERO
    override fun stop() {}

    const val ZERO = 0
}
