package unnamed

/** Margins of a view: left, top, right, bottom in pixels. */
object MarginHelper {
    data class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int)
}
