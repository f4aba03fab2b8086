package unnamed

/** Opens a text of the app's encoding (plain JSON passes through). */
object EncodingUtils {
    @JvmStatic
    fun decodeString(text: String?): String? = StringCodec2.decode(text)
}
