/*
 * Home-feed item with view type -1, added last when news is off.
 */
package com.dallelor.weather.main.fragment.mvvm.vm

import com.comm.common_res.entity.TsCommItemBean

class CommonAddItemNotifyBean : TsCommItemBean() {
    override fun getViewType(): Int {
        return -1
    }
}
