/*
 * Adds no entries, so the map passes through unchanged and the table holds no Huawei views.
 */
package com.component.guide.permission.ui.view.huawei

import com.component.guide.permission.ui.view.IPermissionWrapperView

import androidx.annotation.Nullable

object HuaweiGenerator {
    fun generateAdapterView(@Nullable mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {
        // 生成华为手机View的地方
    }
}
