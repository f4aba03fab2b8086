/*
 * Two distinct NamedSymbol sentinel values, exposed as static fields to Java callers.
 */
package unnamed

import kotlin.jvm.JvmField

@JvmField
val RETRY_ATOMIC: Any = NamedSymbol("RETRY_ATOMIC")

@JvmField
val NO_DECISION: Any = NamedSymbol("NO_DECISION")
