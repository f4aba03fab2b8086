package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Wraps this [ThreadLocal] and the given [value] into a coroutine context element.
 */
public fun <T : Any?> ThreadLocal<T>.asContextElement(value: T = get()): ip3<T> =
    mp3(value, this)

public suspend fun ThreadLocal<*>.ensurePresentInContext() {
    coroutineContext[op3(this)]
        ?: throw IllegalStateException("ThreadLocal $this is missing from context $coroutineContext")
}

public suspend fun ThreadLocal<*>.isPresentInContext(): Boolean {
    return coroutineContext[op3(this)] != null
}
