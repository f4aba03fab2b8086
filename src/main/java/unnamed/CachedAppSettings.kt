package unnamed

import android.text.TextUtils

class CachedAppSettings {
    private var cachedDeviceId: String = ""
    private var cachedChannel: String = ""
    private var cachedAndroidId: String? = null
    private var cachedImei: String? = null
    private var cachedUdid: String? = null
    private var cachedVersion: String? = null
    private var cachedSerial: String = ""
    private var enabled = false

    companion object {
        @JvmField
        val instance = SettingsSingletonHolder.holder

        @JvmStatic
        fun getInstance() = instance
    }

    object SettingsSingletonHolder {
        val holder = CachedAppSettings()
    }

    fun getCachedDeviceId(): String {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            return PreferenceStore.getString(PreferenceStore.getDeviceIdKey()) ?: ""
        }
        return cachedDeviceId
    }

    fun setCachedDeviceId(value: String) {
        cachedDeviceId = value
        PreferenceStore.putString(PreferenceStore.getDeviceIdKey(), value)
    }

    fun getCachedChannel(): String {
        if (TextUtils.isEmpty(cachedChannel)) {
            return PreferenceStore.getString(PreferenceStore.getChannelKey()) ?: ""
        }
        return cachedChannel
    }

    fun setCachedChannel(value: String) {
        cachedChannel = value
        PreferenceStore.putString(PreferenceStore.getChannelKey(), value)
    }

    fun getCachedAndroidId(): String? {
        if (TextUtils.isEmpty(cachedAndroidId)) {
            return PreferenceStore.getString(PreferenceStore.getAndroidIdKey()) ?: ""
        }
        return cachedAndroidId
    }

    fun setCachedAndroidId(value: String?) {
        cachedAndroidId = value
        PreferenceStore.putString(PreferenceStore.getAndroidIdKey(), value)
    }

    fun getCachedImei(): String? {
        if (TextUtils.isEmpty(cachedImei)) {
            return PreferenceStore.getString(PreferenceStore.getImeiKey()) ?: ""
        }
        return cachedImei
    }

    fun setCachedImei(value: String?) {
        cachedImei = value
        PreferenceStore.putString(PreferenceStore.getImeiKey(), value)
    }

    fun getCachedUdid(): String? {
        if (TextUtils.isEmpty(cachedUdid)) {
            return PreferenceStore.getString(PreferenceStore.getUdidKey()) ?: ""
        }
        return cachedUdid
    }

    fun setCachedUdid(value: String?) {
        cachedUdid = value
        PreferenceStore.putString(PreferenceStore.getUdidKey(), value)
    }

    fun getCachedVersion(): String? {
        if (TextUtils.isEmpty(cachedVersion)) {
            return PreferenceStore.getString(PreferenceStore.getVersionKey()) ?: ""
        }
        return cachedVersion
    }

    fun setCachedVersion(value: String?) {
        cachedVersion = value
        PreferenceStore.putString(PreferenceStore.getVersionKey(), value)
    }

    fun getCachedSerial(): String {
        if (TextUtils.isEmpty(cachedSerial)) {
            return PreferenceStore.getString(PreferenceStore.getSerialKey()) ?: ""
        }
        return cachedSerial
    }

    fun setCachedSerial(value: String?) {
        cachedSerial = value ?: ""
        PreferenceStore.putString(PreferenceStore.getSerialKey(), value)
    }

    fun isEnabled(): Boolean {
        return PreferenceStore.getBoolean(PreferenceStore.getEnabledKey()) ?: false
    }

    fun setEnabled(value: Boolean) {
        enabled = value
        PreferenceStore.putBoolean(PreferenceStore.getEnabledKey(), value)
    }
}
