/*
 * One calendar cell's date, weather icon value and weather text, with a mutable, nullable
 * selection flag that starts false.
 */
package com.module.fortyfivedays.mvp.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FxCalendarItemEntity (val date:String,
                                 val weatherIcon:Int,
                                 val weather:String,
                                 var isSelected : Boolean? = false) : MultiItemEntity {
    /**
     * Every instance reports multi-item type 1.
     */
    override fun getItemType(): Int {
        return 1
    }
}
