/*
 * Describes one guide image entry: either the drawable rawId is shown as is, or getWrapperView
 * builds a view around it for the current context.
 */
package com.component.guide.permission.ui.view

import android.content.Context
import android.view.View

import androidx.annotation.DrawableRes

import java.io.Serializable

import androidx.annotation.Nullable

interface IPermissionWrapperView : Serializable {

    /**
     * 是否使用原始资源
     */
    val isUseRawResource: Boolean

    /**
     * 原始资源
     */
    @get:DrawableRes
    val rawId: Int

    /**
     * 根据不同ROM生成不同的包装View
     *
     * @param context Context
     */
    @Nullable
    fun getWrapperView(@Nullable context: Context?): View?
}
