/*
 * Callback that gets either a loaded list of BaiduPoiPojo or a bare failure signal.
 */
package unnamed

import com.service.panorama.pojo.BaiduPoiPojo

interface PoiListCallback {
    fun onDataLoaded(dataList: List<BaiduPoiPojo>)
    fun fail()
}
