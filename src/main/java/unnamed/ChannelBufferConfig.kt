/*
 * Holds the channel interface's companion constants: capacity sentinel values, the system property
 * name, and a default buffer size that property can override.
 */
package unnamed

public interface CoroutineChannel<E> : ng3<E>, ReceiveEndpoint<E> {
  public companion object {
    public const val UNLIMITED: Int = Int.MAX_VALUE

    public const val RENDEZVOUS: Int = 0

    public const val CONFLATED: Int = -1

    public const val BUFFERED: Int = -2

    public const val OPTIONAL: Int = -3

    public const val DEFAULT_BUFFER_PROPERTY: String =
        "kotlinx.coroutines.channels.defaultBuffer"

    // 默认缓冲大小，可由系统属性覆盖（默认 64，范围 1..Int.MAX_VALUE - 1）
    public val defaultBufferSize: Int =
        qn3.b(DEFAULT_BUFFER_PROPERTY, 64, 1, Int.MAX_VALUE - 1)
  }
}
