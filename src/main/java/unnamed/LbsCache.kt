/*
 * Keeps location details as strings in one MMKV store with ID os_lbs_cache, opened on first use
 * through mmkvOrCreate. The current fix holds latitude, longitude, province, city, district,
 * street, area code and detail address, each written by its own save method. A previous fix of
 * latitude, longitude, city and district is written together by savePreLocInfo. Every getter
 * returns "" when its key is absent, and all state lives in the companion, which getInstance
 * returns.
 */
package unnamed

import android.text.TextUtils
import com.tencent.mmkv.MMKV

internal class LbsCache {
    companion object {
        private const val LBS_CACHE_NAME = "os_lbs_cache"
        private const val AREA_INFO_KEY = "area_info"

        /** The cache itself (its values live in the companion). */
        @JvmStatic fun getInstance() = this

        private const val KEY_DETAIL_ADDRESS = "key_areacode_detailaddress"
        private const val KEY_AREACODE = "key_lbs_areacode"
        private const val KEY_CITY = "key_lbs_city"
        private const val KEY_PRE_CITY = "key_lbs_precity"
        private const val KEY_PRE_AREACODE = "key_lbs_pre_areacode"
        private const val KEY_PRE_DISTRICT = "key_lbs_pre_district"
        private const val KEY_PRE_LAT = "key_lbs_prelat"
        private const val KEY_PRE_LON = "key_lbs_prelon"
        private const val KEY_DISTRICT = "key_lbs_district"
        private const val KEY_PROVINCE = "key_lbs_province"
        private const val KEY_STREET = "key_lbs_street"

        /**
         * Public and filled lazily by mmkvOrCreate; assigning it from outside swaps the store that
         * every getter and save method uses.
         */
        var mmkv: MMKV? = null

        /**
         * MMKV.initialize must have run before the first access, since mmkvWithID depends on it.
         */
        val mmkvOrCreate: MMKV
            get() {
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID(LBS_CACHE_NAME, 0)
                }
                return mmkv!!
            }

        /**
         * lat and lon use the literal keys "lat" and "lon", which only saveLat and saveLon write.
         */
        @JvmStatic
        val lon: String?
            get() = mmkvOrCreate.getString("lon", "")

        @JvmStatic
        val lat: String?
            get() = mmkvOrCreate.getString("lat", "")

        @JvmStatic
        val city: String?
            get() = mmkvOrCreate.getString(KEY_CITY, "")

        /** The name of the cached (located) city. */
        @JvmStatic
        fun getCacheName(): String? = city

        @JvmStatic
        val district: String?
            get() = mmkvOrCreate.getString(KEY_DISTRICT, "")

        /**
         * Joins district and detail address with one space when the detail is non-empty, e.g.
         * district D and detail A give "D A"; otherwise the result is the district alone.
         */
        @JvmStatic
        val fullAddress: String?
            get() {
                if (!TextUtils.isEmpty(detailAddress)) {
                    return district + " " + detailAddress
                }
                return district ?: ""
            }

        @JvmStatic
        val areaCode: String?
            get() = mmkvOrCreate.getString(KEY_AREACODE, "")

        @JvmStatic
        val detailAddress: String?
            get() {
                val mmkv = mmkvOrCreate
                return mmkv.getString(KEY_DETAIL_ADDRESS, "")
            }

        /**
         * The pre* getters read only keys that savePreLocInfo writes, so they change together
         * through that one method.
         */
        @JvmStatic
        val preCity: String?
            get() = mmkvOrCreate.getString(KEY_PRE_CITY, "")

        @JvmStatic
        val preDistrict: String?
            get() = mmkvOrCreate.getString(KEY_PRE_DISTRICT, "")

        @JvmStatic
        val preLat: String?
            get() = mmkvOrCreate.getString(KEY_PRE_LAT, "")

        @JvmStatic
        val preLon: String?
            get() = mmkvOrCreate.getString(KEY_PRE_LON, "")

        @JvmStatic
        val province: String?
            get() = mmkvOrCreate.getString(KEY_PROVINCE, "")

        @JvmStatic
        val street: String?
            get() = mmkvOrCreate.getString(KEY_STREET, "")

        /**
         * saveCity, saveLat, saveLon and savePreLocInfo also log their values under tag tslog; the
         * other save methods write silently.
         */
        @JvmStatic
        fun saveCity(areaInfo: String?) {
            Logger.log("tslog", "saveCity areaInfo=" + areaInfo)
            mmkvOrCreate.putString(KEY_CITY, areaInfo)
        }

        @JvmStatic
        fun saveProvince(areaInfo: String?) {
            mmkvOrCreate.putString(KEY_PROVINCE, areaInfo)
        }

        @JvmStatic
        fun saveDistrict(areaInfo: String?) {
            mmkvOrCreate.putString(KEY_DISTRICT, areaInfo)
        }

        @JvmStatic
        fun saveStreet(areaInfo: String?) {
            mmkvOrCreate.putString(KEY_STREET, areaInfo)
        }

        @JvmStatic
        fun saveAreaCode(areaInfo: String?) {
            mmkvOrCreate.putString(KEY_AREACODE, areaInfo)
        }

        @JvmStatic
        fun saveDetailAddress(areaInfo: String?) {
            mmkvOrCreate.putString(KEY_DETAIL_ADDRESS, areaInfo)
        }

        @JvmStatic
        fun saveLat(areaInfo: String?) {
            Logger.log("tslog", "saveLat areaInfo=" + areaInfo)
            mmkvOrCreate.putString("lat", areaInfo)
        }

        @JvmStatic
        fun saveLon(areaInfo: String?) {
            Logger.log("tslog", "saveLon areaInfo=" + areaInfo)
            mmkvOrCreate.putString("lon", areaInfo)
        }

        /**
         * Writes four separate keys, so a reader between puts can see a new latitude alongside an
         * old city.
         */
        @JvmStatic
        fun savePreLocInfo(lat: String?, lon: String?, preCity: String?, preDistrict: String?) {
            Logger.log(
                "tslog",
                "savePreLocInfo lat=" + lat + " lon=" + lon + " city=" + preCity + " district=" + preDistrict
            )
            mmkvOrCreate.putString(KEY_PRE_LAT, lat)
            mmkvOrCreate.putString(KEY_PRE_LON, lon)
            mmkvOrCreate.putString(KEY_PRE_CITY, preCity)
            mmkvOrCreate.putString(KEY_PRE_DISTRICT, preDistrict)
        }
    }
}
