/*
 * Flow collector that throws its stored error on the first emit, so collection ends there.
 */
package unnamed

class ThrowingCollector(private val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
