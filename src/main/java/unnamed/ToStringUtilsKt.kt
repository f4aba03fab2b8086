/*
 * Debug-string helpers: simple class name, identity-hash hex, and a continuation string that falls
 * back to the class name if toString throws.
 */
package unnamed

import kotlin.coroutines.Continuation

internal val Any.classSimpleName: String get() = javaClass.simpleName

internal val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))

internal fun Continuation<*>.toStringSafe(): String {
    if (this is DispatchedContinuation<*>) return toString()
    return runCatching { "$this@$hexAddress" }
        .getOrElse { javaClass.name + '@' + hexAddress }
}
