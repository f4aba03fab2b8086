package unnamed

import android.content.Context

/**
 * Implemented by objects that are handed a [Context].
 */
interface ContextAware {
    /**
     * Receives the context the implementer should use.
     */
    fun attachContext(context: Context)
}
