package com.component.guide.permission.ui.view.huawei

import com.component.guide.permission.ui.view.IPermissionWrapperView

import unnamed.Nullable2

object HuaweiGenerator {
    /**
     * Puts nothing into the map, so no key comes from here.
     */
    fun generateAdapterView(@Nullable2 mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {
        // 生成华为手机View的地方
    }
}
