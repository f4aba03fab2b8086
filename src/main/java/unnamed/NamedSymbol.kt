/*
 * An identity marker that prints its symbol; cast turns this marker into null.
 */
package unnamed

class NamedSymbol(val symbol: String) {
    override fun toString(): String = symbol

    inline fun <T> cast(named: Any?): T = if (this === named) null as T else named as T
}
