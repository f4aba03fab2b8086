/*
 * Row model with no data, reporting list view type 4.
 */
package com.component.modifycity.bean

import com.comm.common_res.entity.TsCommItemBean

class LyWeatherListItemBean : TsCommItemBean() {

    override fun getViewType(): Int {
        return 4
    }
}
