/*
 * Decides whether to return a voice guide popup by keeping a show counter and last-show time in
 * PrefsStore and comparing them with a cap and an interval from ConfigHelper. When no popup is
 * due, it falls back to checkVoiceTips. That method either hides the tip icon or, after 10
 * seconds, clears the tip flag, stores a timestamp and posts a TsHomeGuideEvent on EventBus. A
 * single lazily created instance is reached through getSharedInstance.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import com.comm.common_res.entity.event.TsHomeGuideEvent
import com.dallelor.main.app.LyMainApp
import com.dallelor.weather.main.view.LyVoiceGuidePopup

import org.simple.eventbus.EventBus

/**
 * 语音读天气的引导弹窗管理类
 */
class VoiceGuideManager private constructor() {

    /**
     * Returns null without reading or writing preferences when either view is null.
     */
    fun showVoiceGuide(@Nullable anchorView: View?, @Nullable imageVoiceTips: ImageView?): LyVoiceGuidePopup? {

        if (anchorView == null || imageVoiceTips == null) {
            return null
        }

        PrefsStore.getInstance().getInt("home_voice_new_guide_tips", -1)
        val maxCount: Int = ConfigHelper.getApgdt2()
        val intervalTime: Int = ConfigHelper.getApgt2()
        // A cap of zero or less turns the popup off entirely and goes straight to the tip check.
        if (maxCount <= 0) {
            checkVoiceTips(imageVoiceTips)
            return null
        }

        var curCount: Int = PrefsStore.getInstance().getInt("HOME_VOICE_GUIDE_TOTAL_SHOW_TIMES", 0)
        val lastShowTime = PrefsStore.getInstance().getLong("HOME_VOICE_GUIDE_SHOW_TIME", 0)

        // The stored time is 0 before any show. Example: with a cap of 3, a count of 1 and the
        // interval passed, the count becomes 2 and a popup is returned; with a count of 3, the tip
        // check runs instead.
        val shouldShowAdByTime: Boolean = TimeUtils.isIntervalPassed(System.currentTimeMillis(), lastShowTime, intervalTime)
        if (curCount < maxCount && shouldShowAdByTime) {
            // The count and time are saved before the popup is built, so a show is recorded even
            // if the caller never displays it.
            curCount++
            PrefsStore.getInstance().putInt("HOME_VOICE_GUIDE_TOTAL_SHOW_TIMES", curCount)
            PrefsStore.getInstance().putLong("HOME_VOICE_GUIDE_SHOW_TIME", System.currentTimeMillis())
            return createVoiceGuidePopup(anchorView)
        } else {
            checkVoiceTips(imageVoiceTips)
        }
        return null
    }

    fun checkVoiceTips(@Nullable imageVoiceTips: ImageView?) {
        val isNeedGuideAnim = PrefsStore.getInstance().getBoolean("home_voice_tips_is_show_key", false)
        // When the flag is true, the icon is left visible and markVoiceTipsShown runs 10000 ms
        // later through LyMainApp.postDelayed; otherwise the icon is hidden at once.
        if (isNeedGuideAnim) {
            LyMainApp.postDelayed({ markVoiceTipsShown() }, 10000)
        } else {
            imageVoiceTips?.visibility = View.GONE
        }
    }

    /**
     * 标记语音提示已显示
     */
    private fun markVoiceTipsShown() {
        // Clearing the flag makes later checkVoiceTips calls hide the icon immediately.
        PrefsStore.getInstance().putBoolean("home_voice_tips_is_show_key", false)
        PrefsStore.getInstance().putLong("home_voice_tips_last_time_key", System.currentTimeMillis())
        EventBus.getDefault().post(TsHomeGuideEvent(true))
    }

    @NonNull
    private fun createVoiceGuidePopup(voiceContainer: View): LyVoiceGuidePopup {
        val context = voiceContainer.context
        val guidePopup = LyVoiceGuidePopup(context)
        return guidePopup
    }

    companion object {
        @Nullable
        private var instance: VoiceGuideManager? = null

        /**
         * Synchronized on the companion, so concurrent first calls create one instance, and the !!
         * holds because ensureInstance assigns before returning.
         */
        @Synchronized
        @NonNull
        fun getSharedInstance(): VoiceGuideManager {
            return ensureInstance()!!
        }

        @Nullable
        private fun ensureInstance(): VoiceGuideManager? {
            if (instance == null) {
                instance = VoiceGuideManager()
            }
            return instance
        }
    }

}
