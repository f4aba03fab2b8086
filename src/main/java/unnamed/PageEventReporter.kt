package unnamed

/** Reports a page's event (page id, event id = page id + suffix) to its listener. */
object PageEventReporter {
    fun interface EventListener {
        fun onEvent(pageId: String?, eventId: String?)
    }

    @JvmStatic
    fun report(pageId: String?, suffix: String?, listener: EventListener?) {
        listener?.onEvent(pageId, (pageId ?: "") + (suffix ?: ""))
    }
}
