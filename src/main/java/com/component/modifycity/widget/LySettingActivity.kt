package com.component.modifycity.widget

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyberia.sky.R

/** The "mine" page (route /setting/main, the home page's mine button): the setting tab on its own. */
@Route(path = "/setting/main")
class LySettingActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_setting)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.setting_container, LySettingTabFragment())
                .commit()
        }
    }
}
