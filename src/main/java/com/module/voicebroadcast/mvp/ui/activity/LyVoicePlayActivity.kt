/*
 * Entry screen that inflates its layout through view binding and passes itself to the binding, so
 * the layout can call onButtonClick, which opens the detail activity.
 */
package com.module.voicebroadcast.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import com.comm.common_sdk.base.activity.TsBaseBusinessActivity
import com.module.voicebroadcast.databinding.LyActivityVoiceMainBinding

class LyVoicePlayActivity : TsBaseBusinessActivity() {

    fun onButtonClick() {
        startActivity(Intent(this, LyVoicePlayDetailActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LyActivityVoiceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setVoicePlayActivity(this)
    }
}
