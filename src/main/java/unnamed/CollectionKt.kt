package unnamed

import java.util.ArrayList

/** Splits this list into a list of lists each not exceeding the given [groupSize]. */
public fun <T> List<T>.chunked(groupSize: Int): List<List<T>> {
    val size = this.size
    // Ceiling division, so groupSize must be positive. For example, size 10 and groupSize 3 give 4
    // chunks, the last being [9, 10).
    val groupCount = (size + groupSize - 1) / groupSize
    val result = ArrayList<List<T>>(groupCount)
    var index = 0
    while (index < groupCount) {
        val start = index * groupSize
        index++
        var end = index * groupSize
        if (end >= size) {
            end = size
        }
        // subList returns views backed by this list, not copies.
        result.add(subList(start, end))
    }
    return result
}
