/*
 * Mutable holder passed to WeatherAnimService.updateBackground. @JvmField makes each property a
 * public Java field with no getter or setter.
 */
package com.zalrilor.weatheranim.bean

/**
 * @Explain: 暂停动画状态更新实体
 */
class UpdateBgEntity {
    @JvmField
    var isCache = false
    @JvmField
    var isPause = false
    @JvmField
    var animStatus = 0
    @JvmField
    var areaCode = ""
    @JvmField
    var skycon = ""
    @JvmField
    var isNight = false

    override fun toString(): String {
        return "UpdateBgEntity(isCache=$isCache, isPause=$isPause, animStatus=$animStatus, areaCode='$areaCode', skycon='$skycon', isNight=$isNight)"
    }

}
