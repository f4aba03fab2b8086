/*
 * Groups string constants that locate bundled audio assets for a voice broadcast: a root and a
 * template root, directories for each category of clip (frequency, time, date, numbers, weather
 * parts, fixed phrases), and one background music file. The constants sit in companion objects of
 * nested interfaces, so callers read them as compile-time constants without creating an instance.
 */
package unnamed

/**
 * Audio resource path constants.
 */
interface AudioResources {
    companion object {
        const val audioRoot = "audio/"
        /**
         * Only voiceBroadcastBgm is built from this value. The directory constants below spell the
         * prefix out literally, so changing templateRoot moves only the background music path.
         */
        const val templateRoot = "audio/template/"
    }

    /**
     * Asset paths of the voice broadcast template audio.
     */
    interface AudioTemplatePaths {
        /**
         * Each directory ends with a slash so a file name can be appended directly, e.g. numDir +
         * name.
         */
        companion object {
            // Frequency related
            const val frequencyDir = "audio/template/frequency/"

            // Time related
            const val timeDir = "audio/template/time/"

            // Date related
            const val dateDir = "audio/template/date/"

            // Number related
            const val numDir = "audio/template/num/"

            const val daysDir = "audio/template/days/"

            // Weather related
            const val alertDir = "audio/template/alert/"
            /**
             * Unlike its neighbours, this one sits under audio/ rather than audio/template/.
             */
            const val cityDir = "audio/city/"
            const val dayTypeAltDir = "audio/template/dayType/"
            const val temperatureDir = "audio/template/temperature/"
            const val temperatureNewDir = "audio/template/temperatureNew/"
            /**
             * Holds the same path as dayTypeAltDir, so both name one folder.
             */
            const val dayTypeDir = "audio/template/dayType/"
            const val skyconDir = "audio/template/skycon/"
            const val windLevelDir = "audio/template/windLevel/"
            const val windDirectionDir = "audio/template/windDirection/"
            const val aqiDir = "audio/template/aqi/"

            const val waistcoatDir = "audio/template/waistcoat/"

            // Fixed phrases
            const val fixedDir = "audio/template/fixed/"

            /**
             * Background music path
             */
            const val voiceBroadcastBgm = "${templateRoot}bgm/voice_broadcast_bg.mp3"
        }
    }
}
