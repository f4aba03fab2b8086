/*
 * Serializable holder for a market entry's icon, name, target page and package name; four fields
 * are JvmField for direct Java access.
 */
package com.component.modifycity.entitys

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import java.io.Serializable

import kotlin.jvm.JvmField

class LyMarketItemBean : Serializable {

    @JvmField
    var iconDrawable: Drawable? = null

    @JvmField
    var name: String? = null

    @JvmField
    var turnPage: String? = null

    @JvmField
    var packageName: String? = null

    var imageIcon: Bitmap? = null
}
