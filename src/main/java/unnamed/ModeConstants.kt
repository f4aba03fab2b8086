/*
 * Holds two integer mode constants, 0 and 1.
 */
package unnamed

class ModeConstants {
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ALT = 1
    }
}
