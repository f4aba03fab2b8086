/*
 * Wraps the BlowFishEnum cipher in four static calls, visible to Java through @JvmStatic. They
 * encrypt or decrypt a string with either the default key or a caller-given password. Each call
 * turns a missing cipher or a null result into an empty string, so callers never receive null.
 */
package unnamed

import com.zalrilor.libary.utils.blowfish.BlowFishEnum

class BlowFishUtil {
    companion object {
        /**
         * 解码数据。
         *
         * @param data 数据。
         * @return 返回解码后的内容。
         */
        @JvmStatic
        fun decrypt(data: String?): String {
            // A null from getBlowFish() skips decrypt entirely, so both a missing cipher and a
            // null decrypt result become the empty string below.
            var result: String? = BlowFishEnum.getBlowFish()?.decrypt(data)
            if (result == null) {
                result = ""
            }
            return result
        }

        /**
         * 使用自定义key进行解码。
         *
         * @param data 数据。
         * @param password  使用这个key来进行解码。
         * @return 返回解码后的内容。
         */
        @JvmStatic
        fun decryptWithPassword(password: String?, data: String?): String {
            // The password goes straight to getBlowFish, null included; the same null-to-empty
            // rule follows.
            var result: String? = BlowFishEnum.getBlowFish(password)?.decrypt(data)
            if (result == null) {
                result = ""
            }
            return result
        }

        /**
         * 加密数据。
         *
         * @param data 数据。
         * @return 返回加密后的内容。
         */
        @JvmStatic
        fun encrypt(data: String?): String {
            var result: String? = BlowFishEnum.getBlowFish()?.encrypt(data)
            if (result == null) {
                result = ""
            }
            return result
        }

        /**
         * 使用自定义key进行加密。
         *
         * @param data 数据。
         * @param password  使用这个key来进行加密。
         * @return 返回加密后的内容。
         */
        @JvmStatic
        fun encryptWithPassword(password: String?, data: String?): String {
            var result: String? = BlowFishEnum.getBlowFish(password)?.encrypt(data)
            if (result == null) {
                result = ""
            }
            return result
        }
    }
}
