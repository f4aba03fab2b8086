/*
 * Voice detail contract: callers open the detail view or show it as a dialog for an area code and
 * speech text. They can query its content and whether it is showing. They also pass in the
 * background and cold-start state and a date.
 */
package com.service.voiceplay

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import java.util.Date

interface VoicePlayDetailService : IProvider{
    fun onVoiceBackgroundChanged(isBackground: Boolean)
    fun onVoiceColdStart(isColdStart: Boolean)
    fun openVoiceDetail(context: Context)
    fun showVoiceDetailDialog(context: Context, areaCode: String, speechContent: String)
    /**
     * The return type is nullable, so callers must handle an area code with no content.
     */
    fun getVoiceDetailContent(areaCode: String): String?
    fun isVoiceDetailShowing(): Boolean

    fun showVoiceSpeech(areaCode: String,speechContent: String)
    fun setVoiceDetailDate(date: Date)

    fun playDetailVoice(currentActivity: Activity?, areaCode: String)
}
