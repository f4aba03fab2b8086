/*
 * Five static loaders for background, sky, weather, cloud and generic drawables. Each returns null
 * without reading its arguments, so no caller ever receives a Drawable from here.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zalrilor.weatheranim.service.WeatherBgService;

public final class WeatherBgDrawables {
    @sc2
    public static Drawable loadBackgroundDrawable(WeatherBgService weatherBgService, @sc2
            Context context) {
        return null;
    }

    @sc2
    public static Drawable loadSkyDrawable(WeatherBgService weatherBgService, @sc2
            Context context, @sc2 String str) {
        return null;
    }

    @sc2
    public static Drawable loadWeatherDrawable(WeatherBgService weatherBgService, @sc2
            Context context, @sc2 String str) {
        return null;
    }

    @sc2
    public static Drawable loadCloudDrawable(WeatherBgService weatherBgService, @sc2
            Context context, @sc2 String str, boolean z) {
        // The boolean z is not read either.
        return null;
    }

    @sc2
    public static Drawable loadDrawable(WeatherBgService weatherBgService, @sc2
            Context context, @sc2 String str, @sc2 String str2) {
        // Takes two strings rather than one but, like the others, reads none of them.
        return null;
    }
}
