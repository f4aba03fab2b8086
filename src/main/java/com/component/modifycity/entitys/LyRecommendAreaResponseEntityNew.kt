/*
 * Holds a tag text, its URL and a list of recommended hot cities.
 */
package com.component.modifycity.entitys

/**
 * 描述：最新一版数据bean
 */
class LyRecommendAreaResponseEntityNew {
    /**
     * 内容
     */
    var tag: String? = null
    var tagUrl: String? = null

    /**
     * 热门城市数据
     */
    var recommendCityList: List<LyAreaEntity>? = null
}
