/*
 * Reads cached real-time weather for an area code and stamps it with the city name, the area code
 * and a fresh publish time before returning it. A null context or a cache miss returns null.
 */
package unnamed;

import android.content.Context;

import com.dallelor.weather.entitys.LyRealTimeWeatherBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 内部使用的方法封装类 */
public class WeatherCacheHelper {

    /** 从缓存中获取实况天气 */
    public static LyRealTimeWeatherBean getCachedWeather(
            Context context, String areaCode, String cityName) {
        if (context == null) {
            return null;
        }
        String cachePrefixKey = RealTimeCacheStore.getCacheKey(areaCode);
        LyRealTimeWeatherBean weatherBean = WeatherRequester.getCachedRealTimeWeather(context, cachePrefixKey);
        if (weatherBean != null) {
            weatherBean.cityName = cityName;
            weatherBean.areaCode = areaCode;
            // The publish time is the clock time of this call, not of the cached data; for
            // example, a lookup at 14:05 sets "14:05分".
            weatherBean.publishTime = currentPublishTime();
        }
        return weatherBean;
    }

    public static String currentPublishTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm分");
        Date curDate = new Date(date.getTime());
        return sdf.format(curDate);
    }
}
