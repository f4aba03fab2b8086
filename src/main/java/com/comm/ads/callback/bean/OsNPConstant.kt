/*
 * Groups page identifier strings under OsNPConstant.PageId, an interface whose companion object
 * holds them as compile-time const vals. Kotlin inlines such constants into the code that uses
 * them, so a changed value only takes effect once that code is rebuilt. The strings are plain
 * text, so case and punctuation matter when comparing them.
 */
package com.comm.ads.callback.bean

class OsNPConstant {
    /**
     * 所有页面ID常量
     */
    interface PageId {
        /**
         * Constants live in the companion, so they are reached as OsNPConstant.PageId.NAME.
         */
        companion object {
            // 首页
            const val HOME_PAGE = "home_page"

            // 添加城市页面
            const val ADDCTIY_PAGE = "addctiy_page"

            // 空气质量页面
            const val AIRQUALITY_PAGE = "airquality_page"

            // 四十五日预报

            const val DAY45_PAGE = "45day_page"

            // 生活指数列表页
            const val LIFE_LIST_PAGE = "lifelist_page"

            // 生活指数详情
            const val LIFE_DETAIL_PAGE = "lifedetail_page"

            /**
             * Most values are lowercase with a "_page" suffix, but there are exceptions, such as
             * "Moon_page" with a capital letter, "45day_page" starting with a digit, and
             * "desktop_alarm" for ALARM_PAGE.
             */
            const val DATE_PAGE = "date_page"

            // 编辑城市
            const val EDITCITY_PAGE = "editcity_page"

            const val GRAM_PAGE = "gram_page"


            /**
             * The value "edweather_page" differs from the constant name, as HEALTH_PAGE's
             * "mylife_page" does, so search by value when tracing its use.
             */
            const val EVERY_DAY_PAGE = "edweather_page"

            // 农业气象指数


            const val AGRICULTURE_PAGE = "agriculture_page"

            // 钓鱼指数

            const val FISH_PAGE = "fish_page"

            // 潮汐
            const val TIDE_PAGE = "tidal_page"

            // 气象详情
            const val METEOROLOGY_PAGE = "meteorology_page"

            // 健康&运动
            const val HEALTH_PAGE = "mylife_page"

            const val MUSIC_PAGE = "music_page"

            const val MINUTE_PAGE = "minute_page"

            // 预警
            const val WARNING_PAGE = "warning_page"

            // 月亮页面
            const val MOON_PAGE = "Moon_page"

            // 空气质量详情页面
            const val AQI_PAGE = "aqi_page"

            /**
             * Pollutant pages follow a "<pollutant>_page" pattern; PM2_5_PAGE keeps the dot as
             * "pm2.5_page" because a Kotlin name cannot contain one.
             */
            const val O3_PAGE = "o3_page"
            // PM2.5
            const val PM2_5_PAGE = "pm2.5_page"
            // PM10
            const val PM10_PAGE = "pm10_page"
            // SO2
            const val SO2_PAGE = "so2_page"
            // NO2
            const val NO2_PAGE = "no2_page"
            // CO
            const val CO_PAGE = "co_page"

            // 台风详情
            const val TYPHOON_PAGE = "typhoon_page"

            // 桌面壁纸
            const val WALLPAPER_PAGE = "wallpaper_page"
            // 桌面事件
            const val ALARM_PAGE = "desktop_alarm"

            //查询页
            const val SEARCH_PAGE = "search_page"

            // 设置页
            const val SET_PAGE = "set_page"

            // 分享
            const val SHARE_PAGE = "share_page"

            // 预报视频
            const val FORECAST_VIDEO = "forecast_video"

            /**
             * DESK ("desk") and DESK_PAGE ("desk_page") are separate values, and the DESK_*
             * return-entry constants use an "appout_" prefix instead.
             */
            const val DESK = "desk"

            // 回归入口实时天气
            const val DESK_REALTIME_WEATHER = "appout_realtime_weather"

            // 回归入口今日天气
            const val DESK_TODAY_WEATHER = "appout_today_weather"

            // 回归入口明日天气
            const val DESK_TOMORROW_WEATHER = "appout_tomorrow_weather"

            // 回归入口异常天气
            const val DESK_UNUSUAL_WEATHER = "appout_unusual_weather"

            // 回归入口雨雪天气
            const val DESK_RAIN_WEATHER = "appout_rain_weather"

            // 回归入口节日
            const val DESK_HOLIDAY = "appout_holiday"

            // 回归入口新闻视频
            const val DESK_NEWS_VIDEO = "appout_news_video"

            // 回归入口新闻文字
            const val DESK_NEWS_TEXT = "appout_news_text"

            // 回归入口新闻图片

            const val DESK_NEWS_PICTURE = "appout_news_picture"

            // 反馈意见

            const val FEEDBACK_PAGE = "feedback_page"

            // 启动页
            const val START_PAGE = "start_page"

            const val LOADING_PAGE = "loading_page"

            // 权限引导页
            const val PERMISSION_GUIDANCE = "permission_guidance"

            /**
             * AIRMAP has no "_page" suffix, like DESK, YIDIANNEWS_PAGE and NEWSDETAIL_PAGE, so a
             * value cannot be inferred from the constant's name.
             */
            const val AIRMAP = "airmap"
            const val DESK_PAGE = "desk_page"

            // 热天气页
            const val HOT_WEATHER_PAGE = "hotweather_page"

            // 一点资讯
            const val YIDIANNEWS_PAGE = "yidiannews"

            // newsdetail界面
            const val NEWSDETAIL_PAGE = "newsdetail"

            // 充电屏
            const val CHARGINE_SCREEN = "charging_screen"
        }
    }
}
