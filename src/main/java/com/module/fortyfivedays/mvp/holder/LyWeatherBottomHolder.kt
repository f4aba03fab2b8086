/*
 * Wraps the calendar item binding as a holder for bottom-section items; the binding is kept in a
 * field, and binding a bean changes no views.
 */
package com.module.fortyfivedays.mvp.holder

import com.comm.common_res.holder.TsCommItemHolder
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderBottomBean

class LyWeatherBottomHolder(itemRainBinding: LyFortyfiveHolderItemCalendarBinding) :
    TsCommItemHolder<TsWeatherHolderBottomBean>(itemRainBinding.root) {
    private val bindingView = itemRainBinding



    override fun bindData(beanTs: TsWeatherHolderBottomBean?, payloads: List<*>?) {
    }
}
