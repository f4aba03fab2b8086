package unnamed

import com.google.gson.Gson
import com.jalriria.upgrade.bean.OsUpgradeResponseDataEntity
import java.io.File

/**
 * State of the current upgrade check: the request's app id and version, the newest version the
 * server answered (cached in KeyValueStore), and the chosen download mode.
 */
class UpgradePrefs private constructor() {

    var appId: String? = null
    var checkFlag: Boolean = false
    /** The state the download started in is the download mode a network change resumes it in (11: later). */
    var upgradeState: Int
        get() = downloadMode
        set(value) {
            downloadMode = value
        }
    private var currentVersion: String? = null
    private var downloadMode: Int = 0
    private var responseData: OsUpgradeResponseDataEntity? = null

    fun getCurrentVersion(): String? = currentVersion

    fun setCurrentVersion(versionCode: String?) {
        currentVersion = versionCode
    }

    fun setResponseData(entity: OsUpgradeResponseDataEntity?) {
        responseData = entity
    }

    /** The newest version answered by the server; after a restart, the cached answer. */
    fun getResponseData(): OsUpgradeResponseDataEntity? {
        if (responseData == null) {
            val json = KeyValueStore.getString(OsConstants.UPGRADE_RESPONSE_DATA_ENTITY_KEY, "")
            if (json.isNotEmpty()) {
                responseData = Gson().fromJson(json, OsUpgradeResponseDataEntity::class.java)
            }
        }
        return responseData
    }

    val isForceUpgrade: Boolean
        get() = getResponseData()?.forcedUpdate == 1

    /** The dialog shows the upgrade hint first (popup "1"); otherwise the apk is fetched first. */
    fun isNormalMode(): Boolean = getResponseData()?.popup == "1"

    /** This version was already announced (saveUpgradeState). */
    fun isLatestVersion(): Boolean = KeyValueStore.getInt(appId.toString() + "_" + getResponseData()?.newVersionCode, 0) == 1

    /** The apk of the newest version is downloaded and ready to install. */
    fun isUpgradeAvailable(): Boolean = getResponseData() != null && File(OsConstants.apkPath).exists()

    fun getDownloadMode(): Int = downloadMode

    fun setDownloadMode(mode: Int) {
        downloadMode = mode
    }

    fun getKeyPrefix(): String? = appId

    fun getDownloadPath(): String = OsConstants.apkPath + ".tmp"

    companion object {
        private val instance = UpgradePrefs()

        @JvmStatic
        fun getInstance(): UpgradePrefs = instance
    }
}
