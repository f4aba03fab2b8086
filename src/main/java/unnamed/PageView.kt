package unnamed

/** A page that hears the messages of MessageBus. */
interface PageView {
    fun onMessage(message: String?, data: Any?)
}
