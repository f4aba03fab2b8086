/*
 * Holds an upstream source together with an extra buffer capacity, an overflow policy and a
 * coroutine context; it only stores these four values and adds no behavior.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow

internal class BufferedFlow<out T>(@JvmField val upstream: FlowSource<T>,
                                   @JvmField val extraBufferCapacity: Int,
                                   @JvmField val onBufferOverflow: BufferOverflow,
                                   @JvmField val context: CoroutineContext) {

}
