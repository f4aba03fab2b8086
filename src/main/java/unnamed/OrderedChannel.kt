/*
 * A channel subclass that replaces AbstractChannel's G and H with loops. Each loop repeats until
 * it reaches a result it can return. Any unexpected result throws IllegalStateException through
 * error. The four flag overrides are final and pin C and E to false and Y and Z to true. The
 * Suppress annotation gives access to library members that are internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.AbstractChannel

open class OrderedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    /**
     * b0.e is returned as is. On b0.f the element is handed to L: null from L becomes b0.e, an ok
     * result is returned, and anything else loops again.
     */
    public override fun G(element: E): Any {
        while (true) {
            val result = super.G(element)
            when {
                result === b0.e -> return b0.e
                // the offer failed: hand the element to L and retry when it returns another receiver
                result === b0.f -> {
                    when (val sendResult = L(element)) {
                        null -> return b0.e
                        is ok<*> -> return sendResult
                    }
                }
                result is ok<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

    public override fun H(element: E, select: fg3<*>): Any {
        while (true) {
            // When X() is false, the element goes through h and the select's q, and a null from q
            // is treated as b0.e.
            val result = if (X()) {
                super.H(element, select)
            } else {
                select.q(h(element)) ?: b0.e
            }
            when {
                result === ig3.d()           -> return ig3.d()
                result === b0.e -> return b0.e
                // retry
                result === b0.f || result === c6.b -> {}
                result is ok<*> -> return result
                else -> error("Invalid result $result")
            }
        }
    }

    final override fun C(): Boolean = false
    final override fun E(): Boolean = false
    final override fun Y(): Boolean = true
    final override fun Z(): Boolean = true
}
