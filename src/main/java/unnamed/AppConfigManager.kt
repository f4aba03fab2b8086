/*
 * Holds a test-mode flag in a lazily created singleton and sets up networking from it. setTestMode
 * stores the flag and reruns initNetwork. initNetwork first initializes UpgradeEnv with a provider
 * that reads the flag, then registers the "request_token" and "upgrade" domains with
 * RetrofitUrlManager. The Domain-Name: request_token header in OssTokenApi refers to one of these
 * domain names.
 */
package unnamed

import com.jalriria.upgrade.core.config.UpgradeEnv
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class AppConfigManager {

    /**
     * Flag provider passed to UpgradeEnv; isEnabled returns false in every case.
     */
    class ProductModeChecker : UpgradeEnv.FlagProvider {
        override fun isEnabled(): Boolean {
            return false
        }
    }

    val tag = "MainApp"
    private var testMode = false

    companion object {
        private var instance: AppConfigManager? = null
            /**
             * The getter creates the object on first access, checking once before locking and once
             * after, so concurrent first calls build only one object. getInstance reads through
             * this getter, so it returns a created object.
             */
            @JvmName("instanceOrNew") get() {
                if (field == null) {
                    synchronized(AppConfigManager::class.java) {
                        if (field == null) {
                            AppConfigManager.instance = AppConfigManager()
                        }
                    }
                }
                return field
            }
            private set

        fun getInstance(): AppConfigManager? {
            return instance
        }
    }

    fun isTestMode(): Boolean {
        return testMode
    }

    fun setTestMode(testMode: Boolean) {
        this.testMode = testMode
        initNetwork()
    }

    fun initNetwork() {
        System.getProperty("os.arch")
        initUpgrade()
        // Errors while registering the domains are logged and printed, then swallowed, so
        // setTestMode still returns normally.
        try {
            RetrofitUrlManager.getInstance().setDebug(true)
            RetrofitUrlManager.getInstance().putDomain("request_token", UpgradeServiceHolder.getUpgradeTitle())
            RetrofitUrlManager.getInstance().putDomain("upgrade", UpgradeServiceHolder.getUpgradeContent())
        } catch (e: Exception) {
            Logger.error(tag, "onCreate()->${e.message}")
            e.printStackTrace()
        }
    }

    fun initUpgrade() {
        UpgradeEnv.init(object : UpgradeEnv.EnvProvider {
            override fun getEnv(): Int {
                // Reads testMode each time getEnv is called and reports the enum's ordinal, not
                // the enum itself.
                return if (isTestMode()) {
                    UpgradeEnv.EnvType.Test.ordinal
                } else {
                    UpgradeEnv.EnvType.Product.ordinal
                }
            }
        }, ProductModeChecker())
    }
}
