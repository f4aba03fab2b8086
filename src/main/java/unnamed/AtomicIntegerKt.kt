/*
 * Adds a value property to AtomicInteger that reads and writes through get and set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

var AtomicInteger.value: Int
    get() = get()
    set(value) = set(value)
