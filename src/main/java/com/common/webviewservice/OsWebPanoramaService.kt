/*
 * Declares panorama screen entry points as an ARouter IProvider. Each takes a non-null
 * ComponentActivity. createPanoramaView must return a non-null View.
 */
package com.common.webviewservice

import android.view.View
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ExitAdListener

interface OsWebPanoramaService: IProvider {
    fun openPanorama(activity: ComponentActivity, lastPageId: String?)
    fun showPanoramaWithPanoramaView(activity: ComponentActivity, lastPageId: String?, callback: ExitAdListener)

    fun createPanoramaView(activity: ComponentActivity, source: String?, lastPageId: String?): View
}
