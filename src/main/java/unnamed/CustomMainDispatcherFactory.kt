/*
 * Main-dispatcher factory that builds a CustomMainDispatcher from null and reports load priority
 * -1.
 */
package unnamed

import androidx.annotation.Keep
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@Keep
object CustomMainDispatcherFactory : MainDispatcherFactory {
    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        return CustomMainDispatcher(null)
    }

    override val loadPriority: Int
        get() = -1

}
