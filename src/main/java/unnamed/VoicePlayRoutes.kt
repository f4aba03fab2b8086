/*
 * Holds compile-time route path constants for the voice play detail, general, day, day-widget and
 * month services, each shaped "/group/service".
 */
package unnamed

/**
 *  App Module Routes
 */
object VoicePlayRoutes {

    const val VOICE_PLAY_DETAIL_SERVICE = "/voiceplaydetail/service"

    const val VOICE_PLAY_SERVICE = "/voiceplay/service"

    const val VOICE_PLAY_DAY_SERVICE = "/voiceplay_day/service"

    const val VOICE_PLAY_DAY_WIDGET_SERVICE = "/voiceplay_day_widget/service"

    const val VOICE_PLAY_MONTH_SERVICE = "/voiceplay_month/service"
}
