/*
 * Holds four mutable per-corner rounding flags, with helpers to test whether all are set, count
 * the set ones, and compare two sets of flags.
 */
package unnamed

import kotlin.jvm.JvmField

/**
* 主要用于标记圆角，true表示圆角，不设圆角则false
*/
class CornerFlags (
    @JvmField
    var topLeft: Boolean,
    @JvmField
    var topRight: Boolean,
    @JvmField
    var bottomLeft: Boolean,
    @JvmField
    var bottomRight: Boolean
) {

    /**
     * True only when all four flags are set.
     */
    val allCorners get() = (topLeft && topRight && bottomLeft && bottomRight)

    /**
     * Counts the set flags; for example, topLeft and bottomRight set gives 2.
     */
    fun countCorners() = (if (topLeft) 1 else 0) + (if (topRight) 1 else 0) + (if (bottomRight) 1 else 0) + (if (bottomLeft) 1 else 0)

    /**
     * Equal only to another CornerFlags with the same four flags; null or any other type gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        val cornerFlags = other as? CornerFlags
        return cornerFlags != null
                && cornerFlags.topLeft == topLeft
                && cornerFlags.topRight == topRight
                && cornerFlags.bottomRight == bottomRight
                && cornerFlags.bottomLeft == bottomLeft
    }
}
