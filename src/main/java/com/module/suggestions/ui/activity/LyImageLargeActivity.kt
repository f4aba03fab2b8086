/*
 * Shows one image full screen from a URL. The companion's `startActivity` puts the URL into an
 * Intent under the current extra key, and `initData` reads it back under the same key, loads it
 * into the image view, and closes the screen on a tap. `setupActivityComponent` only logs, so no
 * presenter is injected.
 */
package com.module.suggestions.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.TsBaseBusinessPresenterActivity
import com.cyberia.sky.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import unnamed.ImageLoader
import unnamed.Logger
import unnamed.StatusBarUtils

class LyImageLargeActivity : TsBaseBusinessPresenterActivity<IPresenter>() {

    companion object {
        /**
         * The key is mutable and shared by the writer and the reader. If `setExtraUrl` changes it
         * after a launch but before `initData`, the lookup misses and no image is loaded.
         */
        private var EXTRA_URL = "extra_url"

        fun getExtraUrl(): String {
            return EXTRA_URL
        }
        fun setExtraUrl(extra: String) {
            EXTRA_URL = extra
        }
        fun startActivity(context: Context, url: String){
            val intent = Intent(context,LyImageLargeActivity::class.java)
            intent.putExtra(getExtraUrl(),url)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.ly_activity_feedback_image_large
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = this.intent
        if (intent !=null) {
            val url = intent.getStringExtra(getExtraUrl())
            // With no URL extra, nothing loads, but tapping the empty view still closes the
            // screen.
            if (url != null) {
                val icon = findViewById<ImageView>(R.id.image_large_icon)
                ImageLoader.loadImage(this, icon,url)
            }
        }
        findViewById<ImageView>(R.id.image_large_icon)!!.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
    }

    override fun setStatusBar() {
        StatusBarUtils.setStatusBarTransparent(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        Logger.info("ImageLargeActivity","setupActivityComponent")
    }
}
