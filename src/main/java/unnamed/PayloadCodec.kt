package unnamed

/**
 * Opens the encoded payloads of the red-packet, like and pay responses; same wire form as
 * [StringCodec2] (Base64 of AES, see [AesCipher]).
 */
object PayloadCodec {
    @JvmStatic fun decode(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decodeBase64(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decrypt(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun unpack(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decompress(text: String?): String? = AesCipher.open(text)
}
