package com.module.shopping.helper.pojo

/**
 * How a home goods dialog ended: shown (successful), closed by the user rather than by a tap on a
 * goods item, and the position in the goods list of the last item it showed.
 */
data class LyGoodsDialogResult(
    val successful: Boolean,
    val closed: Boolean = false,
    val lastIndex: Int = -1,
) {
    val lastShowPosition: Int get() = lastIndex

    /** A shown dialog that the user closed is followed by the retain dialog. */
    fun needShowRetainDialog(): Boolean = successful && closed
}
