package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class ExceptionHolder public constructor(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled = if (handled) 1 else 0

    /**
     * Checks if this node's Throwable cause has been handled
     */
    public val isHandled: Boolean get() = _handled != 0

    /**
     * Marks this node's Throwable cause as handled
     *
     * @return `true` if marked as handled (this is the first attempt to handle a cause of this node),
     *         `false` if this node's Throwable has already been handled
     */
    public fun markHandled(): Boolean = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    override fun toString(): String = "${classSimpleName(this)}[$cause]"

    public companion object {

        @JvmField
        public val HANDLED_UPDATER: AtomicIntegerFieldUpdater<ExceptionHolder> =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionHolder::class.java, "_handled")
    }
}
