/*
 * Subclasses BasePermission for Vivo, passing the context and source string straight through to
 * the base constructor.
 */
package com.component.guide.permission.execute.vivo

import android.content.Context

import com.component.guide.permission.base.BasePermission

class VivoPermissionExecute(
    context: Context,
    source: String,
) : BasePermission(context, source) {

    override fun getVersion() {
        TODO("Not yet implemented")
    }
}
