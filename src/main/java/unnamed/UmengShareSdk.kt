/*
 * Lazily created singleton wrapping Umeng analytics and share setup plus WeChat SDK registration.
 * Callers get the object through getInstance, then chain init and configure calls. registerWeChat
 * and enableDebug return this, while init and the configure methods return the companion's
 * instance field. That field holds only the object built by getInstance and stays null until
 * getInstance has run. onActivityResult forwards results to UMShareAPI.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI

class UmengShareSdk {

    companion object {
        /**
         * Created on the first getInstance call; the check-and-assign uses no locking.
         */
        private var instance: UmengShareSdk? = null

        fun getInstance(): UmengShareSdk? {
            if (instance == null) {
                instance = UmengShareSdk()
            }
            return instance
        }
    }

    fun init(context: Context?, umengAppkey: String?): UmengShareSdk? {
        // Shortcut that passes a null channel, device type 1 and a null push secret.
        return initUmeng(context, umengAppkey, null, 1, null)
    }

    fun initUmeng(
        context: Context?,
        umengAppkey: String?,
        channel: String?,
        deviceType: Int,
        pushSecret: String?
    ): UmengShareSdk? {
        UMConfigure.init(context, umengAppkey, channel, deviceType, pushSecret)
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
        return instance
    }


    /**
     * Must be called from the host Activity's onActivityResult so UMShareAPI receives share and
     * login results.
     */
    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    fun registerWeChat(context: Context?, appId: String?): UmengShareSdk {
        // The final true asks the WeChat SDK to check the app signature. The created api is used
        // only for registration and is not kept.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId)
        return this
    }

    fun enableDebug(isDebug: Boolean): UmengShareSdk {
        // With false nothing changes. With true, Umeng logging is turned on and encryption is
        // turned off.
        if (isDebug) {
            UMConfigure.setLogEnabled(true)
            UMConfigure.setEncryptEnabled(false)
        }
        return this
    }


    fun configureSinaWeibo(appkey: String?, appsecret: String?, defaultUrl: String?): UmengShareSdk? {
        PlatformConfig.setSinaWeibo(appkey, appsecret, defaultUrl)
        return instance
    }

    fun configureWeixin(appId: String?, appsecret: String?, authorities: String?): UmengShareSdk? {
        PlatformConfig.setWeixin(appId, appsecret)
        // authorities is the FileProvider authority the WeChat platform uses for file sharing.
        PlatformConfig.setWXFileProvider(authorities)
        return instance
    }

    fun configureQZone(appId: String?, appKey: String?): UmengShareSdk? {
        PlatformConfig.setQQZone(appId, appKey)
        return instance
    }

    fun configureQqFileProvider(pkgName: String): UmengShareSdk? {
        // Appends ".fileprovider" to the package name, so "a.b" becomes "a.b.fileprovider".
        PlatformConfig.setQQFileProvider(pkgName + ".fileprovider")
        return instance
    }
}
