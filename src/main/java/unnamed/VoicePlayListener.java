package unnamed;

import android.media.MediaPlayer;

/**
 * Callbacks of a weather broadcast: each clip as it starts, the end of the broadcast, and a stop.
 * The player reports the first three; the rest are the per-clip form the voice cards implement,
 * reached through the first three's defaults.
 */
public interface VoicePlayListener {
    /** A clip of the broadcast starts; type is the clip's part (e.g. day_today). */
    default void onVoicePlayEvent(MediaPlayer mediaPlayer, String type, String areaCode) {
        onStart(mediaPlayer, areaCode, type);
    }

    /** The broadcast ended: isCompletion is true when it ran to its end, false when stopped. */
    default void onVoiceCompletion(MediaPlayer mediaPlayer, String areaCode, boolean isCompletion) {
        onComplete(mediaPlayer, areaCode, isCompletion);
    }

    /** Playback (and its background music) was stopped. */
    default void onStopIsPlayingBackMusic(MediaPlayer backMusicMediaPlayer, String areaCode) {
        onStop();
    }

    default void onStart(MediaPlayer mp, String localPath, String source) {
    }

    default void onStop() {
    }

    default void onError(MediaPlayer mp, int what, int extra) {
    }

    default void onPrepared(MediaPlayer mp) {
    }

    default void onPaused(MediaPlayer mp) {
    }

    default void onComplete(MediaPlayer player, String localPath, boolean isStoped) {
    }

    default void onPrepare(MediaPlayer mp, String localpath) {
    }

    default void onInfo(MediaPlayer mp, int what, int extra) {
    }
}
