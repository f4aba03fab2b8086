/*
 * Turns an adapter for single elements into one for lists. Each element is encoded or sized
 * separately under the same tag. The tagless encode and size methods always throw, so callers must
 * go through the tagged forms.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import unnamed.ProtoReader
import unnamed.ProtoWriter

/**
 * A [ProtoAdapter] for repeated values.
 * This adapter relies on the given inner adapter for decoding, encoding and sizing each element.
 */
internal class RepeatedAdapter<E : Any>(originalAdapter: ProtoAdapter<E>) : ProtoAdapter<List<E>>(
    originalAdapter.fieldEncoding, List::class,
    null, originalAdapter.syntax, emptyList()
) {
    private val wrappedAdapter: ProtoAdapter<E> = originalAdapter

    override fun decode(reader: ProtoReader): List<E> {
        // Each call reads only one element and wraps it in a one-item list.
        return listOf(wrappedAdapter.decode(reader))
    }

    override fun encode(writer: ProtoWriter, value: List<E>) {
        throw UnsupportedOperationException("Repeated values can only be encoded with a tag.")
    }

    override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>?) {
        if (value == null) {
            return  // Do not write out a null value.
        }
        // Every element is written with its own copy of the tag, so an empty list writes nothing
        // at all.
        for (i in 0 until value.size) {
            wrappedAdapter.encodeWithTag(writer, tag, value[i])
        }
    }

    override fun encodedSize(value: List<E>): Int {
        throw UnsupportedOperationException("Repeated values can only be sized with a tag.")
    }

    /**
     * For example, three elements each sized 4 with the tag give 12; an empty or null list gives
     * 0.
     */
    override fun encodedSizeWithTag(tag: Int, value: List<E>?): Int {
        if (value == null) return 0
        var size = 0
        for (i in 0 until value.size) {
            size += wrappedAdapter.encodedSizeWithTag(tag, value[i])
        }
        return size
    }

    override fun redact(value: List<E>): List<E> {
        // Redaction drops every element rather than redacting each one.
        return emptyList()
    }
}
