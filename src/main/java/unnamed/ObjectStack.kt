package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Holds at most capacity values. Pushing more throws ArrayIndexOutOfBoundsException.
 */
class ObjectStack(val context: CoroutineContext, capacity: Int) {
    var index = 0
    var values: Array<Any?> = arrayOfNulls<Any>(capacity)

    fun push(`object`: Any?) {
        values[index++] = `object`
    }

    fun reset() {
        index = 0
    }

    /**
     * index also advances here, so call reset() first. Values come back in push order.
     */
    fun pop(): Any? {
        return values[index++]
    }
}
