/*
 * A coroutine context element that installs value into threadLocal. M sets the value and returns
 * the previous one, which k later puts back. The key wraps threadLocal, so get and minusKey match
 * only elements built on the same ThreadLocal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ThreadLocalElement<T>(private val value: T, private val threadLocal: ThreadLocal<T>) : ip3<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    override fun M(context: CoroutineContext): T {
        val oldValue = threadLocal.get()
        threadLocal.set(value)
        return oldValue
    }

    override fun k(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
