package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Opens the encoded `data` texts of the app's responses (wire form: Base64 of AES, see
 * [AesCipher]). Every step opens text that is still encoded and passes plain text through.
 */
object StringCodec2 {
    @JvmStatic fun decode(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decrypt(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun encode(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decodeInner(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decodeOuter(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun unwrap(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun unpack(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun pack(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun transform(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decodeText(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun decodeToString(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun restore(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun step1(text: String?): String? = AesCipher.open(text)
    @JvmStatic fun step2(text: String?): String? = AesCipher.open(text)

    /** Opens [text] and parses it into a JSON tree; empty text gives null. */
    @JvmStatic
    fun toJson(text: String?): JsonElement? {
        val plain = AesCipher.open(text)
        return if (plain.isNullOrEmpty()) null else JsonParser.parseString(plain)
    }
}
