/*
 * Registers Honor guide drawables in the shared table, with each entry keyed by the same drawable
 * id it wraps. Most entries pass layout id 0, so they are shown as the raw image. The last three,
 * switch_appname_default, switch_appname_open and right_appname_default, use view_appname_default.
 * For those, the image becomes the background of an inflated view that carries the app's icon and
 * name. A null map turns every put into a no-op.
 */
package com.component.guide.permission.ui.view.honor

import com.component.guide.permission.ui.view.IPermissionWrapperView
import com.component.guide.permission.ui.view.PermissionView
import com.cyberia.sky.R

import androidx.annotation.Nullable

object HonorGenerator {
    /**
     * Each put uses the drawable id as both key and rawId, so
     * getViewByResId(R.mipmap.honor_guide_autoboot_three) returns an entry whose image is that
     * same drawable.
     */
    fun generateAdapterView(@Nullable mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {
        // Layout id 0 means isUseRawResource is true and getWrapperView returns null for this
        // entry.
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_autoboot_three,
                PermissionView(R.mipmap.honor_guide_autoboot_three,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_autoboot_one_default,
                PermissionView(R.mipmap.honor_guide_autoboot_one_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_power_one_default,
                PermissionView(R.mipmap.honor_guide_power_one_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_power_two_default,
                PermissionView(R.mipmap.honor_guide_power_two_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_toast_one_default,
                PermissionView(R.mipmap.honor_guide_toast_one_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_permission_default,
                PermissionView(R.mipmap.honor_guide_permission_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_background_one_default, PermissionView(R.mipmap.honor_guide_background_one_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_switch_ok_default,
                PermissionView(R.mipmap.honor_guide_switch_ok_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_h_default,
                PermissionView(R.mipmap.honor_guide_notify_h_default,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_v_default,
                PermissionView(R.mipmap.honor_guide_notify_v_default,0))
        // The emui4 entries are keyed the same way. Honor runs after Huawei but before Oppo, Vivo
        // and Xiaomi, so a later generator using the same id would replace these entries.
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_emui4_one,
                PermissionView(R.mipmap.honor_guide_notify_emui4_one,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_emui4_one_two,
                PermissionView(R.mipmap.honor_guide_notify_emui4_one_two,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_power_emui4_one,
                PermissionView(R.mipmap.honor_guide_power_emui4_one,0))
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_power_emui4_two,
                PermissionView(R.mipmap.honor_guide_power_emui4_two,0))
        //荣耀 mate30
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_mate30_one,
                PermissionView(R.mipmap.honor_guide_notify_mate30_one,0))
        //荣耀 mate30
        mWrapperViewHashMap?.put(R.mipmap.honor_guide_notify_mate30_two,
                PermissionView(R.mipmap.honor_guide_notify_mate30_two,0))

        //荣耀 appname
        mWrapperViewHashMap?.put(R.mipmap.switch_appname_default,
                PermissionView(R.mipmap.switch_appname_default, R.layout.view_appname_default))
        //荣耀 appname
        mWrapperViewHashMap?.put(R.mipmap.switch_appname_open,
                PermissionView(R.mipmap.switch_appname_open, R.layout.view_appname_default))
        //荣耀 appname
        mWrapperViewHashMap?.put(R.mipmap.right_appname_default,
                PermissionView(R.mipmap.right_appname_default, R.layout.view_appname_default))
    }
}
