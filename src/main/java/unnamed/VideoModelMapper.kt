/*
 * Abstract mapping from a nullable LyVideosModel to a nullable VideoContract.VideoModel.
 */
package unnamed

import com.module.weathernews.mvp.model.LyVideosModel

@ActivityScope
abstract class VideoModelMapper {
    @ca
    abstract fun toViewModel(
        bean: LyVideosModel?
    ): VideoContract.VideoModel?
}
