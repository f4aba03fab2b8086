package unnamed

/**
 * Data class equality compares index, desc and isSelected.
 */
data class TimeEntity(
        var index: Int,
        var desc: String,
        var isSelected: Boolean,
) {
    val value: Int get() = index
    val displayName: String get() = desc
}
