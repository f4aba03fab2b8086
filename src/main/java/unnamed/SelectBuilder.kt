package unnamed

/**
 * Receives clause registrations inside a select; R is only consumed, so a builder for a supertype
 * of R is accepted.
 */
public interface SelectBuilder<in R> {

    /**
     * Registers the clause with no additional parameters expecting suspendable computation.
     */
    public operator fun SelectClause0.invoke(block: suspend () -> R)

    /**
     * Registers the clause with the specified [param] expecting suspendable computation.
     */
    public operator fun <P, Q> SelectClause1<P, Q>.invoke(param: P, block: suspend (Q) -> R)

    /**
     * Registers the clause with a `null` parameter.
     */
    public operator fun <P, Q> SelectClause1<P?, Q>.invoke(block: suspend (Q) -> R): Unit = invoke(null, block)

    /**
     * Registers the clause that yields a value expecting suspendable computation.
     */
    public operator fun <Q> ValueSelectClause<Q>.invoke(block: suspend (Q) -> R)

    /**
     * Registers a timeout clause for [timeMillis].
     */
    @ExperimentalApi
    public fun onTimeout(timeMillis: Long, block: suspend () -> R)
}
