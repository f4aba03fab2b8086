/*
 * Wraps any object and renders it as Empty[...] in toString.
 */
package unnamed

class EmptyHolder(
    @JvmField
    @NonNull
    val locked: Any,
) {
    @NonNull
    override fun toString(): String {
        return "Empty[$locked]"
    }
}
