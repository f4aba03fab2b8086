package com.ralsarix.location.utils.libary

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import unnamed.ExecutorFactory
import unnamed.SoLoader
import java.lang.reflect.Method

open class LbsMmkvUtils {

	private var preferences: SharedPreferences? = null

	companion object {
		/**
		 * 单例对象
		 */
		@Volatile
		private var instance: LbsMmkvUtils? = null

		/**
		 * 默认存储文件名
		 */
		private var defaultFileName: String = "luckWeather_share_data"

		/**
		 * 初始化
		 *
		 * @param context
		 */
		@JvmStatic
		fun init(context: Context) {
			val filesDir = context.filesDir
			// MMKV keeps its files under the app's private files directory, in an "mmkv"
			// subfolder.
			val filedir = filesDir.absolutePath + "/mmkv"
			try {
				MMKV.initialize(filedir, object : MMKV.LibLoader {
					// MMKV asks this loader for each native library it needs by name.
					override fun loadLibrary(libName: String) {
						SoLoader.loadLibrary(context, libName)
					}
				})
			} catch (e: Exception) {
				// An init failure is only logged, so the caller cannot tell that setup did not
				// happen.
				e.printStackTrace()
			}
		}

		/**
		 * 获取LbsMmkvUtils
		 *
		 * @return
		 */
		@JvmStatic
		fun getInstance(): LbsMmkvUtils {
			return getInstance(defaultFileName)
		}

		/**
		 * 获取LbsMmkvUtils
		 *
		 * @param fileName
		 * @return
		 */
		@JvmStatic
		fun getInstance(fileName: String?): LbsMmkvUtils {
			var fileName = fileName
			// A null name falls back to the default file.
			if (fileName == null) {
				fileName = defaultFileName
			}
			// A name other than the default gets its own instance opened on that file.
			if (fileName != defaultFileName) {
				val other = LbsMmkvUtils()
				other.openPreferences(fileName)
				return other
			}
			// The default file is opened once and that same instance is returned afterwards.
			if (instance == null) {
				instance = LbsMmkvUtils()
				instance!!.openPreferences(fileName)
			}
			return instance!!
		}
	}

	/**
	 * 根据文件名创建SharedPreferences
	 *
	 * @param fileName
	 */
	private fun openPreferences(fileName: String) {
		preferences = createPreferences(fileName)
	}

	private fun createPreferences(fileName: String): SharedPreferences {
		// Multi-process mode lets other processes of the app read and write the same file.
		return MMKV.mmkvWithID(fileName, MMKV.MULTI_PROCESS_MODE)
	}

	/**
	 * 保存String类型的值
	 *
	 * @param key
	 * @param value
	 */
	fun putString(key: String?, value: String?) {
		// Every accessor checks preferences first, so reads return the given default and contains
		// returns false when it is unset.
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor?.putString(key, value)
		}
	}

	/**
	 * 获取String类型的值
	 *
	 * @param key
	 */
	fun getString(key: String?, defaultValue: String?): String? {
		if (preferences != null) {
			return preferences!!.getString(key, defaultValue)
		}
		return defaultValue
	}

	/**
	 * 保存int类型的值
	 *
	 * @param key
	 * @param value
	 */
	fun putInt(key: String?, value: Int) {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor?.putInt(key, value)
		}
	}

	/**
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	fun getInt(key: String?, defaultValue: Int): Int {
		return if (preferences != null) {
			preferences!!.getInt(key, defaultValue)
		} else defaultValue
	}

	/**
	 * 保存boolean类型的值
	 *
	 * @param key
	 * @param value
	 */
	fun putBoolean(key: String?, value: Boolean) {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor?.putBoolean(key, value)
		}
	}

	/**
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
		return if (preferences != null) {
			preferences!!.getBoolean(key, defaultValue)
		} else defaultValue
	}

	/**
	 * 保存float类型的值
	 *
	 * @param key
	 * @param value
	 */
	fun putFloat(key: String?, value: Float) {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor?.putFloat(key, value)
		}
	}

	/**
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	fun getFloat(key: String?, defaultValue: Float): Float {
		return if (preferences != null) {
			preferences!!.getFloat(key, defaultValue)
		} else defaultValue
	}

	/**
	 * 保存long类型的值
	 *
	 * @param key
	 * @param value
	 */
	fun putLong(key: String?, value: Long) {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor?.putLong(key, value)
		}
	}

	/**
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	fun getLong(key: String?, defaultValue: Long): Long {
		return if (preferences != null) {
			preferences!!.getLong(key, defaultValue)
		} else defaultValue
	}

	/**
	 * 根据key移除数据
	 *
	 * @param key
	 */
	fun remove(key: String?) {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor.remove(key)
			SharedPreferencesCompat.apply(editor)
		}
	}

	/**
	 * 清除所有数据
	 */
	fun clear() {
		if (preferences != null) {
			val editor = preferences!!.edit()
			editor.clear()
			SharedPreferencesCompat.apply(editor)
		}
	}

	/**
	 * 查询SharedPreferences中所有的值
	 *
	 * @return
	 */
	val all: Map<String, *>?
		get() = preferences?.all

	/**
	 * 查询是否存在某个key
	 *
	 * @param key
	 * @return
	 */
	fun contains(key: String?): Boolean {
		return preferences != null && preferences!!.contains(key)
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 *
	 */
	private object SharedPreferencesCompat {
		private val sApplyMethod: Method? = findApplyMethod()

		/**
		 * 反射查找apply的方法
		 *
		 * @return
		 */
		private fun findApplyMethod(): Method? {
			try {
				val clz: Class<*> = SharedPreferences.Editor::class.java
				// Looked up once, when this object is first used, and kept for every later call.
				return clz.getMethod("apply")
			} catch (e: NoSuchMethodException) {
			}
			return null
		}

		/**
		 * 如果找到则使用apply执行，调用失败时使用commit
		 *
		 * @param editor
		 */
		fun apply(editor: SharedPreferences.Editor) {
			try {
				if (sApplyMethod != null) {
					sApplyMethod.invoke(editor)
					return
				}
			} catch (e: Exception) {
				// The commit runs only when invoking apply throws, and it is handed to an executor
				// instead of running on the caller's thread.
				ExecutorFactory.newExecutor("\u200bcom.cpt.location.utils.libary.LbsMmkvUtils\$SharedPreferencesCompat").execute(Runnable { editor.commit() })
			}
		}
	}
}
