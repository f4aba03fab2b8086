/*
 * Quick-add module with its name, icon URL, city list and item type.
 */
package com.component.modifycity.entitys

data class LyQuickAddCityBean(
    val moduleName: String,
    val moduleIconUrl: String,
    var cityList: MutableList<LyAreaEntity>?,
    var itemType: Int = 0,
)
