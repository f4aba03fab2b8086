/*
 * Persists the auto-play settings (mode, play time, repeat list, repeat switch, tips-dialog flag)
 * in MmkvStore under fixed keys, behind a lazily created single instance. Each setter writes to
 * the store. Most getters read the store on every call, but getAutoPlay reads it once and then
 * keeps the value in memory, so the mode should be changed only through setAutoPlay.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.module.voicebroadcast.mvp.ui.vm.Checked

class AutoPlaySettings {
    companion object {
        private var  instance: AutoPlaySettings? = null

        /**
         * 获取AutoPlaySettings单例对象
         * @return AutoPlaySettings单例对象
         */
        @Synchronized
        fun getSharedInstance(): AutoPlaySettings{
            // getOrCreateInstance creates the instance when it is null and never returns null, so
            // the !! cannot throw; creation is locked only when reached through this method.
            return getOrCreateInstance()!!
        }

        fun getOrCreateInstance(): AutoPlaySettings? {
            if (instance == null){
                instance = AutoPlaySettings()
            }
            return instance
        }

    }

    /**
     * Subclassing TypeToken keeps the generic List<TimeEntity> type at runtime, so getRepeatList
     * can parse the JSON into TimeEntity elements.
     */
    internal class RepeatListTypeToken : TypeToken<List<TimeEntity>>() {
    }

    private var autoPlay: Checked? = null
    private var time: String? = null
    private var repeatList: List<TimeEntity>? = null

    fun getAutoPlay(): Checked? {
        // Read once and then cached: a stored 1 maps to EveryDay and 2 to EveryTime, while 0 (the
        // default when unset) or any other number maps to NotUse.
        if (autoPlay == null){
            val value = MmkvStore.getInstance().getInt(
                "KEY_AUTO_PLAY_SETTING",
                0
            )
            autoPlay = when (value) {
                1 -> Checked.EveryDay
                2 -> Checked.EveryTime
                else -> Checked.NotUse
            }
        }
        return autoPlay
    }

    fun getTime(): String? {
        // Reads the store on each call and falls back to "8:00" when the key is absent; the time
        // field that setTime assigns is not consulted.
        return MmkvStore.getInstance()
            .getString("KEY_TIME_PLAY_SETTING", "8:00")
    }

    fun getRepeatList(): List<TimeEntity>? {
        val repeat =
            MmkvStore.getInstance()
                .getString("KEY_TIME_REPEAT_SETTING", "")
        var result: List<TimeEntity>? = null
        // Any parse exception is printed and swallowed, so callers get null instead of an error.
        try {
            result = JsonUtils.fromJsonType<List<TimeEntity>>(
                repeat, RepeatListTypeToken().type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    val isRepeatSwitchOn: Boolean
        get() = MmkvStore.getInstance()
            .getBoolean("KEY_TIME_REPEAT_SWITCH", false)

    //提示框
    val isTipsDialogShown: Boolean
        get() = MmkvStore.getInstance()
            .getBoolean("KEY_TIME_SHOW_TIPS_DIALOG", false)

    /**
     * Only the time and the repeat list are blanked; the mode, repeat switch and tips flag keep
     * their values.
     */
    fun clearTimeSettings() {
        MmkvStore.getInstance()
            .putString("KEY_TIME_PLAY_SETTING", "")
        MmkvStore.getInstance()
            .putString("KEY_TIME_REPEAT_SETTING", "")
    }

    fun setAutoPlay(autoPlay: Checked) {
        this.autoPlay = autoPlay
        // For the mode to read back correctly through getAutoPlay, the active modes' values must
        // be 1 and 2; any other value reads back as NotUse.
        MmkvStore.getInstance().putInt(
            "KEY_AUTO_PLAY_SETTING",
            autoPlay.value
        )
    }

    fun setTime(time: String) {
        this.time = time
        MmkvStore.getInstance()
            .putString("KEY_TIME_PLAY_SETTING", time)
    }

    fun setRepeatList(repeatList: List<TimeEntity>) {
        this.repeatList = repeatList
        // Stored as a JSON string so that getRepeatList can decode it with RepeatListTypeToken.
        MmkvStore.getInstance().putString(
            "KEY_TIME_REPEAT_SETTING",
            JsonUtils.toJsonString(repeatList)
        )
    }

    fun setRepeatSwitch(isOpen: Boolean) {
        MmkvStore.getInstance()
            .putBoolean("KEY_TIME_REPEAT_SWITCH", isOpen)
    }

    /**
     * One-way flag; nothing in this class sets it back to false.
     */
    fun markTipsDialogShown() {
        MmkvStore.getInstance().putBoolean(
            "KEY_TIME_SHOW_TIPS_DIALOG",
            true
        )
    }
}
