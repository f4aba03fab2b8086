/*
 * Keeps one EventLoop per thread in a ThreadLocal. getEventLoop creates one through
 * EventLoopFactory on first use, and getEventLoopOrNull never creates one.
 */
package unnamed

object ThreadEventLoops {
    private val eventLoopHolder = ThreadLocal<EventLoop?>()

    fun getEventLoopOrNull(): EventLoop? {
        return eventLoopHolder.get()
    }

    fun getEventLoop(): EventLoop {
        val eventLoop = eventLoopHolder.get()
        if (eventLoop != null) {
            return eventLoop
        }
        val newEventLoop: EventLoop = EventLoopFactory.createEventLoop()
        eventLoopHolder.set(newEventLoop)
        return newEventLoop
    }

    fun clearEventLoop() {
        // After clearing, the next getEventLoop on this thread builds a fresh loop.
        eventLoopHolder.set(null)
    }

    fun setEventLoop(eventLoop: EventLoop) {
        eventLoopHolder.set(eventLoop)
    }
}
