/*
 * Implements ContextAware with an attachContext that ignores its context and does nothing.
 */
package unnamed

import android.content.Context

class EmptyInitializer : ContextAware {
    override fun attachContext(context: Context) {
    }
}
