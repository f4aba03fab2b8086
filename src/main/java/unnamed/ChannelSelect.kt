/*
 * Declares one internal hook that hands a SelectSession a suspend block producing R.
 */
package unnamed

public interface ChannelSelect {

    @InternalApi
    fun <R> onSelect(select: SelectSession<in R>, block: suspend () -> R): Unit

}
