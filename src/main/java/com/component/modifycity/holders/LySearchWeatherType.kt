/*
 * Holds the integer view types 1 to 6 for the city search list rows; each row kind needs its own
 * distinct value so the list can tell rows apart.
 */
package com.component.modifycity.holders

interface LySearchWeatherType {
    companion object {
        /**
         * 我的城市类型
         */
        const val TYPE_MY_CITY = 1

        /**
         * 添加城市
         */
        const val TYPE_ADD_CITY = 2

        /**
         * 周边推荐
         */
        const val TYPE_NEARBY_CITY = 3

        /**
         * 天气列表
         */
        const val TYPE_WEATHER_LIST = 4

        /**
         * 定位
         */
        const val TYPE_LOCATION = 5

        /**
         * 热门城市
         */
        const val TYPE_HOT_CITY = 6
    }
}
