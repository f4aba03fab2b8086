/*
 * Pairs a field key with its value and hands encoding and size to the key's adapter at the key's
 * tag.
 */
package unnamed

import com.squareup.wire.ProtoAdapter

/**
 * A key paired with the value it holds.
 */
internal data class FieldValue<K: FieldValue.FieldKey<T>, T>(val key: K, val value: T) {
  abstract class FieldKey<T>(
    val tag: Int,
    val adapter: ProtoAdapter<T>,
    val declaredName: String,
    val redacted: Boolean = false,
    val jsonName: String = ""
  )

  fun writeTo(writer: fy2) {
    key.adapter.encodeWithTag(writer, key.tag, value)
  }

  fun encodedSize(): Int =
    key.adapter.encodedSizeWithTag(key.tag, value)

  /**
   * Matching uses key equality, which FieldKey itself leaves as identity.
   */
  @Suppress("unchecked_cast")
  fun <X> getValueFor(key: FieldKey<X>): X? =
    if (this.key == key) value as X else null

  override fun toString(): String {
    val adapter = key.adapter
    // Two particular adapters route the value through snippet; all others print toString.
    return key.declaredName + "=" + if (adapter == ProtoAdapter.v || adapter == ProtoAdapter.I) {
      snippet(value.toString())
    } else {
      value.toString()
    }
  }

}
