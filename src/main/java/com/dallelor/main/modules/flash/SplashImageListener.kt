/*
 * Acts as a Glide listener for the hot splash image: once the image is ready it makes ivSplashBg
 * visible. Both callbacks return false, so Glide still does its own handling, putting the drawable
 * into the target or showing the error image.
 */
package com.dallelor.main.modules.flash

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SplashImageListener(activity: LyFlashHotActivity) :
    RequestListener<Drawable?> {
    private val activity: LyFlashHotActivity

    init {
        this.activity = activity
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        //图片加载失败回调
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        //图片加载成功回调
        if (activity.binding.ivSplashBg != null) {
            activity.binding.ivSplashBg.visibility = View.VISIBLE
        }
        return false
    }
}
