/*
 * Declares the operations that a channel-like element type E provides.
 */
package unnamed

interface ChannelOps<E> {
    fun receiveResult(): Any
    fun onSend(value: E)
    fun prepareOffer(value: E, otherOp: nq0.d?): mn3?
}
