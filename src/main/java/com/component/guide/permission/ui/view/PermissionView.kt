/*
 * Wraps a guide drawable together with an optional layout. When mLayoutId is 0 the drawable is
 * used as is and no view is built. Otherwise SubView inflates that layout and sets the drawable as
 * the background of its app_root container. It also fills app_logo and app_name with the app's
 * icon and name from RomUtils.
 */
package com.component.guide.permission.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.component.guide.permission.utils.RomUtils
import com.cyberia.sky.R

import androidx.annotation.Nullable

class PermissionView(override var rawId: Int, mLayoutId: Int) : IPermissionWrapperView {
    var mLayoutId: Int

    @Nullable
    override fun getWrapperView(@Nullable context: Context?): View? {
        // Returns null in exactly the cases where isUseRawResource is true, because both test
        // mLayoutId == 0; each call with a layout builds a fresh SubView.
        return if (mLayoutId == 0) null else SubView(context)
    }

    override val isUseRawResource: Boolean
        get() = mLayoutId == 0

    inner class SubView(@Nullable context: Context?) : LinearLayout(context) {
        init {
            init(context)
        }

        private fun init(context: Context?) {
            // Inflating with this as the parent and attachToRoot true places the layout's views
            // inside the SubView itself.
            val inflate = LayoutInflater.from(context).inflate(mLayoutId, this, true)
            // 找到其中需要绘制的区域
            val appBg = inflate.findViewById<RelativeLayout>(R.id.app_root)
            // Each target view is optional, so a layout that lacks one of these ids simply skips
            // that step.
            if (appBg != null) {
                appBg.setBackgroundResource(rawId)
            }
            val imageView = inflate.findViewById<ImageView>(R.id.app_logo)
            if (imageView != null) {
                // context is asserted non-null here and again for app_name, so a null context
                // throws once either view is present in the layout.
                imageView.setImageDrawable(RomUtils.instance.getAppIcon(context!!))
            }
            val name = inflate.findViewById<TextView>(R.id.app_name)
            if (name != null) {
                name.setText(RomUtils.instance.getAppName(context!!))
            }
        }
    }

    init {
        this.mLayoutId = mLayoutId
    }
}
