/*
 * Encodes a map entry as a length-delimited message, with the key at tag 1 and the value at tag 2,
 * sized as the sum of both.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter

class MapEntryAdapter<K, V>(
  val keyAdapter: ProtoAdapter<K>,
  val valueAdapter: ProtoAdapter<V>
) : ProtoAdapter<Map.Entry<K, V>>(FieldEncoding.LENGTH_DELIMITED, Map.Entry::class, null, valueAdapter.w()) {
  override fun encodedSize(value: Map.Entry<K, V>): Int =
    keyAdapter.encodedSizeWithTag(1, value.key) + valueAdapter.encodedSizeWithTag(2, value.value)

  override fun encode(writer: fy2, value: Map.Entry<K, V>) {
    keyAdapter.encodeWithTag(writer, 1, value.key)
    valueAdapter.encodeWithTag(writer, 2, value.value)
  }

  /**
   * Encode-only: decode and redact both throw UnsupportedOperationException.
   */
  override fun decode(reader: ey2): Map.Entry<K, V> = throw UnsupportedOperationException()

  override fun redact(value: Map.Entry<K, V>): Map.Entry<K, V> = throw UnsupportedOperationException()
}
