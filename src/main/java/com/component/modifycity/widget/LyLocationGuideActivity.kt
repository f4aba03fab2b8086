package com.component.modifycity.widget

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.mvvm.activity.TsBaseBusinessActivity
import com.component.modifycity.databinding.LyActivityLocationGuideBinding
import com.component.modifycity.helper.LyLocationDialogHelper

/**
 * 定位引导页: a blank page holding the IP location guide dialog; it closes with the dialog.
 */
@Route(path = "/editModule/locationGuideActivity")
class LyLocationGuideActivity : TsBaseBusinessActivity<LyActivityLocationGuideBinding>() {
    override fun initView() {
        LyLocationDialogHelper.showLocationGuideDialog(this, "定位引导页").setOnDismissListener { finish() }
    }
}
