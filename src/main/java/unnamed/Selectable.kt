/*
 * Lets implementers expose a selected flag that callers can read and change.
 */
package unnamed

interface Selectable {
    var selected: Boolean
}
