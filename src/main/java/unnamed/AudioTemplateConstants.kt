/*
 * Holds fixed key names, file and directory names, path prefixes, a suffix, a separator and a date
 * pattern for the audio template and voice-broadcast background files, all as compile-time
 * constants with no logic.
 */
package unnamed

class AudioTemplateConstants {
    companion object {
        const val TEMPLATE_DOWNLOAD_SIZE_KEY = "audio_template_file_download_size";//模板包信息
        const val TEMPLATE_DATE_KEY = "audio_template_file_date";
        const val VOICE_BG_DATE_KEY = "audio_voice_bg_file_date";
        const val VOICE_BG_LOCAL_PATH_KEY = "audio_voice_bg_file_local_path_name";
        const val TEMPLATE_FILE_NAME = "template.7z"
        const val VOICE_BROADCAST_BG_FILE_NAME="voice_broadcast_bg.mp3"
        const val TEMPLATE_DIR_NAME ="template"
        const val AUDIO_DIR_PREFIX="audio/"
        const val AUDIO_BGM_DIR_PREFIX="audio/bgm/"
        const val  MP3_SUFFIX =".mp3"
        const val  SEPARATOR_DASH ="-"
        const val DATE_TIME_PATTERN="yyyy-MM-dd HH:mm:ss"
    }
}
