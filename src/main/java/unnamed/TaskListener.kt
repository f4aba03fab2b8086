/*
 * Single callback that a task uses to signal that it has ended.
 */
package unnamed

interface TaskListener {
    fun taskEnd()
}
