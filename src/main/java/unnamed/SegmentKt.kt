/*
 * Walks a chain of segments. findSegment moves to the first unremoved segment whose id reaches the
 * target, appending segments at the tail through createNewSegment, and returns CLOSED when it
 * meets a closed link.
 */
package unnamed

internal val CLOSED: NamedSymbol = NamedSymbol("CLOSED")
internal inline fun <S : Segment<S>> findSegment(
    segment: S,
    id: Long,
    crossinline createNewSegment: (id: Long, prev: S?) -> S,
): SegmentOrClosed<S> = findSegmentInternal(segment, id, createNewSegment)
internal inline fun <N : ListNode<N>> findActiveSegment(node: N): N {
    var cur = node
    while (true) {
        val next = cur.nextOrClosed
        if (next == CLOSED) return cur
        if (next == null) {
            if (cur.markAsClosed()) return cur
        } else {
            cur = next as N
        }
    }
}
internal inline fun <S : Segment<S>> findSegmentInternal(
    start: S,
    id: Long,
    crossinline createNewSegment: (id: Long, prev: S?) -> S,
): SegmentOrClosed<S> {
    var cur = start
    // For example, starting from tail 3 and seeking 5, segments 4 and 5 are created in turn.
    while (cur.id < id || cur.isRemoved) {
        val next = cur.nextOrClosed
        if (next === CLOSED) return SegmentOrClosed(CLOSED)
        if (next != null) {
            cur = next as S
            continue
        }
        val newTail = createNewSegment(cur.id + 1, cur)
        // A lost trySetNext race keeps cur, so the loop rereads next and follows the winner's
        // segment.
        if (cur.trySetNext(newTail)) {
            if (cur.isRemoved) cur.remove()
            cur = newTail
        }
    }
    return SegmentOrClosed(cur)
}
public const val SEGMENT_SIZE: Int = 16
