/*
 * Keeps one in-memory copy of area, city, address and coordinate strings plus a position-city
 * flag, each backed by a PreferenceStore key. Setters write both the field and the store. Getters
 * return the field unless it is null or empty; in that case they read the store without copying
 * the value back, so a store hit is reread on every call until a setter runs. The instance is
 * shared through a holder object created on first access.
 */
package unnamed

import android.text.TextUtils

class CachedAppSettings {
    private var cachedAreaCode: String = ""
    private var cachedCityName: String = ""
    private var cachedDetailAddress: String? = null
    private var cachedDistrict: String? = null
    private var cachedLatitude: String? = null
    private var cachedLongitude: String? = null
    private var cachedParentAreaCode: String = ""
    private var positionCity = false

    companion object {
        /**
         * Read from Java as a static field; both it and getInstance return the single holder
         * instance.
         */
        @JvmField
        val instance = SettingsSingletonHolder.holder

        @JvmStatic
        fun getInstance() = instance
    }

    object SettingsSingletonHolder {
        val holder = CachedAppSettings()
    }

    fun getCachedAreaCode(): String {
        // Fields start empty, so the first read in a process comes from the store under the key
        // from getDeviceIdKey(), and a missing entry yields "".
        if (TextUtils.isEmpty(cachedAreaCode)) {
            return PreferenceStore.getString(PreferenceStore.getDeviceIdKey()) ?: ""
        }
        return cachedAreaCode
    }

    fun setCachedAreaCode(value: String) {
        cachedAreaCode = value
        PreferenceStore.putString(PreferenceStore.getDeviceIdKey(), value)
    }

    fun getCachedCityName(): String {
        if (TextUtils.isEmpty(cachedCityName)) {
            return PreferenceStore.getString(PreferenceStore.getChannelKey()) ?: ""
        }
        return cachedCityName
    }

    fun setCachedCityName(value: String) {
        cachedCityName = value
        PreferenceStore.putString(PreferenceStore.getChannelKey(), value)
    }

    /**
     * Declared nullable but never returns null: a null or empty field with no stored entry gives
     * "".
     */
    fun getCachedDetailAddress(): String? {
        if (TextUtils.isEmpty(cachedDetailAddress)) {
            return PreferenceStore.getString(PreferenceStore.getAndroidIdKey()) ?: ""
        }
        return cachedDetailAddress
    }

    fun setCachedDetailAddress(value: String?) {
        cachedDetailAddress = value
        PreferenceStore.putString(PreferenceStore.getAndroidIdKey(), value)
    }

    fun getCachedDistrict(): String? {
        if (TextUtils.isEmpty(cachedDistrict)) {
            return PreferenceStore.getString(PreferenceStore.getImeiKey()) ?: ""
        }
        return cachedDistrict
    }

    fun setCachedDistrict(value: String?) {
        cachedDistrict = value
        PreferenceStore.putString(PreferenceStore.getImeiKey(), value)
    }

    fun getCachedLatitude(): String? {
        if (TextUtils.isEmpty(cachedLatitude)) {
            return PreferenceStore.getString(PreferenceStore.getUdidKey()) ?: ""
        }
        return cachedLatitude
    }

    fun setCachedLatitude(value: String?) {
        cachedLatitude = value
        PreferenceStore.putString(PreferenceStore.getUdidKey(), value)
    }

    fun getCachedLongitude(): String? {
        if (TextUtils.isEmpty(cachedLongitude)) {
            return PreferenceStore.getString(PreferenceStore.getVersionKey()) ?: ""
        }
        return cachedLongitude
    }

    fun setCachedLongitude(value: String?) {
        cachedLongitude = value
        PreferenceStore.putString(PreferenceStore.getVersionKey(), value)
    }

    fun getCachedParentAreaCode(): String {
        if (TextUtils.isEmpty(cachedParentAreaCode)) {
            return PreferenceStore.getString(PreferenceStore.getSerialKey()) ?: ""
        }
        return cachedParentAreaCode
    }

    /**
     * A null value leaves the field as "" but is passed to the store as null, so the next read
     * goes to the store.
     */
    fun setCachedParentAreaCode(value: String?) {
        cachedParentAreaCode = value ?: ""
        PreferenceStore.putString(PreferenceStore.getSerialKey(), value)
    }

    /**
     * Reads the store under the enabled key each time, giving false when it returns null.
     */
    fun isPositionCity(): Boolean {
        return PreferenceStore.getBoolean(PreferenceStore.getEnabledKey()) ?: false
    }

    fun setPositionCity(value: Boolean) {
        positionCity = value
        PreferenceStore.putBoolean(PreferenceStore.getEnabledKey(), value)
    }
}
