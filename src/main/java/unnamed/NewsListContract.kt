/*
 * Declares what a news list screen offers: showing news items, inserting or closing stream ads,
 * ending loading with a success flag, and exposing its Activity. The other side only has to be
 * destroyable.
 */
package unnamed

import android.app.Activity
import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd

class NewsListContract {
    interface NewsListView : LoadingView {
        fun getNewsList(yddUserId: String?,streamAd: List<LyInfoItemBean?>?)
        fun closeAd(streamAd: LyInfoStreamAd?)
        fun insertAd(streamAd: LyInfoStreamAd?)
        fun insertHotWeatherFirstAd(streamAd: LyInfoStreamAd?)
        fun cancelLoading(isRequestSuccess: Boolean)
        fun getActivity(): Activity?
    }

    interface NewsListBase : Destroyable {
    }
}
