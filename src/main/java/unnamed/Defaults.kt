/*
 * Gives code in this module one shared default value, zero.
 */
package unnamed

internal object Defaults {
    const val DEFAULT_VALUE = 0
}
