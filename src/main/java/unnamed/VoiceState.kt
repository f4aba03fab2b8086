package unnamed

/** Which weather broadcast of the voice cards is current (day or month) and whether the month one plays. */
object VoiceState {
    @JvmField
    var isDayMode = true

    @JvmField
    var monthPlaying = false

    @JvmStatic
    fun isDayPlaying(): Boolean = VoiceStatus.isPlaying
}

/** Whether the day broadcast plays; the month one is VoiceState's. */
object VoiceStatus {
    @JvmField
    var isPlaying = false

    @JvmStatic
    fun isMonthPlaying(): Boolean = VoiceState.monthPlaying
}
