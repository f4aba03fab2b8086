/*
 * Abstract hook mapping a nullable hot news model to a nullable contract model.
 */
package unnamed

import androidx.annotation.Keep
import com.module.weathernews.mvp.model.LyHotNewsModel

/**
 * 热点新闻
 */
@Keep
abstract class HotNewsViewProvider {

    @ca
    abstract fun buildHotNewsItem(model: LyHotNewsModel?): HotNewsContract.Model?
}
