/*
 * Base activity that adds shared setup around the lifecycle. Before super.onCreate it handles
 * orientation and runs injection; it also sets slide transitions on entry and exit. It styles the
 * status bar after each layout is set, and calls share-helper and toast hooks on resume, pause and
 * destroy. Subclasses change the bar's look by overriding setStatusBar.
 */
package com.comm.common_sdk.base.activity

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import unnamed.ServiceLocator
import com.comm.common_sdk.statusbar.NewStatusBarUtil
import com.comm.common_sdk.statusbar.StatusBarUtil
import com.comm.common_sdk.helper.TsShareHelper
import com.comm.common_sdk.utils.SystemUtil
import com.zalrilor.libary.utils.TsToastUtils
import com.cyberia.sky.R

/**
 * 基础 通用业务 抽象类
 */
abstract class BaseBusinessActivity : AppCompatActivity() {

    open fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        // isUseFullScreenMode is a non-open getter returning false, so this call always passes
        // false.
        NewStatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode)
    }

    /**
     * Only the layout-resource overload is overridden, so setContentView(View) does not call
     * setStatusBar. An inflation exception is printed and swallowed, and the bar is still styled.
     */
    override fun setContentView(layoutResID: Int) {
        try {
            super.setContentView(layoutResID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStatusBar()
    }

    public override fun onResume() {
        super.onResume()
        TsShareHelper.onResume(this)
    }

    public override fun onPause() {
        super.onPause()
        TsShareHelper.onPause(this)
    }

    /**
     * 是否启用全屏模式
     */
    val isUseFullScreenMode: Boolean
        get() = false

    override fun finish() {
        super.finish()
        // Applied after super.finish() so this slide replaces the default exit animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 26 exactly, and ahead of both injection and super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && SystemUtil.isTranslucentOrFloating(this)) {
            SystemUtil.fixOrientation(this)
        }
        ServiceLocator.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.common_activity_slide_in_right, R.anim.common_activity_slide_out_left)
    }

    public override fun onDestroy() {
        super.onDestroy()
        TsToastUtils.reset()
    }
}
