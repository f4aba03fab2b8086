/*
 * Value holder whose value can be read, set, or compare-and-set.
 */
package unnamed

interface MutableValue<T> : ValueHolder<T>, ValueChannel<T> {

    public fun compareAndSet(expect: T, update: T): Boolean
    override var value: T
}
