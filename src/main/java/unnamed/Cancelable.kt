package unnamed

/** A task that can be cancelled, optionally removing what it left behind. */
interface Cancelable {
    fun cancel(abort: Boolean)
}
