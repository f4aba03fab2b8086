/*
 * Obtains temporary STS credentials for Alibaba Cloud OSS and hands queued callers a ready
 * OSSClient. init must run first: it stores the application context and app code, initializes MMKV
 * and registers a Retrofit domain. getToken then queues the callback and either builds a client
 * from an unexpired credential bean cached in MMKV or requests a new one through Retrofit and
 * RxJava. A successful response is cached and passed to createOssClient, which posts a drain of
 * the queue to the main thread. The shared tokenStatus keeps requestToken from starting a second
 * request while one is in flight.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.http.base.OsBaseResponse
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.ConcurrentLinkedDeque
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class OssTokenManager private constructor() {
    private var appContext: Context? = null
    private var appCode: String? = null
    private var ossClient: OSSClient? = null
    /**
     * Callbacks waiting for a client. getToken adds them at the tail and drainCallbacks pops them
     * from the head, so they are served in arrival order. After a failed request they stay queued
     * until a later client is built.
     */
    private var callbackQueue: ConcurrentLinkedDeque<OssTokenCallback>? = ConcurrentLinkedDeque()

    /**
     * If set before the first client is built, ensureClientConfig uses it as it is and applies no
     * defaults.
     */
    var clientConfig: ClientConfiguration? = null
    private val tag = "OssTokenManager"
    private val tokenCacheKey = "oss_token_data"
    private val gson = Gson()
    /**
     * The lazy delegate delays opening the store until first use in getToken, after init has
     * called MMKV.initialize.
     */
    private val mmkvStore by lazy { MMKV.mmkvWithID(mmkvId, 2) }

    /**
     * Runs on the main thread because of observeOn. A null body returns without touching
     * tokenStatus, which leaves it at 1.
     */
    private fun handleTokenResponse(responseBody: OsBaseResponse<OsOssBean?>?) {
        if (responseBody == null) {
            return
        }
        if (!responseBody.isSuccess) {
            OssLog.debug(
                tag,
                "accept->Token相关信息请求失败:" + responseBody.code + responseBody.msg
            )
            tokenStatus = 3
            return
        } else if (responseBody.data == null) {
            tokenStatus = 3
            return
        }
        // Caches the bean before building the client, so later getToken calls reuse it until it
        // nears expiry.
        mmkvStore?.encode(tokenCacheKey, gson.toJson(responseBody.data))
        tokenStatus = 2

        createOssClient(responseBody.data!!)
    }

    /**
     * Sets the failed state so the next getToken may request again. Queued callbacks are not
     * notified.
     */
    private fun handleTokenError(th: Throwable) {
        OssLog.debug(tag, "accept->Token相关信息请求失败" + th.message)
        tokenStatus = 3
    }

    /**
     * An exception thrown by one callback ends the loop, and the remaining callbacks stay queued
     * for the next drain.
     */
    private fun drainCallbacks(ossOssBean: OsOssBean) {
        try {
            while (callbackQueue != null && !callbackQueue!!.isEmpty()) {
                callbackQueue!!.pop().onOssClientReady(ossClient!!, ossOssBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createOssClient(ossBean: OsOssBean) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossBean.accessKeyId,
            ossBean.accessKeySecret,
            ossBean.token
        )
        // If construction with the bean's endpoint throws, it is retried with defaultEndpoint and
        // the same credentials.
        ossClient = try {
            OSSClient(
                appContext, ossBean.endpoint,
                credentialProvider, ensureClientConfig()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            OSSClient(
                appContext,
                defaultEndpoint,
                credentialProvider, ensureClientConfig()
            )
        }
        // Posting means callbacks always run on the main thread, even when getToken was called
        // from another thread with a cached token.
        postToMainThread(Runnable { drainCallbacks(ossBean) })
    }

    /**
     * Lazily builds one shared configuration: 15000 ms connection and socket timeouts, at most 5
     * concurrent requests and 2 error retries. Every later client reuses it.
     */
    private fun ensureClientConfig(): ClientConfiguration {
        if (clientConfig == null) {
            clientConfig = ClientConfiguration()
            clientConfig!!.setConnectionTimeout(15000)
            clientConfig!!.setSocketTimeout(15000)
            clientConfig!!.setMaxConcurrentRequest(5)
            clientConfig!!.setMaxErrorRetry(2)
        }
        return clientConfig!!
    }

    private fun requestToken() {
        // Skips only while a request is in flight (status 1).
        if (0 == tokenStatus || 3 == tokenStatus || 2 == tokenStatus) {
            tokenStatus = 1
            // Builds the service for each request, using isOpenDoor as set in init. Network work
            // runs on the io scheduler.
            OkHttpWrapper.getOrCreate()!!.setContext(appContext?.applicationContext)!!.setOpenDoor(isOpenDoor)!!
                .getRetrofit()!!
                .create(OsOssService::class.java)
                .getOssToken(appCode = appCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { responseBody: OsBaseResponse<OsOssBean?>? ->
                        handleTokenResponse(
                            responseBody
                        )
                    }, { throwable: Throwable -> handleTokenError(throwable) }
                )
        }
    }

    /**
     * Holds the instance lock while it queues the callback and chooses a path. Exceptions,
     * including the not-initialized one that is thrown before the callback is queued, are printed
     * and swallowed, so the caller sees no error.
     */
    fun getToken(ossTokenCallback: OssTokenCallback) {
        OssLog.debug(tag, "$tag->getToken()->start")
        try {
            synchronized(this) {
                if (!initialized) {
                    throw RuntimeException("OssTokenManager is not init, please check.")
                }
                callbackQueue!!.add(ossTokenCallback)
                var str: String? = ""
                if (mmkvStore.containsKey(tokenCacheKey)) {
                    str = mmkvStore.decodeString(tokenCacheKey)
                }
                OssLog.debug(tag, "$tag->getToken()->start")
                // A missing or empty cache entry, a null Gson result or an expiring bean each lead
                // to requestToken.
                if (!TextUtils.isEmpty(str)) {
                    val ossOssBean = gson.fromJson(
                        str,
                        OsOssBean::class.java
                    )
                    if (ossOssBean != null) {
                        if (!isTokenExpired(ossOssBean)) {
                            createOssClient(ossOssBean)
                        } else {
                            requestToken()
                        }
                    } else {
                        requestToken()
                    }
                } else {
                    requestToken()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        OssLog.debug(tag, "$tag->getToken()->end")
    }

    /**
     * Double-checked, so only the first call runs initSelf. isOpenDoor is written outside the
     * lock, so concurrent first calls may each set it.
     */
    fun init(context: Context, appCode: String, isOpenDoor: Boolean) {
        OssLog.debug(tag, "$tag->init()")
        if (!initialized) {
            Companion.isOpenDoor = isOpenDoor
            synchronized(OssTokenManager::class.java) {
                if (!initialized) {
                    initSelf(context, appCode)
                    initialized = true
                }
            }
        }
    }

    private fun initSelf(context: Context, appCode: String?) {
        OssLog.debug(tag, "$tag->initSelf()")
        // The manager lives for the whole process, so it keeps the application context rather than
        // the caller's context.
        appContext = if (context !is Application) {
            context.applicationContext
        } else {
            context
        }
        this.appCode = appCode
        // MMKV data goes under files/mmkv, and native libraries are loaded through SoLoader.
        // Failures are printed and ignored.
        val rootDir = context.filesDir.getAbsolutePath() + "/mmkv"
        try {
            MMKV.initialize(
                rootDir
            ) { str: String ->
                SoLoader.loadLibrary(
                    context,
                    str
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            RetrofitUrlManager.getInstance().setDebug(true)
            // Maps the domain name "request_token" to OssCallbackHolder.callbackUrl for
            // RetrofitUrlManager.
            RetrofitUrlManager.getInstance().putDomain("request_token", OssCallbackHolder.callbackUrl)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    // The token counts as expired from five minutes before its expiration time.
    private fun isTokenExpired(ossOssBean: OsOssBean): Boolean {
        // Example: an expiration 4 minutes away gives 240000 < 300000, so the token counts as
        // expired and is requested again. One 10 minutes away gives 600000 and is reused. An
        // unparseable date counts as expired.
        return try {
            (DateUtil.parseIso8601Date(ossOssBean.expiration).time
                    - System.currentTimeMillis()) < 300000
        } catch (e: ParseException) {
            e.printStackTrace()
            true
        }
    }

    companion object {
        private const val mmkvId = "com.oss.token"
        private val mainHandler: Handler? = Handler(Looper.getMainLooper())

        // Token request state: 0 idle, 1 requesting, 2 succeeded, 3 failed
        @Volatile
        var tokenStatus = 0

        private var sInstance: OssTokenManager? = null

        /**
         * Written only inside the class lock in init, and checked by getToken.
         */
        private var initialized = false
        var isOpenDoor = false

        /**
         * Lazily creates the singleton under the class lock.
         */
        @JvmStatic
        fun getInstance(): OssTokenManager? {
            if (sInstance == null) {
                synchronized(OssTokenManager::class.java) {
                    if (sInstance == null) {
                        sInstance = OssTokenManager()
                    }
                }
            }
            return sInstance
        }

        /**
         * Fallback used when building the client with the bean's endpoint throws.
         */
        private const val defaultEndpoint = "oss-cn-shanghai.aliyuncs.com"

        private fun postToMainThread(action: Runnable) {
            mainHandler?.post(action)
        }
    }
}
