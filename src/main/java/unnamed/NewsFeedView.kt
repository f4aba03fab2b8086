/*
 * A news feed screen implements this contract. It receives a news list for a user id, inserts or
 * closes stream ads, exposes a load listener and ends loading with a success flag.
 */
package unnamed

import com.module.weathernews.bean.LyInfoItemBean
import com.module.weathernews.bean.LyInfoStreamAd

interface NewsFeedView {
    val loadDataListener: LoadDataListener?
    fun closeAd(electItemInfoStreamAd: LyInfoStreamAd?)
    fun getNewsList(yddUserId: String?, lyInfoItemBean: List<LyInfoItemBean>?)
    fun insertAd(electItemInfoStreamAd: LyInfoStreamAd?)
    fun insertHotWeatherFirstAd(lyInfoStreamAd: LyInfoStreamAd?)
    fun cancelLoading(isSuccess: Boolean)
}
