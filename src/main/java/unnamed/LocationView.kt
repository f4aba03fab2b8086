/*
 * Callbacks a location screen implements: show a tip, show city info, or close.
 */
package unnamed

import com.zalrilor.locationservice.bean.OsLocationCityInfo

interface LocationView {
    fun showTips(desc: String?)
    fun showCityInfo(cityInfo: OsLocationCityInfo?)
    fun dismiss()
}
