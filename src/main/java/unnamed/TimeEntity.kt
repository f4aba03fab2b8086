package unnamed

/**
 * Data class equality compares index, desc and isSelect.
 */
data class TimeEntity(
        var index: Int,
        var desc: String,
        var isSelect: Boolean,
)
