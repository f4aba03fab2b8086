/*
 * A flow collector that drops every value it receives and does no work.
 */
package unnamed

object EmptyCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
