/*
 * Keeps permission data as JSON strings in an MMKV store, used through the SharedPreferences
 * interface behind a static getter and setter.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

class PermissionStore {
    companion object COMPANION {
        private const val FILE_NAME = "PermissionCache"

        @JvmStatic
        fun getPermission(key: String?): String? {
            var data: String? = ""
            try {
                // Prefixing "" turns a null key into the text "null". Any exception is printed,
                // and the empty default is returned.
                data = prefs.getString("" + key, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return data
        }

        @JvmStatic
        fun setPermission(key: String?, jsonString: String?) {
            val editor = newEditor()
            editor.putString(key, jsonString)
        }

        private fun newEditor(): SharedPreferences.Editor {
            val prefs = prefs
            return prefs.edit()
        }

        private val prefs: SharedPreferences
            get() = MMKV.mmkvWithID(FILE_NAME, Context.MODE_PRIVATE)


    }

}
