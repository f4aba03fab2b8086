package com.comm.common_res.ads

/**
 * Holds only the ad position keys, in its companion object, so callers read them as
 * AdPosition.AD_XXX without creating or implementing anything. Each key is a fixed string, and
 * code that looks up or compares ad positions must match it character for character. The
 * constant's name is only a label; the string value is what gets matched.
 */
interface AdPosition {

    /**
     * The keys live here because const val is only allowed at top level, in an object or in a
     * companion object. Being compile-time constants, they can be used in annotation arguments and
     * as when branch labels. A new key should follow the same pattern, IDENTY plus a suffix, so
     * that it stays a constant. The values are not unique: AD_WEATHER_24H_INSERT and
     * AD_WEATHER_24HOUR_INSERT both resolve to "ly_weather_24H_insert", so anything keyed by value
     * treats them as one position. Matching is case-sensitive, so "ly_weather_24H_insert" and
     * "ly_weather_24h_video" differ in case as well as in wording. Some names and suffixes do not
     * line up, for example AD_APPLY_INSERT is "ly_weather_insert", so search by the string value
     * rather than the name. Several doc comments repeat the same text for different keys, so they
     * do not tell those keys apart.
     */
    companion object {
        /**
         * Prefix shared by every key below. For example, AD_START_COLD is "ly_" + "start_cold",
         * which gives "ly_start_cold". Changing this prefix changes every key at once. Because
         * these are const vals, the compiler copies the combined strings into each caller, so code
         * built against the old prefix keeps the old strings until it is recompiled.
         */
        const val IDENTY = "ly_"
        //广告位key
        /** 问答 广告*/ const val AD_HEALTH_ASK = IDENTY + "health_ask"
        /** 应用 退出图片广告*/ const val AD_APPLY_BACK = IDENTY + "apply_back"
        /** 应用 退出插屏广告*/ const val AD_APPLY_BOTTOM_INSERT = IDENTY + "apply_bottom_insert"
        /** 应用 退出收缩广告*/ const val AD_APPLY_INSERT = IDENTY + "weather_insert"
        /** 应用 权限标题广告*/ const val AD_APPLY_TITLE = IDENTY + "apply_title"
        /** 首页竖屏视频 开机页广告*/ const val AD_HOME_TITLE = IDENTY + "xiaoman_title_video"
        /** 首页引导语音插屏1*/ const val AD_WEATHER_VOICE_INSERT1 = IDENTY + "weather_voice_insert1"
        /** 首页引导语音插屏2 */ const val AD_WEATHER_VOICE_INSERT2 = IDENTY + "weather_voice_insert2"
        /** 首页引导语音插屏3 */ const val AD_WEATHER_VOICE_INSERT3 = IDENTY + "weather_voice_insert3"
        /** 首页引导语音播放前插屏 */ const val AD_WEATHER_VOICE_PLAY_INSERT = IDENTY + "weather_voice_play_insert"
        /** 首页引导语音播放前插屏 */ const val AD_WEATHER_VOICE_PLAY_INSERT1 = IDENTY + "weather_voice_play_insert1"
        /** 首页引导语音收缩 */ const val AD_WEATHER_VOICE_INSERT = IDENTY + "weather_voice_insert"
        /** 首页引导语音播完插屏  */ const val AD_WEATHER_VOICE_FINISH_INSERT = IDENTY + "weather_voice_finish_insert"
        /** 首页引导语视频广告 */ const val AD_VOICE_GUIDE_VIDEO = IDENTY + "weather_voice_video"
        /** 首页引导词语音回退广告 */ const val AD_WEATHER_VOICE_BACKINSERT = IDENTY + "weather_voice_backinsert"
        /** 应用 机器人*/ const val AD_HOME_ROBOT = IDENTY + "apply_robot"
        /** 应用 顶部框广告*/ const val AD_APPLY_TOPFIXED_BANNER = IDENTY + "apply_topfixed_banner"
        /** 应用 视频*/ const val AD_APPLY_VIDEO = IDENTY + "apply_video"
        /** 爱情鱼 广告*/ const val AD_JIKE_FISH_TITLE = IDENTY + "fish_title"
        /** 桌面收缩 广告*/ const val AD_LAUNCHER_ALARM = IDENTY + "desktop_alarm"
        /** 桌卸载 广告*/ const val AD_DESKTOP_UNINSTALL = IDENTY + "desktop_uninstall"
        /** 首页15日轮播图 广告*/ const val AD_WEATHER_45DAYS = IDENTY + "weather_45days"
        /** 开机广告全屏广告*/ const val AD_START_FULLSCREEN_HOTINSERT = IDENTY + "start_fullscreen_hotinsert"
        /** 开机冷启动全屏广告*/ const val AD_START_FULLSCREEN_COLDINSERT = IDENTY + "start_fullscreen_coldinsert"
        /** 应用 插屏*/ const val AD_WEATHER_2F = IDENTY + "home_2F_bigpig"
        /** 播报 播报大字图片广告*/ const val AD_BROADCAST_TODAY = IDENTY + "broadcast_today"
        /** 我的 打赏大图广告*/ const val AD_INFO_AD1 = IDENTY + "info_ad1"
        /** 我的 多彩世界大图广告*/ const val AD_INFO_AD2 = IDENTY + "info_ad2"
        /** 我的 征集天气故事文字触标*/ const val AD_INFO_AD3 = IDENTY + "info_ad3"
        /** 我的 征集天气故事文字触标*/ const val AD_INFO_AD4 = IDENTY + "info_ad4"
        /** 我的 广场舞文字触标*/ const val AD_INFO_AD5 = IDENTY + "info_ad5"
        /** 我的 广场舞文字触标*/ const val AD_INFO_INSERT = IDENTY + "info_insert"
        /** 热点 换肤广告*/ const val AD_HOT_NEWS_AD1 = IDENTY + "hot_news_AD1"
        /** 热点 热点广告*/ const val AD_HOT_NEWS_AD2 = IDENTY + "hot_news_AD2"
        /** 热点 广角镜大图广告*/ const val AD_HOT_NEWS_AD3 = IDENTY + "hot_news_AD3"
        /** 热点 广角镜详情大图广告*/ const val AD_HOT_NEWS_AD4 = IDENTY + "hot_news_AD4"
        /** 热点 顶部banner*/ const val AD_HOT_TOPBANNER = IDENTY + "hot_topbanner"
        /** 热点新闻 详情热点文字触标*/ const val AD_HOT_NEWSDETAILS_AD1 = IDENTY + "hot_newsdetails_AD1"
        /** 热点新闻 详情广角镜文字触标*/ const val AD_HOT_NEWSDETAILS_AD2 = IDENTY + "hot_newsdetails_AD2"
        /** 天气视频 天气百科全屏广告*/ const val AD_WEATHERVIDEO_AD1 = IDENTY + "weathervideo_AD1"
        /** 天气视频 天气百科全屏文字触标*/ const val AD_WEATHERVIDEO_AD2 = IDENTY + "weathervideo_AD2"
        /** 天气视频 文字触标*/ const val AD_WEATHERVIDEO_VIDEO = IDENTY + "weathervideo_video"
        /** 首页 24H广告交插*/ const val AD_WEATHER_24H_INSERT = IDENTY + "weather_24H_insert"
        /** 首页 24H播放广告*/ const val AD_WEATHER_24HOUR_VIDEO = IDENTY + "weather_24h_video"
        /** 首页 15天播放广告*/ const val AD_WEATHER_45DAY_VIDEO = IDENTY + "weather_45day_video"
        /** 首页 15天播放广告*/ const val AD_WEATHER_45DAY_VIDEO1 = IDENTY + "weather_45day_video1"
        /** 首页 15天文字触标广告*/ const val AD_WEATHER_45DAY_TXTLINK = IDENTY + "weather_45day_txtlink"
        /** 首页 15天全屏广告*/ const val AD_WEATHER_45DAY_FULLINSERT = IDENTY + "weather_45day_fullinsert"
        /** 首页 15天交插广告*/ const val AD_WEATHER_45DAY_INSERT = IDENTY + "weather_45day_insert"
        /** 首页 15天退出插屏广告*/ const val AD_WEATHER_24HOUR_INSERT = IDENTY + "weather_24H_insert"
        /** 首页 连续下雨大图广告*/ const val AD_WEATHER_RAIN = IDENTY + "weather_rain1"
        /** 首页 天气视频广告*/ const val AD_WEATHER_WEATHERVIDEO = IDENTY + "weather_weathervideo"
        /** 首页 旅游卡片*/ const val AD_LIFE_TRAVEL_CARD = IDENTY + "life_travel_card"
        /** 首页 健康卡片*/ const val AD_LIFE_HEALTH_CARD = IDENTY + "life_health_card"
        /** 首页 卡片1*/ const val AD_LIFE_LIFEAD_CARD1 = IDENTY + "life_card1"
        /** 首页 卡片2*/ const val AD_LIFE_LIFEAD_CARD2 = IDENTY + "life_card2"
        /** 首页 详情页图片*/ const val AD_LIFE_DETAIL = IDENTY + "life_detail"
        /** 首页 主播视频交插广告*/ const val AD_VIDEO_VIDEOVIEW_INSERT = IDENTY + "video_videoview_insert"
        /** 首页 主播视频全屏广告*/ const val AD_VIDEO_VIDEOVIEW_FULLSCREEN = IDENTY + "video_videoview_fullscreen"
        /** 首页 主播视频视频广告*/ const val AD_VIDEO_VIDEOVIEW_VIDEO = IDENTY + "video_videoview_video"
        /** 首页 冷启动图片广告*/ const val AD_START_COLD = IDENTY + "start_cold"
        /** 首页 热启动图片广告*/ const val AD_START_HOT = IDENTY + "start_hot"
        /** 首页 中部图文广告*/ const val AD_WEATHER_MAP = IDENTY + "weather_map"
        /** 首页 界面滚动信息图*/ const val AD_WEATHER_SLIDE = IDENTY + "weather_slide"
        /** 首页 界面今日看点*/ const val AD_WEATHER_HOME_TODAY = IDENTY + "weather_today"
        /** 首页 温度轮播图*/ const val AD_WEATHER_ICON = IDENTY + "weather_icon"
        /** 首页 温度播放广告*/ const val AD_WEATHER_ICON_VIDEO = IDENTY + "weather_icon_video"
        /** 首页 设置轮播词*/ const val AD_SETTING_ICON = IDENTY + "set_icon"
        /** 首页 设置播放广告*/ const val AD_SETTING_ICON_VIDEO = IDENTY + "set_icon_video"
        /** 首页 城市列表相关推荐*/ const val AD_SETTING_CITY_BOTTOM = IDENTY + "set_city"
        /** 首页 城市添加底部广告*/ const val AD_ADDCITY_BOTTOM = IDENTY + "addcity_bottom"
        /** 首页 城市添加顶部广告*/ const val AD_ADDCITY_BANNER = IDENTY + "addcity_topbanner"
        /** 首页 城市编辑底部广告*/ const val AD_EDITCITY_BOTTOM = IDENTY + "editcity_bottom"
        /** 首页 设置页面设置交插*/ const val AD_SET_INSERT = IDENTY + "set_insert"
        /** 首页 免费天气bannner*/ const val AD_WEATHER_BANNER = IDENTY + "weather_banner"
        /** 首页 免费天气今明 广告*/ const val AD_WEATHER_NEARDAY = IDENTY + "weather_nearday"
        /** 首页 免费天气日历前广告*/ const val AD_WEATHER_CALENDAR = IDENTY + "weather_calendar"
        /** 首页 免费天气日历后广告*/ const val AD_WEATHER_CALENDARTAILS = IDENTY + "weather_calendartails"
        /** 首页 免费天气日历后广告*/ const val AD_WEATHER_VIDEOGUIDE = IDENTY + "weather_videoguide"
        /** 首页 悬浮框广告*/ const val AD_WEATHER_FLOAT_BANNER = IDENTY + "weather_float_banner"
        /** 综合气象Banner*/ const val AD_METEOROLOGY_BANNER = IDENTY + "meteorology_banner"
        /** 综合气象交插*/ const val AD_METEOROLOGY_INSERT = IDENTY + "meteorology_insert"
        /** 气象图文广告*/ const val AD_METEOROLOGY_GRAM = IDENTY + "meteorology_gram"
        /** 气象 钓鱼广告*/ const val AD_METEOROLOGY_FISH = IDENTY + "meteorology_fish"
        /** 气象视频广告*/ const val AD_METEOROLOGY_45DAY_VIDEO = IDENTY + "meteorology_45day_video"
        /** 综合气象全屏交插*/ const val AD_METEOROLOGY_45DAY_FULLINSERT = IDENTY + "meteorology_45day_fullinsert"
        /** 农情信息*/ const val AD_AGRICULTURE_AGRI_INFO = IDENTY + "agriculture_agri_info"
        /** 农情指数*/ const val AD_AGRICULTURE_AGRI_INDEX = IDENTY + "agriculture_agri_index"
        /** 农业栏目*/ const val AD_METEOROLOGY_AGRI = IDENTY + "meteorology_agri"
        /** 土壤指数*/ const val AD_AGRICULTURE_SOIL = IDENTY + "agriculture_soil"
        /** 农业文字链*/ const val AD_TEXTCHAIN_AGRICULTURE = IDENTY + "agriculture_agri_txtlink"
        /** 首页 详情页图片  详情页面的 空气轮播图广告*/ const val AD_AIRQUALITY_24H = IDENTY + "airquality_24H"
        /** 首页 详情页图片  详情页面的 空气轮播图广告*/ const val AD_AIRQUALITY_15DAY = IDENTY + "airquality_15day"
        /** 首页 详情页图片  详情页面的 空气轮播图广告*/ const val AD_AIRQUALITY_INSERT = IDENTY + "airquality_insert"
        /** 首页 健康知识卡片*/ const val AD_HEALTH_KNOWLEDGE_CARD1 = IDENTY + "health_knowledge_card1"
        /** 首页 健康评分卡片*/ const val AD_HEALTH_SCORE = IDENTY + "health_score"
        /** 首页 健康用车卡片*/ const val AD_HEALTH_MUSIC = IDENTY + "health_music"
        /** 首页 健康大图banner*/ const val AD_JIKE_HEALTH_BANNER = IDENTY + "health_banner"
        /** 首页 健康情绪交插*/ const val AD_HEALTH_INSERT = IDENTY + "health_insert"
        /** 首页 45天文字广告*/ const val AD_45DAY_RAIN = IDENTY + "45day_rain"
        /** 首页 45天文字广告*/ const val AD_45DAY_WEATHERINFO = IDENTY + "45day_weatherinfo"
        /** 视频播放 视频多彩大图*/ const val AD_VIDEO_AD1 = IDENTY + "video_AD1"
        /** 视频播放 视频旅游大图*/ const val AD_VIDEO_AD2 = IDENTY + "video_AD2"
        /** 视频播放 视频新闻大图*/ const val AD_VIDEO_AD3 = IDENTY + "video_AD3"
        /** 视频播放 视频传媒文字链*/ const val AD_VIDEO_AD4 = IDENTY + "video_AD4"
        /** 视频播放 视频交插*/ const val AD_VIDEO_INSERT = IDENTY + "video_insert"
        /** 视频播放 视频交插*/ const val AD_VIDEO_BACK_INSERT = IDENTY + "video_backinsert"
        /** 视频播放 播报视频落幕视频*/ const val AD_VIDEO_WEATHERVIDEO = IDENTY + "video_weathervideo"
        /** 视频播放 种地视频*/ const val AD_VIDEO_FARMINGVIDEO = IDENTY + "video_farmingvideo"
        /** 视频播放 美剧大图*/ const val AD_VIDEO_AD5 = IDENTY + "video_AD5"
        /** 钓鱼 天气大图*/ const val AD_WEATHER_FISH = IDENTY + "fish_weather"
        /** 钓鱼 天气大图下面广告*/ const val AD_WEATHER_FISH_SPACE = IDENTY + "fish_fishspace"
        /** 天气冷启动广告*/ const val AD_START_COLD_2 = IDENTY + "start_cold_2"
        /** 天气热启动启动广告*/ const val AD_START_HOT_2 = IDENTY + "start_hot_2"
        /** 种地预览广告*/ const val AD_WEATHER_FISHINFO_AD1 = IDENTY + "fish_fishinfo_AD1"
        /** 一点资讯*/ const val AD_YIDIANNEWS_AD1 = IDENTY + "yidiannews_AD1"
        /** 一点资讯*/ const val AD_YIDIANNEWS_AD2 = IDENTY + "yidiannews_AD2"
        /** 实时24小时*/ const val AD_EDWEATHER_24H = IDENTY + "edweather_24H"
        /** 实时24小时空气质量*/ const val AD_EDWEATHER_24H_AIR = IDENTY + "edweather_24H_air"
        /** 实时24小时 3方文字链接*/ const val AD_TEXTCHAIN_EDWEATHER_24H = IDENTY + "edweather_24H_txtlink"
        /** 实时24小时空气质量 3方文字链接*/ const val AD_TEXTCHAIN_EDWEATHER_AIR = IDENTY + "edweather_24Hair_txtlink"
        /** 实时天气 详情预览广告*/ const val AD_EDWEATHER_INFO = IDENTY + "edweather_info"
        /** 实时天气 生活指数*/ const val AD_EDWEATHER_LIFECARD = IDENTY + "edweather_lifecard"
        /** 实时天气 悬浮广告窗*/ const val AD_WEATHER_LIFE_CARD = IDENTY + "weather_life_card"
        /** 实时天气 三方文字链广告*/ const val AD_WEATHER_LIFE_TXTLINK = IDENTY + "weather_life_txtlink"
        /** 实时天气 nottif*/ const val AD_VOICE_PLAY_DETAIL = IDENTY + "weather_voice"
        /** 实时天气 回退广告*/ const val AD_EDWEATHER_BACKINSERT = IDENTY + "edweather_backinsert"
        /** 实时天气 banner*/ const val AD_EDWEATHER_BANNER = IDENTY + "edweather_banner"
        /** 实时天气 轮播图*/ const val AD_EDWEATHER_ICON = IDENTY + "edweather_icon"
        /** 实时天气 轮播图视频*/ const val AD_EDWEATHER_ICON_VIDEO = IDENTY + "edweather_icon_video"
        /** 实时天气 交插*/ const val AD_EDWEATHER_INFO_INSERT = IDENTY + "edweather_info_insert"
        /** 实时天气 交插*/
        const val AD_EDWEATHER_INSERT = IDENTY + "edweather_insert"

        /**首页风吹麦浪 首页 背后广告*/ const val AD_WEATHER_HOME2 = IDENTY + "weather_home2"

    }
}
