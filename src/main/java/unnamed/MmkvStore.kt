/*
 * Wraps MMKV stores behind the SharedPreferences API and caches one wrapper per file name. The
 * companion's initialize sets the MMKV root under the app files directory. instance then opens or
 * reuses a multi-process store for a name, and getDefault and its aliases always use the default
 * file. Reads fall back to the caller's default when no store is open. Removal, set writes and
 * clearing pass their editor to EditorCompat, which calls apply by reflection and commits in the
 * background if that call throws.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import com.tencent.mmkv.MMKV
import java.lang.reflect.Method

class MmkvStore {
    /**
     * Null until openStore runs; while null, every method skips writing and reads return their
     * defaults.
     */
    private var prefs: SharedPreferences? = null

    /**
     * 保存或者更改键值对
     */
    fun putString(key: String?, value: String?) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putString(key, value)
        }
    }

    /**
     * 保存或者更改键值对
     */
    fun putStringSet(key: String?, value: Set<String>?) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.putStringSet(key, value)
            // Hands the edit to EditorCompat so it is flushed by apply, or by a background commit
            // if apply throws.
            EditorCompat.applyEditor(editor)
        }
    }

    /**
     * 保存或者更改键值对
     */
    fun putLong(key: String?, value: Long) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putLong(key, value)
        }
    }

    /**
     * 保存或者更改键值对
     */
    fun putInt(key: String?, value: Int) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putInt(key, value)
        }
    }

    /**
     * 保存或者更改键值对
     */
    fun putFloat(key: String?, value: Float) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putFloat(key, value)
        }
    }

    /**
     * 保存或者更改键值对
     */
    fun putBoolean(key: String?, value: Boolean) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor?.putBoolean(key, value)
        }
    }

    /**
     * 对键值对的移除（物理删除）
     */
    fun remove(key: String?) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.remove(key)
            EditorCompat.applyEditor(editor)
        }
    }

    /**
     * 是否包含这个key
     */
    operator fun contains(key: String?): Boolean {
        // A store that was never opened counts as not containing the key.
        if (prefs != null) {
            if (prefs!!.contains(key)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取所有的保存的map的key,value键值
     */
    fun getAll(): Map<String, *>? {
        return prefs?.all
    }

    fun getString(key: String?, defValue: String?): String? {
        // The elvis also covers a stored null: with no store open, getString(k, "x") returns "x".
        return prefs?.getString(key, defValue) ?: defValue
    }

    fun getStringSet(key: String?): Set<String>? {
        // An absent key yields a fresh empty set; only a missing store yields null.
        return prefs?.getStringSet(key, HashSet())
    }

    fun getLong(key: String?, defValue: Long): Long {
        return prefs?.getLong(key, defValue) ?: defValue
    }

    fun getInt(key: String?, defValue: Int): Int {
        return prefs?.getInt(key, defValue) ?: defValue
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return prefs?.getFloat(key, defValue) ?: defValue
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defValue) ?: defValue
    }

    /**
     * 清除所有的列表的key，value的键值对
     */
    fun clearAll() {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.clear()
            EditorCompat.applyEditor(editor)
        }
    }

    private fun openMmkv(fileName: String): SharedPreferences {
        // Multi-process mode lets other processes that open the same ID share the data.
        return MMKV.mmkvWithID(
            fileName,
            MMKV.MULTI_PROCESS_MODE,
        )
    }

    private fun openStore(fileName: String) {
        prefs = openMmkv(fileName)
    }

    companion object {
        private var defaultFileName: String = "luckWeather_share_data"

        /**
         * Guarded by the synchronized block in instance; each name maps to one wrapper, and
         * entries are never removed.
         */
        private val stores = HashMap<String, MmkvStore>()

        @JvmStatic
        fun getDefault(): MmkvStore {
            return instance(defaultFileName)
        }

        @JvmStatic
        fun getInstance(): MmkvStore = getDefault()

        @JvmStatic
        fun get(): MmkvStore = getDefault()

        @JvmStatic
        @get:JvmName("defaultStore")
        val default: MmkvStore
            get() = getDefault()

        @JvmStatic
        fun init(context: Context) = initialize(context)

        @JvmStatic
        fun instance(fileName: String?): MmkvStore {
            // A null name falls back to the default file, so instance(null) and getDefault share
            // one wrapper.
            val name = fileName ?: defaultFileName
            synchronized(stores) {
                // getOrPut opens the MMKV store only on the first request for a name; later calls
                // return the cached wrapper.
                return stores.getOrPut(name) { MmkvStore().apply { openStore(name) } }
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            // Root is the app's files directory with /mmkv appended.
            val rootDir = context.getFilesDir().absolutePath + "/mmkv"
            // Should run before the first instance call, since openStore calls MMKV.mmkvWithID.
            // Exceptions are only printed, so the caller is never told of a failure.
            try {
                MMKV.initialize(rootDir, LibraryLoader(context))
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        class LibraryLoader(private val context: Context) : MMKV.LibLoader {
            override fun loadLibrary(libName: String) {
                // Routes MMKV's native library loading through SoLoader with the stored context.
                SoLoader.loadLibrary(context, libName)
            }
        }
    }

    object EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; null when Editor has no apply method.
         */
        private val applyMethod = findApplyMethod()

        /**
         * 开启了异步写入到磁盘
         */
        fun applyEditor(editor: Editor) {
            try {
                if (applyMethod != null) {
                    // apply returns at once and writes in the background.
                    applyMethod.invoke(editor)
                    return
                }
            } catch (ignored: Exception) {
                // Reached only when the reflective call throws; the edit is then committed on an
                // executor from ExecutorFactory.
                ExecutorFactory.newExecutor("\u200bcom.functions.libary.utils.TsMmkvUtils\$SharedPreferencesCompat").execute(
                    CommitTask(
                        editor,
                    ),
                )
            }
        }

        private fun findApplyMethod(): Method? {
            try {
                val cls: Class<*> = Editor::class.java
                // Public method lookup by name, with no parameters.
                return cls.getMethod("apply")
            } catch (ignored: NoSuchMethodException) {
            }
            return null
        }

        /**
         * apply 调用失败时在后台线程中改用 commit 提交
         */
        private class CommitTask(private val editor: Editor) : Runnable {
            override fun run() {
                editor.commit()
            }
        }
    }
}
