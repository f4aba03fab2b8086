package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * The media (music) stream volume, read and set through AudioManager.
 */
object VolumeUtils {
    private fun audio(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmStatic
    fun getMaxVolume(context: Context): Int = audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    @JvmStatic
    fun getCurrentVolume(context: Context): Int = audio(context).getStreamVolume(AudioManager.STREAM_MUSIC)

    @JvmStatic
    fun getVolume(context: Context): Int = getCurrentVolume(context)

    /** Sets the media volume, kept within 0..max. */
    @JvmStatic
    fun setVolume(context: Context, volume: Int) {
        audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume.coerceIn(0, getMaxVolume(context)), 0)
    }
}
