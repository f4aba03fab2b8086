/*
 * Collector that emits each value by sending it into a ValueChannel.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class ChannelEmitter<T>(
    private val channel: ValueChannel<T>
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
