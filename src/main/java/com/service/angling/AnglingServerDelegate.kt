/*
 * Defines an ARouter provider contract for opening an angling site by name and building card or
 * full views from site data.
 */
package com.service.angling

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.angling.bean.AnglingSiteItemBean

interface AnglingServerDelegate : IProvider {
    fun openSiteByName(context: Context?, name: String)
    fun createSiteCardView(context: Context, data: AnglingSiteItemBean): ViewGroup?
    fun createSiteView(context: Context, data: AnglingSiteItemBean?): ViewGroup?
}
