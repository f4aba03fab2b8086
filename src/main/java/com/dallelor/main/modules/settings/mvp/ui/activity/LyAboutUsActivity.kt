/*
 * Shows the app's label, taken from its application info, and its version name; the version is
 * empty when none is found.
 */
package com.dallelor.main.modules.settings.mvp.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyberia.sky.R
import unnamed.DeviceInfoUtils

/** 关于我们 (route /main/aboutUs, from the mine page): the app's name and version. */
@Route(path = "/main/aboutUs")
class LyAboutUsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_about_us)
        // Both lookups use !!, so the layout must contain these two ids or onCreate throws.
        findViewById<TextView>(R.id.about_app_name)!!.text = applicationInfo.loadLabel(packageManager)
        findViewById<TextView>(R.id.about_app_version)!!.text = "版本 ${DeviceInfoUtils.getVersionName() ?: ""}"
    }
}
