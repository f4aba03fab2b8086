package com.component.videoplayer.media

/**
 * Decoder choice for LyQSVideoView.setDecodeMedia: Android's own MediaPlayer (through VideoView).
 */
class LyAndroidMedia
