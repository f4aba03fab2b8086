package unnamed

import android.content.Context

/**
 * Loads a native library by name for code that hands MMKV a library loader.
 */
object SoLoader {
    @JvmStatic
    fun loadLibrary(context: Context, libName: String) {
        System.loadLibrary(libName)
    }

    @JvmStatic
    fun load(context: Context, libName: String) = loadLibrary(context, libName)
}
