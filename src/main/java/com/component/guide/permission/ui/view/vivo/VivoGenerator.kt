/*
 * Provides a generator whose method leaves the passed map completely unchanged.
 */
package com.component.guide.permission.ui.view.vivo

import com.component.guide.permission.ui.view.IPermissionWrapperView

object VivoGenerator {
    fun generateAdapterView(mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>?) {}
}
