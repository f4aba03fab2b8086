/*
 * Sharing strategy that ignores the subscriber count and emits a single START command, so sharing
 * begins immediately.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

internal class EagerSharingStrategy : SharingStrategy {
    override fun command(subscriptionCount: ValueHolder<Int>): FlowSource<SharingCommand> = FlowBuilders.flowOf(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
