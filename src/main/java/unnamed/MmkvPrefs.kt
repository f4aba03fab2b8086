/*
 * Wraps a multi-process MMKV store behind one process-wide instance that offers
 * SharedPreferences-style reads and writes. init must run first: it saves the context and starts
 * MMKV under files/mmkv. obtain then builds the instance lazily, and its openMmkv reads that
 * context when it migrates data. The first time a store name is opened, the old SharedPreferences
 * file with the same name is imported, cleared and flagged as done. Most data methods fall back to
 * the default, to null or to doing nothing when prefs is null, and removals, string sets and clear
 * go through EditorCompat.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.lang.reflect.Method

class MmkvPrefs {

    /* ==================== 单例 ==================== */

    companion object {
        /**
         * Set only by init, and openMmkv dereferences it with !! while a migration is pending, so
         * init has to run before the first obtain on a store that has not been migrated.
         */
        private var appContext: Context? = null
        /**
         * The same name serves as the MMKV ID, the legacy SharedPreferences file name and the
         * prefix of the migration flag key. It is read only when openMmkv runs.
         */
        @Volatile var prefsName: String = "luckoss_share_data"
        @Volatile private var instance: MmkvPrefs? = null

        /**
         * Double-checked locking: the volatile field is checked outside the lock and again inside
         * it, so only one thread builds the instance. initPrefs runs before publication, so
         * callers never get an instance that skipped it.
         */
        @JvmStatic fun obtain(): MmkvPrefs? {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        val created = MmkvPrefs()
                        created.initPrefs()
                        instance = created
                    }
                }
            }
            return instance
        }

        fun init(context: Context) {
            appContext = context
            val rootDir = context.filesDir.getAbsolutePath().toString() + "/mmkv"
            try {
                // Native library loading is handed to SoLoader, one library name at a time. Any
                // exception is only printed, so init returns normally even when MMKV failed to
                // start.
                MMKV.initialize(rootDir) { libName -> SoLoader.loadLibrary(context, libName) }
                MMKV.setLogLevel(MMKVLogLevel.LevelNone)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /* ==================== 实例状态 ==================== */

    private var prefs: SharedPreferences? = null

    /* ==================== MMKV 初始化 ==================== */

    fun initPrefs() {
        prefs = openMmkv()
    }

    fun openMmkv(): SharedPreferences {
        // MULTI_PROCESS_MODE lets several processes of the app share this store's file.
        val mmkv = MMKV.mmkvWithID(prefsName, MMKV.MULTI_PROCESS_MODE)
        val key = prefsName + "_migration"
        // The default of true means a store that was never flagged gets migrated. With the default
        // name the flag key is luckoss_share_data_migration.
        if (mmkv.getBoolean(key, true)) {
            // 一次性把旧的 SharedPreferences 数据导入
            val old = SharedPrefsHelper.getSharedPreferences(appContext!!, prefsName, Context.MODE_PRIVATE)
            // The import runs before the clear so the old values are copied before they are
            // dropped. The flag is written last, so if an earlier step throws, the migration is
            // tried again on the next open.
            mmkv.importFromSharedPreferences(old)
            old.edit().clear().apply() // 清除旧数据
            mmkv.putBoolean(key, false) // 标记已迁移
        }
        return mmkv
    }

    fun getPrefs(): SharedPreferences? {
        return prefs
    }

    /**
     * Replaces the backing store. Passing null makes the data methods return defaults or do
     * nothing.
     */
    fun setPrefs(sharedPrefs: SharedPreferences?) {
        prefs = sharedPrefs
    }

    /* ==================== 对外 API ==================== */

    fun contains(key: String?): Boolean {
        if (prefs != null) {
            if (prefs!!.contains(key)) {
                return true
            }
        }
        return false
    }

    fun remove(key: String?) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.remove(key)
            EditorCompat.applyOrCommit(editor)
        }
    }

    fun putInt(key: String?, value: Int) {
        if (prefs != null) {
            prefs!!.edit().putInt(key, value)
        }
    }

    fun getInt(key: String?, defValue: Int): Int {
        return if (prefs != null) prefs!!.getInt(key, defValue) else defValue
    }

    fun putFloat(key: String?, value: Float) {
        if (prefs != null) {
            prefs!!.edit().putFloat(key, value)
        }
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return if (prefs != null) prefs!!.getFloat(key, defValue) else defValue
    }

    fun putBoolean(key: String?, value: Boolean) {
        if (prefs != null) {
            prefs!!.edit().putBoolean(key, value)
        }
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return if (prefs != null) prefs!!.getBoolean(key, defValue) else defValue
    }

    fun putString(key: String?, value: String?) {
        if (prefs != null) {
            prefs!!.edit().putString(key, value)
        }
    }

    fun getString(key: String?, defValue: String): String {
        // The !! relies on the store returning the non-null defValue when the key is missing.
        return if (prefs != null) prefs!!.getString(key, defValue)!! else defValue
    }

    fun putLong(key: String?, value: Long) {
        if (prefs != null) {
            prefs!!.edit().putLong(key, value)
        }
    }

    fun getLong(key: String?, defValue: Long): Long {
        return if (prefs != null) prefs!!.getLong(key, defValue) else defValue
    }

    fun getStringSet(key: String?): Set<String>? {
        // A missing key gives an empty HashSet, while a missing store gives null.
        return if (prefs == null) null else prefs!!.getStringSet(key, HashSet())
    }

    fun putStringSet(key: String?, value: Set<String>?) {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.putStringSet(key, value)
            EditorCompat.applyOrCommit(editor)
        }
    }

    fun getAll(): Map<String, *>? {
        return if (prefs == null) null else prefs!!.getAll()
    }

    fun clear() {
        if (prefs != null) {
            val editor = prefs!!.edit()
            editor.clear()
            EditorCompat.applyOrCommit(editor)
        }
    }

    /* ==================== 内部工具 ==================== */

    object EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used. It is null when Editor has no apply
         * method.
         */
        private val applyMethod: Method? = findApplyMethod()

        /** 兼容新旧 SDK 的提交工具，持久化到磁盘同时避免阻塞主线程。  */
        fun applyOrCommit(editor: SharedPreferences.Editor) {
            // commit runs on a separate executor only when invoking apply throws.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor)
                    return
                }
            } catch (e: java.lang.Exception) {
                ExecutorFactory.newExecutor("\u200bcom.func.component.osstool.OsMmkvUtils\$SharedPreferencesCompat").execute(
                    Runnable { commitEditor(editor) }
                )
            }
        }

        fun findApplyMethod(): Method? {
            var result: Method? = null
            try {
                result = SharedPreferences.Editor::class.java.getMethod("apply")
            } catch (e: NoSuchMethodException) {
                // 忽略
            }
            return result
        }

        fun commitEditor(editor: SharedPreferences.Editor) {
            editor.commit()
        }
    }

}
