/*
 * Fills a map supplied by the caller with permission views for a fixed set of guide images. Each
 * entry is keyed by the image's mipmap resource id, and the PermissionView stored under that key
 * gets the same id, with 0 as its second argument.
 */
package com.component.guide.permission.ui.view.xiaomi

import com.component.guide.permission.ui.view.IPermissionWrapperView
import com.component.guide.permission.ui.view.PermissionView
import com.cyberia.sky.R

object XiaomiGenerator {
    /**
     * A null map turns every put into a no-op. An existing map keeps its other entries, but any of
     * these nine keys already present is overwritten.
     */
    fun generateAdapterView(mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_autoboot_default,
            PermissionView(R.mipmap.xm_guide_autoboot_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_backshow_default,
            PermissionView(R.mipmap.xm_guide_backshow_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_lockscreen_default,
            PermissionView(R.mipmap.xm_guide_lockscreen_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_power_default,
            PermissionView(R.mipmap.xm_guide_power_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_toast_default,
            PermissionView(R.mipmap.xm_guide_toast_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_permission_default,
            PermissionView(R.mipmap.xm_permission_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_notify_one_default,
            PermissionView(R.mipmap.xm_guide_notify_one_default, 0)
        )
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_notify_two_default,
            PermissionView(R.mipmap.xm_guide_notify_two_default, 0)
        )
        // This is the last of nine entries; a new image gets a view only if it has its own put
        // here.
        mWrapperViewHashMap?.put(
            R.mipmap.xm_guide_other_default,
            PermissionView(R.mipmap.xm_guide_other_default, 0)
        )
    }
}
