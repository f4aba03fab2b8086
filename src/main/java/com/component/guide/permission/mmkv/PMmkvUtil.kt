/*
 * Keeps guide-permission settings in an MMKV store reached through one shared instance. initMMKV
 * must run with a Context before any read or write. Each get or put opens the store named
 * "guide_permission" again, and a put changes nothing when that lookup gives null.
 */
package com.component.guide.permission.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV

class PMmkvUtil {
    companion object {
        val instance: PMmkvUtil
            get() = InstanceHelper.instance
    }

    object InstanceHelper {
        var instance = PMmkvUtil()
    }

    private fun getMMKV(id: String = "guide_permission"): MMKV? {
        return MMKV.mmkvWithID(id)
    }

    fun initMMKV(context: Context) {
        MMKV.initialize(context)
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        // Returns default both when the key is missing and when the store lookup is null, so
        // getBoolean("k") gives false for an unknown key.
        return getMMKV()?.decodeBool(key, default) ?: default
    }

    fun getInt(key: String, default: Int): Int {
        return getMMKV()?.decodeInt(key, default) ?: default
    }

    fun getString(key: String): String? {
        return getString(key, null)
    }

    fun getString(key: String, default: String?): String? {
        return getMMKV()?.decodeString(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        getMMKV()?.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        getMMKV()?.encode(key, value)
    }

    fun putString(key: String, value: String?) {
        getMMKV()?.encode(key, value)
    }
}
