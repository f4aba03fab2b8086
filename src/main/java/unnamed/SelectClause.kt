/*
 * A select clause that takes a parameter P and passes a Q result to its block.
 */
package unnamed

public interface SelectClause<P, Q> {
    @InternalCoroutinesApi
    fun <R> registerClause(select: SelectInstance<R>, param: P, block: suspend (Q) -> R)
}
