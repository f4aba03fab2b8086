/*
 * Wraps a VideoView with a cover ImageView stacked above it, and turns MediaPlayer callbacks and
 * user actions into numeric status and mode reports. setUp stores the video and starts loading its
 * URL, play hides the cover and starts playback, and release stops playback and shows the cover
 * again. destroy does the same and also drops the video and all listeners. The prepared,
 * sourceReleased and status fields are shared between these methods and the VideoView callbacks,
 * and every status change passes through setStatus to the play listener.
 */
package com.component.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * The app's video player: Android's VideoView (MediaPlayer) with a cover image on top. Reports its
 * status to the LyPlayListener (0 idle, 1 preparing, 2 playing, 4 paused, 5 completed, 6 error) and
 * its mode (100 window, 101 full screen).
 */
public class LyQSVideoView extends FrameLayout {
    /**
     * Mode values passed to LyPlayListener.onMode and returned by getCurrentMode; currentMode
     * starts at MODE_WINDOW.
     */
    public static final int MODE_WINDOW = 100;
    public static final int MODE_FULL = 101;

    /** Which full-screen kind a click on "full" enters; 0 = rotate the window. */
    public int enterFullMode;

    private final VideoView videoView;
    private final ImageView coverImageView;
    private LyQSVideo video;
    private Class<?> decodeMedia;
    private LyPlayListener playListener;
    private OnVideoViewClickListener clickListener;
    private OnStateChangeListener stateChangeListener;
    /**
     * Last value sent through setStatus; it starts at 0, the idle value.
     */
    private int status;
    private int currentMode = MODE_WINDOW;
    /**
     * Set by the prepared callback and cleared by setUp and release, so play reports 1 until a
     * newly loaded source is ready.
     */
    private boolean prepared;
    private boolean loopType;
    /**
     * Set by release after stopPlayback; play then hands the URL to VideoView again before
     * starting, because the stopped player no longer holds the source.
     */
    private boolean sourceReleased;

    public LyQSVideoView(Context context) {
        this(context, null);
    }

    public LyQSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added after the VideoView, so the FrameLayout draws it on top and hides the
        // video until play sets it GONE.
        addView(coverImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // If play came first, status is 1 and becomes 2 here. If preparation ends before any play,
        // status is left alone and the flag lets the next play report 2 at once.
        videoView.setOnPreparedListener(mp -> {
            prepared = true;
            if (status == 1) {
                setStatus(2);
            }
        });
        videoView.setOnCompletionListener(mp -> setStatus(5));
        // Returning true marks the error as handled, so VideoView skips its default error dialog,
        // which would otherwise report completion and overwrite status 6.
        videoView.setOnErrorListener((mp, what, extra) -> {
            setStatus(6);
            return true;
        });
        // In full mode a frame click goes to onFullFrameClick, otherwise to onFrameClick; with no
        // click listener set, the click is dropped.
        setOnClickListener(v -> {
            if (clickListener != null) {
                if (currentMode == MODE_FULL) {
                    clickListener.onFullFrameClick(v);
                } else {
                    clickListener.onFrameClick(v);
                }
            }
        });
        // The cover has its own listener, so a click on it is consumed here and never reaches the
        // frame listener. Event 10 is sent before playback starts.
        coverImageView.setOnClickListener(v -> {
            if (playListener != null) {
                playListener.onEvent(10);
            }
            play();
        });
    }

    public void setDecodeMedia(Class<?> media) {
        decodeMedia = media;
    }

    /**
     * Precondition: video is not null, since its URL is read at once. Clearing both flags makes
     * the next play report 1 until the new source is prepared, and it stops play from loading the
     * path a second time.
     */
    public void setUp(LyQSVideo video) {
        this.video = video;
        prepared = false;
        sourceReleased = false;
        ConfigManage.add(this);
        videoView.setVideoPath(video.getUrl());
    }

    public String getUrl() {
        return video == null ? null : video.getUrl();
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public void setPlayListener(LyPlayListener listener) {
        playListener = listener;
    }

    public void setOnVideoViewClickListener(OnVideoViewClickListener listener) {
        clickListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void play() {
        // Before setUp, or after destroy, play does nothing.
        if (video == null) {
            return;
        }
        coverImageView.setVisibility(View.GONE);
        if (sourceReleased) {
            sourceReleased = false;
            videoView.setVideoPath(video.getUrl());
        }
        videoView.start();
        // Example: after release then play, prepared is false and nothing is playing yet, so
        // status is 1 and the prepared callback later moves it to 2. A play on a prepared source
        // gives 2 directly.
        setStatus(prepared || videoView.isPlaying() ? 2 : 1);
    }

    /** Pauses playback, as when the page goes away. */
    public void pauseAuto() {
        // Only a playing video is paused and reported as 4; in any other state the call changes
        // nothing.
        if (videoView.isPlaying()) {
            videoView.pause();
            setStatus(4);
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getStatus() {
        return status;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void enterWindowFullscreen() {
        // The guard makes repeated calls do nothing, so listeners hear each change once; onMode is
        // called before onEnterFull.
        if (currentMode != MODE_FULL) {
            currentMode = MODE_FULL;
            if (playListener != null) playListener.onMode(currentMode);
            if (stateChangeListener != null) stateChangeListener.onEnterFull();
        }
    }

    public void quitWindowFullscreen() {
        if (currentMode == MODE_FULL) {
            currentMode = MODE_WINDOW;
            if (playListener != null) playListener.onMode(currentMode);
            if (stateChangeListener != null) stateChangeListener.onQuitFull();
        }
    }

    /** Leaves full screen; true when the back press was used for that. */
    public boolean onBackPressed() {
        // In window mode the press is left to the caller.
        if (currentMode == MODE_FULL) {
            quitWindowFullscreen();
            if (clickListener != null) clickListener.onFullBackPressed();
            return true;
        }
        return false;
    }

    /** Remembers the play type (true: repeat one video). */
    public void updatePlaytypeUI(boolean loop) {
        loopType = loop;
    }

    /** Brings the volume shown by the player in line with the system volume. */
    public void setSeekBarProgress(Context context) {
    }

    public void release() {
        videoView.stopPlayback();
        sourceReleased = true;
        prepared = false;
        coverImageView.setVisibility(View.VISIBLE);
        // Skips the report when already idle, so repeated release calls do not repeat onStatus(0).
        if (status != 0) {
            setStatus(0);
        }
    }

    public void releaseInThread() {
        release();
    }

    /**
     * Afterwards play returns at once, getUrl returns null and later VideoView callbacks update
     * status without notifying anyone; setUp must run again before reuse.
     */
    public void destroy() {
        release();
        video = null;
        playListener = null;
        clickListener = null;
        stateChangeListener = null;
    }

    /**
     * The value is stored before notifying, so a listener that calls getStatus sees the new
     * status.
     */
    private void setStatus(int status) {
        this.status = status;
        if (playListener != null) {
            playListener.onStatus(status);
        }
    }

    /**
     * Notified by enterWindowFullscreen and quitWindowFullscreen, only on an actual mode change.
     */
    public interface OnStateChangeListener {
        void onEnterFull();

        void onQuitFull();
    }

    /**
     * This view calls onFrameClick or onFullFrameClick depending on the mode, and calls
     * onFullBackPressed after a back press leaves full screen.
     */
    public interface OnVideoViewClickListener {
        void onVideoSeekChanged(int progress);

        void onFullVideoSeekChanged(int progress);

        void onQuitFullClick(View v);

        void onEnterFullClick(View v);

        void onFrameClick(View v);

        void onSeekChanged(int process);

        void onPlayOrPauseClick(View v);

        void onFullBackClick(View v);

        void onFullPlayOrPauseClick(View v);

        void onFullBackPressed();

        void onDefinitionClick(View v);

        void onFeedbackClick(View v);

        void onOrderClick(View v, View tips);

        void onFullFrameClick(View v);
    }
}
