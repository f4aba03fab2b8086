/*
 * Weather pictures are resolved from a key by building resource names at run time and looking them
 * up in the app's own package, with the bg_weather_unknow drawable as the fallback. One shared
 * instance serves all callers through getInstance, and DefaultDrawableProvider hands its work to
 * it. Every public method returns null when the context is null.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.cyberia.sky.R

/**
 * The weather skin's pictures by key (a lower-case skycon, with "_day"/"_night" where it matters):
 * the page background `bg_weather_<key>` and the skycon icon; unknown keys give the default
 * background.
 */
class SkinManager private constructor() {

    fun getBackgroundDrawable(context: Context?, key: String?): Drawable? {
        context ?: return null
        val lowerKey = key?.lowercase() ?: return getDefaultDrawable(context)
        // Three names are tried, from most to least specific, and the first drawable that exists
        // wins. For example, "CLEAR_NIGHT" tries clear_night, then clear, then night. A key
        // without '_' tries the same name three times.
        for (name in listOf(lowerKey, lowerKey.removeSuffix("_day").removeSuffix("_night"), lowerKey.substringAfterLast('_'))) {
            find(context, "bg_weather_$name")?.let { return it }
        }
        return getDefaultDrawable(context)
    }

    /**
     * The third parameter is ignored. The key is upper-cased, and the night picture is chosen only
     * by a _NIGHT suffix.
     */
    fun getIconDrawable(context: Context?, key: String?, unused: String?): Drawable? {
        context ?: return null
        val upperKey = key?.uppercase() ?: return getDefaultDrawable(context)
        // When no skycon picture is found, the page background default is returned, not an icon.
        return WeatherDrawables.getWeatherDrawable(context, upperKey, upperKey.endsWith("_NIGHT")) ?: getDefaultDrawable(context)
    }

    fun getDefaultDrawable(context: Context?): Drawable? {
        context ?: return null
        return ContextCompat.getDrawable(context, R.drawable.bg_weather_unknow)
    }

    @SuppressLint("DiscouragedApi")
    private fun find(context: Context, name: String): Drawable? {
        // getIdentifier returns 0 when no drawable has that name. That becomes null, so the caller
        // moves on to its next name.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }

    companion object {
        private val INSTANCE = SkinManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** The picture of a page without weather: the skin's default background. */
class DefaultDrawableProvider private constructor() {
    /**
     * Returns the same drawable as SkinManager's default; a null context gives null.
     */
    fun getDefaultDrawable(context: Context?): Drawable? = SkinManager.getInstance().getDefaultDrawable(context)

    companion object {
        private val INSTANCE = DefaultDrawableProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
