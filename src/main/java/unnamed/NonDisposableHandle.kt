/*
 * As an object, one shared instance serves as both ChildHandle and Disposable, and toString
 * returns a fixed name.
 */
package unnamed

import androidx.annotation.Keep

/**
 *  不持有任何资源的句柄：[dispose] 不做任何事情，[childCancelled] 总是返回 false。
 */
@Keep
object NonDisposableHandle : ChildHandle, Disposable {
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun dispose() {}
    override fun toString(): String = "NonDisposableHandle"
}
