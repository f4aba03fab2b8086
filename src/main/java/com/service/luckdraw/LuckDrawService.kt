/*
 * Declares what the rest of the app may call on the lucky-draw module as an ARouter IProvider:
 * playing its video, passing JS callbacks to its pages, checking whether an id is enabled and
 * getting its fragment class.
 */
package com.service.luckdraw

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/** The lucky-draw module seen from the rest of the app. */
interface LuckDrawService : IProvider {
    fun playVideo(activity: ComponentActivity?, pagePosition: String?)
    fun isVideoReady(): Boolean
    fun jsCallback(activity: ComponentActivity, callbackMethod: String?, callbackParams: String?)
    fun isEnabled(id: String?): Boolean
    fun getFragmentClass(context: Context): Class<Fragment>
}
