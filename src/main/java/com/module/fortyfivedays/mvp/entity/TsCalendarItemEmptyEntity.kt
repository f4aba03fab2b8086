package com.module.fortyfivedays.mvp.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An empty cell of the 45-day calendar (before the first day of a week row): item type 0. */
class TsCalendarItemEmptyEntity : MultiItemEntity {
    override fun getItemType(): Int = 0
}
