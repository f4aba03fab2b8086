/*
 * Coroutine context element that carries a name, is found through its companion Key and prints as
 * CoroutineName(name).
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class CoroutineNameElement(val name: String) : AbstractCoroutineContextElement(Key) {

    override fun toString(): String {
        return "CoroutineName($name)"
    }

    companion object Key : CoroutineContext.Key<CoroutineNameElement>
}
