/*
 * Holds layout constants; the f suffix makes ASPECT_RATIO a float division, so it does not
 * truncate to zero.
 */
package unnamed

object LayoutConstants {
    /**
     * 3/4 = 0.75
     */
    const val ASPECT_RATIO = 3 / 4f


}
