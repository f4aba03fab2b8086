/*
 * Holds preference key strings as compile-time constants. Weather switches sit in the nested
 * WeatherSettingKeys companion, and general keys sit in the outer companion. The key values mix
 * naming styles, so each key must be used exactly as spelled.
 */
package unnamed

interface SettingsKeys {

    interface WeatherSettingKeys {

        companion object {
            // 天气开关
            const val weatherSwitch = "WeatherSwitch"
            // 灾害预警开关
            const val warnWeatherSwitch = "warnWeatherSwitch"
            // 空气质量开关
            const val airQualitySwitch = "airQualitySwitch"
            // 通知栏是否展示
            const val statusNotifySwitchKey = "statusNotifySwitchKey"
        }
    }

    companion object {
        // 显示定位信息
        const val showLocation = "show_location"
        //"设置"红点
        const val settingRedKey = "setting_red_key"
    }
}
