package com.component.videoplayer

/**
 * One playable source of LyQSVideoView: url, title and play count, made with Build(url)...build().
 */
class LyQSVideo private constructor(val url: String, val title: String?, val playCount: String?) {

    class Build(private val url: String) {
        private var title: String? = null
        private var playCount: String? = null

        fun title(title: String?): Build {
            this.title = title
            return this
        }

        fun playCount(playCount: String?): Build {
            this.playCount = playCount
            return this
        }

        fun build(): LyQSVideo = LyQSVideo(url, title, playCount)
    }
}
