/*
 * Registers Oppo guide drawables in the shared table, each keyed by its own drawable id. Every
 * entry except quick_freezing_va_three uses layout id 0 and is shown as a raw image.
 * quick_freezing_va_three uses view_appname_left_top, so it is wrapped by an inflated view showing
 * the app icon and name. A null map means nothing is added.
 */
package com.component.guide.permission.ui.view.oppo

import com.component.guide.permission.ui.view.IPermissionWrapperView
import com.component.guide.permission.ui.view.PermissionView
import com.cyberia.sky.R

import androidx.annotation.Nullable

object OppoGenerator {
    /**
     * These run after the Huawei and Honor generators, so an id also used there would be
     * overwritten by the entry put here.
     */
    fun generateAdapterView(@Nullable mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {
        //oppo 快速冻结 app图标
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_quick_freezing_va_one,
                PermissionView(R.mipmap.oppo_guide_quick_freezing_va_one, 0))
        //oppo 快速冻结 app图标
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_quick_freezing_va_two,
                PermissionView(R.mipmap.oppo_guide_quick_freezing_va_two, 0))
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_self_va_default, PermissionView(R.mipmap.oppo_guide_self_va_default, 0))
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_toast_va_default, PermissionView(R.mipmap.oppo_guide_toast_va_default, 0))
        //oppo
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_power_vc_two, PermissionView(R.mipmap.oppo_guide_power_vc_two, 0))
        //oppo
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_self_vc_one, PermissionView(R.mipmap.oppo_guide_self_vc_one, 0))
        //oppo
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_self_vc_two, PermissionView(R.mipmap.oppo_guide_self_vc_two, 0))
        //oppo
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_toast_vc_default, PermissionView(R.mipmap.oppo_guide_toast_vc_default, 0))
        // This is the only Oppo entry with a layout: SubView sets this drawable as the app_root
        // background of view_appname_left_top and fills in app_logo and app_name.
        mWrapperViewHashMap?.put(R.mipmap.oppo_guide_quick_freezing_va_three,
                PermissionView(R.mipmap.oppo_guide_quick_freezing_va_three, R.layout.view_appname_left_top))
    }
}
