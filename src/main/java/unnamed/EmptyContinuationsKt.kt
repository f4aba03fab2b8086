package unnamed

import kotlin.coroutines.Continuation

/**
 * Shared empty array of continuations.
 */
@JvmField
public val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)
