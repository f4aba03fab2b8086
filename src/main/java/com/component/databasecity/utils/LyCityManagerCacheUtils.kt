/*
 * Keeps two boolean flags for the city management page in the MMKV store opened with the ID
 * CityManagerCache. Each getter reads its key with false as the default, and each save writes the
 * same key through the store's editor.
 */
package com.component.databasecity.utils

import android.content.SharedPreferences

import com.tencent.mmkv.MMKV

/**
 * 城市页面缓存
 */
class LyCityManagerCacheUtils {
    companion object{
        const val FILE_NAME = "CityManagerCache"

        /**
         * MMKV instances implement SharedPreferences, so the methods below can use the standard
         * getBoolean and edit calls on them.
         */
        private fun getSharedPreferences(): SharedPreferences? {
            val defaultID = FILE_NAME
            val defaultMode = 0
            return MMKV.mmkvWithID(defaultID, defaultMode)
        }

        private fun getEditor(): SharedPreferences.Editor {
            return getSharedPreferences()!!.edit()
        }

        /**
         * 获取是否已经设置成默认关注时候过了
         */
        fun getDefaultAttentionCityFlag():Boolean{
            // The getter and the saver each spell out this key; changing one literal without the
            // other splits the flag into two keys.
            return getSharedPreferences()!!.getBoolean("city_manager_default_attention_city_flag" , false)
        }

        /**
         * 保存是否已经过了设置默认关注城市大弹窗
         *
         * @param flag true为知道了，false为没有选择
         */

        @JvmStatic
        fun saveDefaultAttentionCityFlag(flag: Boolean) {
            getEditor().putBoolean("city_manager_default_attention_city_flag"  , flag)
        }

        /**
         * 获取用户是否手动设置过默认城市
         */
        @JvmStatic
        val userManualSetDefaultCityFlag: Boolean
            get() = getSharedPreferences()!!.getBoolean("USER_MANUAL_SET_DEFAULT_CITY" , false)

        /**
         * 保存用户是否手动设置过默认城市
         */
        @JvmStatic
        fun saveUserManualSetDefaultCityFlag(flag:Boolean){
            getEditor().putBoolean("USER_MANUAL_SET_DEFAULT_CITY", flag)
        }
    }
}
