/*
 * Picks a two-color gradient for a weather condition string. getBackgroundDrawable maps the string
 * to a top-to-bottom gradient from an opaque color into opaque white, using a night flag for two
 * conditions. getSkyconGradient maps it to a right-to-left gradient from a half-alpha color into
 * full transparency. Both delegate construction to the create methods, and each call returns a new
 * drawable.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils

/**
 * 根据天气现象(skycon)生成背景渐变。
 */
object WeatherBackground {
    /**
     * Null, empty and unknown strings all get the default colors. Night is chosen by the flag, not
     * by separate keys, so "CLEAR_NIGHT" or "PARTLY_CLOUDY_NIGHT" here reach the fallback.
     * Example: ("CLEAR_DAY", true) gives "#FF1E69AE" over white.
     */
    @JvmStatic
    fun getBackgroundDrawable(skycon: String?, isNight: Boolean):GradientDrawable{
        // Built on every call but returned only for null or empty input.
        val defaultDrawable =  createTopBottomGradient("#FF3A96E4", "#FFFFFFFF")

        // TextUtils.isEmpty treats null and "" alike, so both return here.
        if (TextUtils.isEmpty(skycon)) {
            return defaultDrawable
        }else{
            // Matching is exact and case-sensitive: "rain" reaches the fallback below. Several
            // keys share a color, e.g. every rain key uses "#FF636C7E".
            when(skycon) {
                "FOG"-> return createTopBottomGradient("#FF7290BA", "#FFFFFFFF")
                "HAIL"-> return createTopBottomGradient("#FF4C7685", "#FFFFFFFF")
                "RAIN"-> return createTopBottomGradient("#FF636C7E", "#FFFFFFFF")
                "SNOW"-> return createTopBottomGradient("#FF56A3DB", "#FFFFFFFF")
                "SLEET"-> return createTopBottomGradient("#FF516494", "#FFFFFFFF")
                "LIGHT_HAZE"-> return createTopBottomGradient("#FF7E7876", "#FFFFFFFF")
                "LIGHT_RAIN"-> return createTopBottomGradient("#FF636C7E", "#FFFFFFFF")
                "LIGHT_SNOW"-> return createTopBottomGradient("#FF56A3DB", "#FFFFFFFF")
                "PARTLY_CLOUDY_DAY"->
                    return if (isNight) {
                        // Same color that getSkyconGradient uses for "PARTLY_CLOUDY_NIGHT".
                        createTopBottomGradient("#FF2561A9", "#FFFFFFFF")
                    } else {
                        createTopBottomGradient("#FF3584E1", "#FFFFFFFF")
                    }
                "MODERATE_HAZE"-> return createTopBottomGradient("#FF7E7876", "#FFFFFFFF")
                "MODERATE_RAIN"-> return createTopBottomGradient("#FF636C7E", "#FFFFFFFF")
                "MODERATE_SNOW"-> return createTopBottomGradient("#FF56A3DB", "#FFFFFFFF")
                "CLEAR_DAY"->
                    return if (isNight) {
                        // Same color that getSkyconGradient uses for "CLEAR_NIGHT".
                        createTopBottomGradient("#FF1E69AE", "#FFFFFFFF")
                    } else {
                        createTopBottomGradient("#FF4C92E5", "#FFFFFFFF")
                    }
                "STORM_RAIN"-> return createTopBottomGradient("#FF636C7E", "#FFFFFFFF")
                "STORM_SNOW"-> return createTopBottomGradient("#FF56A3DB", "#FFFFFFFF")
                "HEAVY_HAZE"-> return createTopBottomGradient("#FF7E7876", "#FFFFFFFF")
                "HEAVY_RAIN"-> return createTopBottomGradient("#FF636C7E", "#FFFFFFFF")
                "HEAVY_SNOW"-> return createTopBottomGradient("#FF56A3DB", "#FFFFFFFF")
                "THUNDER_SHOWER"-> return createTopBottomGradient("#FF424E6C", "#FFFFFFFF")
                "CLOUDY"-> return createTopBottomGradient("#FF878D96", "#FFFFFFFF")
            }
            // Fallback for unmatched keys: same colors as defaultDrawable, but a separate
            // instance.
            return createTopBottomGradient("#FF3A96E4", "#FFFFFFFF")
        }
    }

    /**
     * Unlike getBackgroundDrawable, this table has explicit night keys and no night flag. Its
     * colors differ in places: "FOG" here uses the color the background table gives the haze keys,
     * and the haze keys here use the background "FOG" color, so changing one table does not change
     * the other.
     */
    @JvmStatic
    fun getSkyconGradient(skycon: String?):GradientDrawable{
        // Each branch passes its start color through makeTranslucent, e.g. "#FF3A96E4" becomes
        // "#803A96E4", so the gradient runs from a half-alpha color at the right edge to fully
        // transparent "#00000000" at the left.
        val defaultDrawable =
            createGradient(makeTranslucent("#FF3A96E4"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
        if (TextUtils.isEmpty(skycon)) {
            return defaultDrawable
        }else{
            // Same exact, case-sensitive matching as above; unmatched strings fall through to the
            // return after the when.
            when(skycon) {
                "FOG"-> return createGradient(makeTranslucent("#FF7E7876"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "HAIL"-> return createGradient(makeTranslucent("#FF4C7685"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "RAIN"-> return createGradient(makeTranslucent("#FF636C7E"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "SNOW"-> return createGradient(makeTranslucent("#FF56A3DB"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "SLEET"-> return createGradient(makeTranslucent("#FF516494"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "LIGHT_HAZE"-> return createGradient(makeTranslucent("#FF7290BA"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "LIGHT_RAIN"-> return createGradient(makeTranslucent("#FF636C7E"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "LIGHT_SNOW"-> return createGradient(makeTranslucent("#FF56A3DB"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "PARTLY_CLOUDY_DAY"-> return createGradient(makeTranslucent("#FF3584E1"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "PARTLY_CLOUDY_NIGHT"-> return createGradient(makeTranslucent("#FF2561A9"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "MODERATE_HAZE"-> return createGradient(makeTranslucent("#FF7290BA"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "MODERATE_RAIN"-> return createGradient(makeTranslucent("#FF636C7E"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "MODERATE_SNOW"-> return createGradient(makeTranslucent("#FF56A3DB"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "CLEAR_DAY"-> return createGradient(makeTranslucent("#FF4C92E5"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "STORM_RAIN"-> return createGradient(makeTranslucent("#FF636C7E"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "STORM_SNOW"-> return createGradient(makeTranslucent("#FF56A3DB"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "CLEAR_NIGHT"-> return createGradient(makeTranslucent("#FF1E69AE"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "HEAVY_HAZE"-> return createGradient(makeTranslucent("#FF7290BA"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "HEAVY_RAIN"-> return createGradient(makeTranslucent("#FF636C7E"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "HEAVY_SNOW"-> return createGradient(makeTranslucent("#FF56A3DB"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "THUNDER_SHOWER"-> return createGradient(makeTranslucent("#FF424E6C"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
                "CLOUDY"-> return createGradient(makeTranslucent("#FF878D96"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
            }
            // Unmatched keys get the same colors as defaultDrawable.
            return createGradient(makeTranslucent("#FF3A96E4"), "#00000000", GradientDrawable.Orientation.RIGHT_LEFT)
        }
    }

    /**
     * Builds a linear two-stop gradient in the given direction. Both colors go through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse, so
     * callers must pass "#RRGGBB", "#AARRGGBB" or a recognized color name.
     */
    fun createGradient(startColor: String?, endColor: String?, orientation: GradientDrawable.Orientation?): GradientDrawable {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // From Jelly Bean on, the drawable is built empty and set up through setters; older
        // versions use the two-argument constructor. Both paths give the same orientation and
        // colors.
        val gradientDrawable: GradientDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val drawable = GradientDrawable()
            drawable.setOrientation(orientation)
            drawable.setColors(colors)
            drawable
        } else {
            GradientDrawable(orientation, colors)
        }
        // Set on either path so the result is always linear.
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        return gradientDrawable
    }

    /**
     * Same construction as createGradient with the direction fixed to TOP_BOTTOM, so the first
     * color sits at the top edge.
     */
    fun createTopBottomGradient(startColor: String?, endColor: String?): GradientDrawable {
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        val gradientDrawable: GradientDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val drawable = GradientDrawable()
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            drawable.setColors(colors)
            drawable
        } else {
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        }
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        return gradientDrawable
    }

    /**
     * 将不透明颜色("#FF"开头)转换为半透明("#80")。
     */
    fun makeTranslucent(color: String): String {
        // Only a string starting with exactly "#FF" in upper case is changed; "#ff…" and empty
        // input come back as is. A color string has one "#", so replace rewrites only the alpha
        // prefix: "#FF636C7E" becomes "#80636C7E".
        return if (TextUtils.isEmpty(color) || !color.startsWith("#FF")) {
            color
        } else color.replace("#FF", "#80")
    }
}
