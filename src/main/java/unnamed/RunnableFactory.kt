/*
 * Each run() of the returned Runnable calls the captured block once.
 */
package unnamed

/**
 * description: 将一个无参，无返回值的lambda转成Runnable
 */
@Suppress("NOTHING_TO_INLINE")
inline fun toRunnable(crossinline block: () -> Unit): Runnable {
    return Runnable {
        block.invoke()
    }
}
