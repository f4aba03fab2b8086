package unnamed

/**
 * 在字符串与 [W] 类型的值之间进行解码与编码。
 */
interface StringCodec<W> {
    /**
     * Decoding may yield null; encoding returns Any, not necessarily a String.
     */
    fun decode(value: String): W?

    fun encode(value: W): Any

    /** Static openers of the luck-draw payloads; same wire form as [StringCodec2]. */
    companion object {
        @JvmStatic fun decode(text: String?): String? = AesCipher.open(text)
        @JvmStatic fun encode(text: String?): String? = AesCipher.open(text)
        @JvmStatic fun decrypt(text: String?): String? = AesCipher.open(text)
    }
}
