/*
 * Wraps a Runnable with a time and a count for ordering. The earlier time sorts first and count
 * breaks ties, so equal times with counts 2 and 5 put count 2 first. index only stores heapIndex.
 */
package unnamed

class TimedRunnable(private val run: Runnable, private val count: Long = 0, @JvmField val time: Long = 0) : Comparable<TimedRunnable>, Runnable, PagerSelector {

    override var heapNode: PagerItem<*>? = null
    private var heapIndex = 0
    override fun compareTo(other: TimedRunnable): Int {
        if (time == other.time) {
            return count.compareTo(other.count)
        }
        return time.compareTo(other.time)
    }

    override var index: Int
        get(): Int {
            return heapIndex
        }
        set(i) {
            heapIndex = i
        }

    override fun run() {
        run.run()
    }

    override fun toString(): String = "TimedRunnable(time=$time, run=$run)"
}
