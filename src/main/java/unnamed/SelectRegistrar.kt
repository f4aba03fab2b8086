package unnamed

import androidx.annotation.Keep

/**
 * Q is covariant, so a registrar of a subtype can be used where a supertype is expected.
 */
interface SelectRegistrar<out Q> {

    /**
     * Registers a select clause.
     *
     * @param select the clause select instance.
     * @param block the clause processing function.
     */
    @Keep
    fun <R> registerSelect(select: SelectInstance<R>, block: suspend (Q) -> R)
}
