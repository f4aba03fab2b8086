/*
 * Groups constants shared across the app: preference key names and key prefixes, weather icon
 * codes, permission state values, push field names and a few numeric limits. Every value is a
 * compile-time constant except FIRST_INSTALL_TIME_KEY and CALENDAR_BACKGROUND_KEY, which are
 * mutable statics. Every *_PREFIX value ends in an underscore, so appending a weather key or area
 * code gives a full key. Some prefixes nest: HOME_DAY_3_PREFIX plus "compare_" equals
 * HOME_DAY_3_COMPARE_PREFIX, and AQI_POSITION_PREFIX plus "Latitude_" equals
 * AQI_POSITION_LATITUDE_PREFIX, so suffixes must not start with those words.
 */
package unnamed;

/** 一些全局静态变量 */
public class AppConstants {
    /**
     * Eight item codes held as the strings "1" through "8" rather than ints, so comparisons must
     * use string equality, not ==, against parsed numbers.
     */
    public interface Item {
        String ITEM_1 = "1";

        String ITEM_2 = "2";

        String ITEM_3 = "3";

        String ITEM_4 = "4";

        String ITEM_5 = "5";

        String ITEM_6 = "6";

        String ITEM_7 = "7";

        String ITEM_8 = "8";
    }

    /** 设置中的切换动画 */
    public static class SwitchAnim {

        /**
         * Preference key for the switch-animation setting; SWITCH_ANIM_OPERATE differs from it
         * only by the trailing _operate.
         */
        public static final String SWITCH_ANIM = "setting_switch_anim";

        public static final String SWITCH_ANIM_OPERATE = "setting_switch_anim_operate";
    }

    /**
     * Key names for push data, in camelCase unlike the preference keys; they are matched as exact,
     * case-sensitive strings.
     */
    public interface PushKeys {
        String TYPE = "type";

        String AREA_CODE = "areaCode";

        String PUSH_DATA = "pushData";
    }

    /** 权限使用情况 */
    public interface PermissionState {
        /**
         * A stored permission state must equal one of these three exact lowercase strings to be
         * recognised as REFUSE, NEVER or NONE.
         */
        String REFUSE = "refuse";
        /** 动态请求回调禁止后 */
        String NEVER = "nerver";
        /** 动态请求回调禁止前 */
        String NONE = "none";
    }

    // ================================================================================
    // 图标相关定义
    // ================================================================================
    public interface WeatherIcon {
        /** 晴 */
        String CLEAR_DAY = "CLEAR_DAY";
        /**
         * Night counterpart of CLEAR_DAY; like every icon code here, its value equals the
         * constant's own name.
         */
        String CLEAR_NIGHT = "CLEAR_NIGHT";
        /** 多云 */
        String PARTLY_CLOUDY_DAY = "PARTLY_CLOUDY_DAY";
        /**
         * Night counterpart of PARTLY_CLOUDY_DAY; only the clear and partly cloudy codes come in
         * both day and night forms.
         */
        String PARTLY_CLOUDY_NIGHT = "PARTLY_CLOUDY_NIGHT";
        /** 浮尘 */
        String DUST = "DUST";
        /** 扬沙 */
        String SAND = "SAND";
        /** 阴 */
        String CLOUDY = "CLOUDY";
        /** 轻度雾霾 */
        String LIGHT_HAZE = "LIGHT_HAZE";
        /** 中度雾霾 */
        String MODERATE_HAZE = "MODERATE_HAZE";
        /** 重度雾霾 */
        String HEAVY_HAZE = "HEAVY_HAZE";
        /** 阵雨 */
        String PARTLY_RAIN = "PARTLY_RAIN";
        /** 雨 */
        String RAIN = "RAIN";
        /** 小雨 */
        String LIGHT_RAIN = "LIGHT_RAIN";
        /** 中雨 */
        String MODERATE_RAIN = "MODERATE_RAIN";
        /** 大雨 */
        String HEAVY_RAIN = "HEAVY_RAIN";
        /** 暴雨 */
        String STORM_RAIN = "STORM_RAIN";
        /** 雾 */
        String FOG = "FOG";
        /** 雪 */
        String SNOW = "SNOW";
        /** 小雪 */
        String LIGHT_SNOW = "LIGHT_SNOW";
        /** 中雪 */
        String MODERATE_SNOW = "MODERATE_SNOW";
        /** 大雪 */
        String HEAVY_SNOW = "HEAVY_SNOW";
        /** 暴雪 */
        String STORM_SNOW = "STORM_SNOW";
        /** 风 */
        String WIND = "WIND";
        /** 雷阵雨 */
        String THUNDER_SHOWER = "THUNDER_SHOWER";
        /** 冰雹 */
        String HAIL = "HAIL";
        /** 雨夹雪 */
        String SLEET = "SLEET";
    }

    /** 限制 */
    public interface Limits {
        /**
         * Default count, fixed at 4.
         */
        int DEFAULT_COUNT = 4;
    }

    /** SharedPreferences 的 key */
    public interface PrefKeys {
        /**
         * Prefix rather than a full key: the stored key is this text followed by a suffix chosen
         * by the caller.
         */
        String FIRST_INSTALL_PREFIX = "First_Install_";
        /** 界面模式 */
        String UI_MODE = "UI_Mode";
        /** 定位的地址区域码 */
        String LOCATION_AREA_CODE_KEY = "Location_AreaCode_Key";
        /** 最新的天气预报视频 */
        String FORECAST_VIDEO_NEW = "HOME_WEATHER_FORECAST_VIDEO_NEW";
        /** 天气预报视频列表 */
        String FORECAST_VIDEO_LIST = "HOME_WEATHER_FORECAST_VIDEO_LIST";
        /** 是否弹过推送权限弹窗 */
        String PUSH_PERMISSION_DIALOG = "HOME_PUSH_PERMISSION_DIALOG";
        /** 是否弹过首次定位弹窗 */
        String FIRST_LOCATION_DIALOG = "HOME_FIRST_LOCATION_DIALOG";
        /** 定位权限的状态 */
        String LOCATION_PERMISSION_STATUS = "app_location_permission_status";
        /** 定位权限 */
        String PERMISSION_LOCATION = "zx_permsssion_location";
        /** 读取手机状态权限 */
        String PERMISSION_READ_PHONE_STATE = "zx_permsssion_readphonestate";
        /** 写入手机存储权限 */
        String PERMISSION_WRITE_STORAGE = "zx_permsssion_writestorage";
        /** 冷启动权限拒绝日期 */
        String PERMISSION_COLD = "zx_permsssion_cold";
        /** 拒绝弹框的日期 */
        String REFUSE_CURRENT_DATE = "zx_refuse_cur_date";
        /** 45天弹窗权限拒绝的时间 */
        String DAY45_PERMISSION_DATE = "xw_day45_permission_date";
        /** 分钟级降雨权限拒绝的时间 */
        String MINUTE_WATER_PERMISSION_TIME = "minute_water_permission_time";
        /** 今昨气温对比权限拒绝时间 */
        String DAY_CONTRAST_PERMISSION_TIME = "day_contrast_permission_time";
        /** 悬浮窗权限弹窗的时间 */
        String SUSPENDED_WINDOW_TIME_DIALOG = "HOME_SUSPENDED_WINDOW_TIME_DIALOG";
        /** 是否弹过处理悬浮窗权限 */
        String SUSPENDED_WINDOW_DIALOG = "HOME_SUSPENDED_WINDOW_DIALOG";
        /**
         * A single fixed key, not a prefix, so only one protocol version value can be stored under
         * it.
         */
        String NATIVE_PROTOCOL_VERSION = "Regular_Native_Protocol_Version";
        /** 华为归因自定义用户key */
        String HUAWEI_ATTRIBUTION_CUSTOM_KEY = "huawei_attribution_custom_key";
        /** 友盟崩溃用户ID的key */
        String UMENG_CRASH_USER_ID_KEY = "umeng_crash_user_id_key";
        /** 应用上次打开时间 */
        String CURRENT_APP_DATE_TIME = "current_app_date_time";

        /** 实况数据的key，后面跟上天气key和地理位置区域码 */
        String REALTIME_PREFIX = "new_realtime_";
        /** 实况空气数据的key，后面跟上天气key和地理位置区域码 */
        String AQI_REALTIME_PREFIX = "new_aqi_realtime_";
        /** 360实况 */
        String JK_360_PREFIX = "JK_360_";
        /** 15天数据的key */
        String ZX_DAY_15_PREFIX = "Zx_day_15_";
        /** 15天天气数据的key */
        String NEW_DAY_15_PREFIX = "new_day_15_";

        /**
         * Differs from HOME_NEW_NEW_DAY_15_PREFIX by one fewer "new_", so the two families name
         * separate entries for the same area code.
         */
        String HOME_NEW_DAY_15_PREFIX = "home_new_day_15_";

        /** 新首页天气数据的key，后面跟上区域码 */
        String HOME_NEW_NEW_DAY_15_PREFIX = "home_new_new_day_15_";

        /** 首页3天天气数据的key，后面跟上区域码 */
        String HOME_DAY_3_PREFIX = "home_day_3_";
        /**
         * 首页对比天数据的key，后面跟上区域码
         *
         * <p>今昨气温
         */
        String HOME_DAY_3_COMPARE_PREFIX = "home_day_3_compare_";
        /**
         * 首页空气质量数据的key，后面跟上区域码
         *
         * <p>空气质量
         */
        String HOME_AIR_QUALITY_PREFIX = "home_air_quality_";
        /** 指数数据的key ， 后面跟上区域码 */
        String YY_CENTER_PREFIX = "Zx_yy_center_";
        /** 逐小时数据的key，后面跟上天气key和地理位置区域码 */
        String ZX_HOUR_72_PREFIX = "Zx_Hour_72_";

        /**
         * Second hourly prefix beside ZX_HOUR_72_PREFIX; because "New_" and "Zx_" differ, entries
         * written under one are never found under the other.
         */
        String HOUR_72_PREFIX = "New_Hour_72_";
        /** 健康建议数据的key，后面跟上天气key */
        String HEALTH_ADVICE_PREFIX = "New_Health_Advice_";
        /** 空气质量相关的全局参数，后面+空气参数的key */
        String AQI_POSITION_PREFIX = "New_Aqi_Position_";

        /**
         * Prefix for 15-day air-quality data, ending in an underscore like the others so an area
         * code or weather key can follow.
         */
        String DAY_AQI_15_PREFIX = "new_day_aqi_15_";
        /** 后面固定跟_ */
        String AQI_POSITION_LATITUDE_PREFIX = "New_Aqi_Position_Latitude_";
        /** 后面固定跟_ */
        String AQI_POSITION_LONGITUDE_PREFIX = "New_Aqi_Position_Longitude_";
        /** 生活指数，后面加weatherKey */
        String LIVING_PREFIX = "New_Living_";
        /** 天气灾害，后面加weatherKey */
        String ALERT_WARNING_PREFIX = "New_AlertWarning_";
        /** 预警状态，后面加weatherKey */
        String ALERT_STATUS_PREFIX = "Ts_AlertStatus_";
        /** 45天气温趋势 */
        String DAYS_45_TEMP_TREND_PREFIX = "days_45_temp_trend_";
        /** 45天降水趋势 */
        String DAYS_45_RAIN_TREND_PREFIX = "days_45_rain_trend_";
        /** 15天气温趋势 */
        String DAYS_15_TEMP_TREND_PREFIX = "days_15_temp_trend_";
        /** 15天降水趋势 */
        String DAYS_15_RAIN_TREND_PREFIX = "days_15_rain_trend_";
    }

    /**
     * Shared request code 9876; two requests that both use it cannot be told apart by code alone.
     */
    public static final int REQUEST_CODE = 9876;
    /**
     * Retry limit of 3; whether it includes the first attempt depends on the caller's loop.
     */
    public static final int RETRY_COUNT = 3;
    public static final int MAX_DAYS = 5;
    public static final String DAY = "day";
    public static final String NIGHT = "night";
    /**
     * DAY and NIGHT are bare words, while the _SUFFIX forms add a leading underscore for
     * appending; for example "rain" + NIGHT_SUFFIX gives "rain_night".
     */
    public static final String DAY_SUFFIX = "_day";
    public static final String NIGHT_SUFFIX = "_night";
    public static final int DEFAULT_SELECTION = 1;
    /** 广告Event事件 */
    public interface AdShowEvent {
        String EVENT = "adshowevent";
    }

    /** 存储oaid的key */
    public static final String OAID_KEY = "key_oaid";

    /** 历史上的今天日期 */
    public static final String HISTORY_TODAY_DATE = "history_today_date";

    /** 首次安装时间的key */
    public static String FIRST_INSTALL_TIME_KEY = "FIRST_INSTALL_TIME";
    /**
     * Like FIRST_INSTALL_TIME_KEY, this key is not final, so any code can reassign it and change
     * which preference is read or written afterwards.
     */
    public static String CALENDAR_BACKGROUND_KEY = "CALENDAR_BACKGROUND";
}
