package unnamed

/**
 * Description： 天气信息快照的数据类
 */
class WeatherSnapshot(
    //地区code
    var areaCode: String,
    var isNight: Boolean,

    //天气图标
    var skycon: String,
    //最低温
    var minTemper: Int,
    //最高温
    var maxTemper: Int,
    //风向
    var windDirection: String,
    //风力
    var windLevel: String,
    //aqi
    var aqi: String,

    //当前天气
    var currentSkycon: String,
    //当前温度
    var currentTemper: Int,

    var isLocationCity: Boolean
)
