package com.component.modifycity.entitys

/**
 * @description 描述：推荐地区数据bean
 */
class LyRecommendAreaResponseEntity {
    /**
     * 国热门内
     */
    var internal: List<LyAreaEntity>? = null

    /**
     * 海外热门
     */
    var foreign: List<LyAreaEntity>? = null

    /**
     * 自然风光/人文胜景/场景
     */
    var scenic: List<LyAreaEntity>? = null
}
