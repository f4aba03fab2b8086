package unnamed

import org.simple.eventbus.EventBus

/**
 * Posts an event on the default bus and keeps the last one of each type for those who register
 * later (getSticky).
 */
class StickyEventBus private constructor() {
    private val sticky = HashMap<Class<*>, Any>()

    fun post(event: Any?) {
        event ?: return
        sticky[event.javaClass] = event
        EventBus.getDefault().post(event)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getSticky(type: Class<T>): T? = sticky[type] as T?

    companion object {
        private val INSTANCE = StickyEventBus()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
