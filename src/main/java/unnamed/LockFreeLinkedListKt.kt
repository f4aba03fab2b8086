/*
 * Shared marker symbols and state codes, plus asNode, which unwraps a NodeHolder to its node or
 * else casts the value to LockFreeLinkedListNode.
 */
package unnamed

@PublishedApi
internal val LIST_EMPTY: Any = NamedSymbol("LIST_EMPTY")
@PublishedApi
internal const val STATE_INIT = 0
@PublishedApi
internal const val STATE_PENDING = 1
@PublishedApi
internal const val STATE_RESUMED = 2
@PublishedApi
internal val CONDITION_FALSE: Any = NamedSymbol("CONDITION_FALSE")

@PublishedApi
internal inline fun Any.asNode(): LockFreeLinkedListNode = (this as? NodeHolder)?.node ?: (this as LockFreeLinkedListNode)
