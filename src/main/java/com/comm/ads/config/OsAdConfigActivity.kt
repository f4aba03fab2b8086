/*
 * Shows the main layout and, on each creation, installs a new AdHttpConfig builder carrying the
 * fixed base URL.
 */
package com.comm.ads.config

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R
import unnamed.AdHttpConfig

class OsAdConfigActivity : AppCompatActivity() {

    companion object {
        const val URL = "http://api.forecast.example/api/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.os_activity_main)

        // 初始化时设置默认 URL
        val builder = AdHttpConfig.Builder()
        builder.baseUrl = URL
        // Replaces the shared builder outright, so any settings made on an earlier builder are
        // dropped.
        AdHttpConfig.getInstance().builder = builder
    }
}
