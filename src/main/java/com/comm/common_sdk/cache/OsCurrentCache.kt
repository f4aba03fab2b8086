/*
 * Keeps location and related state as key-value pairs in one named MMKV store, with the key names
 * held in the companion object. Every getter and setter goes through getMMKV, which opens the
 * store on first use and reuses it after that. Callers pass one of the KEY_ constants.
 */
package com.comm.common_sdk.cache

import com.tencent.mmkv.MMKV

class OsCurrentCache {
    companion object {

        /**
         * Used as the MMKV ID, so every key below lives in this one store.
         */
        val FILE_NAME = "os_curent_cache"//总的存储位置key
        val KEY_AREACODE = "key_areacode"//code

        val KEY_PARENT_AREACODE = "key_parent_areacode"//父级code
        val KEY_CITYNAME = "key_city_name"//城市名
        val KEY_DISTRICT = "key_district"//区
        val KEY_IS_POSITION = "key_is_position"//是否定位
        val KEY_LATITUDE = "key_latitude"//纬度
        val KEY_LONGITUDE = "key_longitude"//经度
        val KEY_DETAIL_ADDRESS = "key_detail_address"//详细地址
        @JvmField
        val KEY_CURRENT_IMAGE = "key_current_image"
        @JvmField
        val KEY_LAST_TIME = "key_last_time"


        /**
         * Null until getMMKV first runs; any code can read or replace it.
         */
        var mmkv: MMKV? = null

        // 懒加载存储实例
        private fun getMMKV(): MMKV {
            if (mmkv == null) {
                mmkv = MMKV.mmkvWithID(FILE_NAME, 0)
            }
            return mmkv!!
        }


        /**
         * A missing key yields false, so this never actually returns null despite its nullable
         * type.
         */
        @JvmStatic
        fun getBoolean(key: String?): Boolean? {
            return getMMKV().getBoolean(key, false)
        }

        @JvmStatic
        fun getInt(key: String?): Int {
            return getMMKV().getInt(key, 0)
        }

        /**
         * Unlike the other getters, the fallback for a missing key can be chosen by the caller.
         */
        @JvmStatic
        fun getLong(key: String?, def: Long = 0L): Long {
            return getMMKV().getLong(key, def)
        }

        /**
         * A missing key yields the fallback given here rather than null.
         */
        @JvmStatic
        fun getString(key: String?): String? {
            return getMMKV().getString(key, "")
        }


        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            getMMKV().putBoolean(key, value)
        }


        @JvmStatic
        fun putInt(key: String, value: Int) {
            getMMKV().putInt(key, value)
        }

        @JvmStatic
        fun putLong(key: String, value: Long) {
            getMMKV().putLong(key, value)
        }


        @JvmStatic
        fun putString(key: String, value: String?) {
            getMMKV().putString(key, value)
        }
    }

}
