/*
 * Contract for releasing an object and checking whether it was released.
 */
package unnamed

interface Disposable2 {
    fun dispose()
    fun isDisposed(): Boolean
}
