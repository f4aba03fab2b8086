/*
 * Only Builder makes a config; build keeps the application context, or the given context when that
 * is null.
 */
package unnamed

import android.content.Context

/**
 * ImageLoader3's settings: the application context it loads with.
 */
class LoaderConfig private constructor(val context: Context) {

    class Builder(private val context: Context) {
        fun build(): LoaderConfig = LoaderConfig(context.applicationContext ?: context)
    }

    companion object {
        @JvmStatic
        fun from(context: Context): Builder = Builder(context)
    }
}
