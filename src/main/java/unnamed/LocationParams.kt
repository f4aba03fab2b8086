/*
 * Builds the location query parameters for the APIs from TsWeatherDataHelper's air info, behind a
 * lazily created single instance. Coordinates are sent only for the located city, areaCode is
 * always present, and isGps marks which case applies.
 */
package unnamed

import com.comm.common_res.helper.TsWeatherDataHelper

/**
 * 获取各种接口的经纬度参数
 */
class LocationParams {
    companion object {
        @Synchronized
        fun getSharedInstance(): LocationParams =
            getOrCreateInstance()!!

        /**
         * Static entry point for Java callers; it routes through the locked getSharedInstance.
         */
        @JvmStatic
        fun getInstance(): LocationParams = getSharedInstance()

        private var instance: LocationParams? = null

        fun getOrCreateInstance(): LocationParams? {
            if(instance==null){
                instance = LocationParams()
            }
            return instance
        }

    }

    /**
     * 获取定位参数：定位城市时带上经纬度，且 isGps 为 "1"，否则为 "0"
     */
    /** Kotlin callers' property form of getLocationParams(), typed for the APIs' query maps. */
    val locationParams: Map<String?, String?>
        /**
         * Each access copies a fresh map and widens the types to nullable, so changes made by
         * callers never reach getLocationParams.
         */
        @JvmName("locationParams") get() = HashMap<String?, String?>(getLocationParams())

    fun getLocationParams(): Map<String, String> {
        // A capacity of 4 matches the most keys this method can put.
        val locationParams: MutableMap<String, String> = HashMap(4)

        val airInfo = TsWeatherDataHelper.getInstance().getAirInfo()

        // For example, a non-located city yields just two entries, areaCode and isGps "0", while a
        // located city adds lat and lon (with "" for a missing coordinate) for four entries.
        if (airInfo != null && airInfo.isLocationCity) {
            locationParams["lat"] = airInfo.latitude ?: ""
            locationParams["lon"] = airInfo.longitude ?: ""
        }
        // areaCode is always set, to "" when there is no air info or no code.
        if (airInfo != null){
            locationParams["areaCode"] = airInfo.areaCode?:""
        }else{
            locationParams["areaCode"] = ""
        }


        locationParams["isGps"] = if (airInfo != null && airInfo.isLocationCity) "1" else "0"
        return locationParams
    }

}
