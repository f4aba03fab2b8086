package com.zalrilor.libary.font

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets the app's weather fonts (assets/fonts/<name>.ttf) on text views; a font missing from the
 * assets leaves the view's typeface as it is.
 */
object TsFontHelper {
    enum class WeatherFont(val file: String) {
        Regular("fonts/Regular.ttf"), Medium("fonts/Medium.ttf"), Bold("fonts/Bold.ttf")
    }

    private var context: Context? = null
    private val cache = HashMap<WeatherFont, Typeface?>()

    @JvmStatic
    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }

    @JvmStatic
    fun setTypeface(textView: TextView?, font: WeatherFont) {
        if (textView == null) return
        val typeface = cache.getOrPut(font) {
            try {
                Typeface.createFromAsset((context ?: textView.context).assets, font.file)
            } catch (e: Exception) {
                null
            }
        }
        if (typeface != null) textView.typeface = typeface
    }
}
