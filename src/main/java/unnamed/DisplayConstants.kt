/*
 * Holds one shared constant, SCALE_RATIO, a 0.75 scale factor exposed through the companion.
 */
package unnamed

class DisplayConstants {
    companion object {
        const val SCALE_RATIO = 0.75f
    }
}
