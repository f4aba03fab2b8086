/*
 * Keeps one manager that turns storage credentials into a ready client for callers who wait in a
 * queue. init must run first: it keeps the application context and app code, starts MMKV and
 * registers the token domain. fetchToken queues the caller's callback and reads the cached JSON. A
 * token with enough time left builds the client at once; otherwise requestToken fetches, decodes
 * and caches a new one. createTosByToken builds the client and drains the queue, and the shared
 * tokenState stops overlapping fetches from sending a second request.
 */
package com.jalriria.osstoken.manager

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jalriria.osstoken.bean.OsOssBean
import com.jalriria.osstoken.http.base.OsBaseResponse
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import unnamed.AppScope
import unnamed.CoroutineDispatchers
import unnamed.GroupOption
import unnamed.OkHttpWrapper
import unnamed.OsOssService
import unnamed.OssCallbackHolder
import unnamed.OssClientCallback
import unnamed.OssLog
import unnamed.TokenCodec
import unnamed.OssClient2
import unnamed.TosClientConfig
import unnamed.TosClientFactory
import unnamed.TosCredentials
import unnamed.SoLoader

/**
 * TOS Token 管理器类
 * 负责处理 TOS 存储相关的 token 获取、缓存和客户端创建
 */
class OsTosTokenManager private constructor() {
    // log
    private val tag = "TosTokenManager"

    // mmkv
    private val cacheKey = "tos_token_data"

    private val gson = Gson()
    private var appContext: Context? = null
    private var tosClient: OssClient2? = null
    /**
     * Callers waiting for a client. fetchToken adds to it and createTosByToken empties it, so
     * callers queued during a failed request stay queued until a later fetch builds a client.
     */
    private val callbacks = ConcurrentLinkedDeque<OssClientCallback>()
    /**
     * Opened on first use, which fetchToken only reaches after init has run MMKV.initialize.
     * Multi-process mode lets other processes of the app share the cached token.
     */
    private val mmkv by lazy { MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE) }
    private var retryCount = 3
    /**
     * Read and write timeouts are 30000 and the connect timeout is 15000. retryCount is read only
     * here, so changing it later does not alter this config.
     */
    private var clientConfig: GroupOption? =
        GroupOption.builder().readTimeout(30000).writeTimeout(30000).connectTimeout(15000)
            .maxRetryCount(retryCount).build()
    private var appCode: String? = null

    /**
     * 初始化 TosTokenManager
     *
     * @param context 应用上下文
     */
    fun init(context: Context, appCode: String, isOpenDoor: Boolean) {
        OssLog.logger.debug(tag, "$tag->init()")
        // Double-checked on the shared flag so that initSelf runs once. Later calls, even with
        // another app code, change nothing except isOpenDoor, and only if they pass the outer
        // check before the flag is set.
        if (!initialized) {
            OsTosTokenManager.isOpenDoor = isOpenDoor
            synchronized(OsTosTokenManager::class.java) {
                if (!initialized) {
                    initSelf(context, appCode)
                    initialized = true
                }
            }
        }
    }

    /**
     * 初始化自身，设置必要的配置信息
     *
     * @param context 应用上下文
     */
    private fun initSelf(context: Context, appCode: String?) {
        OssLog.logger.debug(tag, "$tag->initSelf()")
        this.appContext = if
                (context is Application
        ) context
        else context.applicationContext
        this.appCode = appCode
        //获取安卓私有目录绝对路径，MMKV.initialize() 初始化mmkv存储
        val mmkvPath = context.filesDir.absolutePath + "/mmkv"
        try {
            // MMKV loads its native library through SoLoader. A failure here is only printed, and
            // init still marks the manager as initialized.
            MMKV.initialize(mmkvPath) { libName: String ->
                SoLoader.loadLibrary(
                    context,
                    libName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        configureRetrofitUrl()

    }

    /**
     * 配置重定向域名
     */
    private fun configureRetrofitUrl() {
        try {
            RetrofitUrlManager.getInstance().setDebug(true)
            // Maps the domain name "request_token" to the callback URL, so Retrofit calls tagged
            // with that name are sent there, and turns on debug logging of the rewrite.
            RetrofitUrlManager.getInstance().putDomain(
                "request_token",
                OssCallbackHolder.callbackUrl
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取真实的 TOS Token
     *
     * @param callback 回调接口
     */
    fun fetchToken(callback: OssClientCallback) {
        try {
            // The lock serializes the cache check and the start of a request. The not-initialized
            // exception is thrown before the callback is queued and is caught below, so that
            // callback is never called.
            synchronized(this) {
                if (!initialized) {
                    throw RuntimeException("OssTokenManager is not init, please check.")
                }
                callbacks.add(callback)
                var cacheValue: String? = ""
                if (mmkv.containsKey(cacheKey)) cacheValue = mmkv.decodeString(cacheKey)
                // A missing or empty cache goes straight to a network request. So does a cached
                // bean that parses to null or counts as expired.
                if (!TextUtils.isEmpty(cacheValue)) {
                    val ossTokenData = gson.fromJson(
                        cacheValue,
                        OsOssBean::class.java
                    )
                    if (ossTokenData == null || isExpired(ossTokenData)) {
                        requestToken()
                    } else {
                        createTosByToken(ossTokenData)
                    }
                } else {
                    requestToken()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查 OSS Token 是否已过期
     *
     * @param ossBean OSS Token 数据
     * @return 是否已过期
     */
    private fun isExpired(ossBean: OsOssBean): Boolean {
        try {
            // expiration is read as epoch milliseconds. For example, expiration = now + 200000
            // gives diff 200000, which is under 300000, so the token counts as expired and is
            // refreshed. A null expiration also counts as expired.
            val diff =
                ossBean.expiration?.toLong()?.minus(System.currentTimeMillis())

            OssLog.logger.warn("@##############", "diff = $diff")
            if (diff != null) {
                return diff < 300000
            } else return true
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 请求 OSS Token
     */
    fun requestToken() {
        // Any state except TOKEN_REQUESTING starts a request. While a request is in flight,
        // further calls return at once, and their callbacks wait in the queue for its result.
        if (tokenState == TokenState.TOKEN_NOT_REQUESTED || TokenState.TOKEN_REQUEST_FAILED == tokenState || TokenState.TOKEN_REQUEST_SUCCESS == tokenState) {
            tokenState = TokenState.TOKEN_REQUESTING
            // Builds Retrofit from the shared OkHttpWrapper, using the application context and the
            // isOpenDoor flag recorded by init.
            val retrofit = OkHttpWrapper.getOrCreate()!!
                .setContext(appContext?.applicationContext)!!
                .setOpenDoor(isOpenDoor)!!
                .getRetrofit()!!
            val ossTokenService = retrofit.create(
                OsOssService::class.java
            )
            val observable = ossTokenService.getToken(appCode = appCode)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ossCommonResult: OsBaseResponse<String?>? ->
                    // 处理 Token 请求成功的响应
                    if (ossCommonResult == null) return@subscribe
                    // A non-zero code marks the request as failed, and the queued callbacks are
                    // not called.
                    if (!ossCommonResult.isSuccess) {
                        OssLog.logger.debug(
                            tag,
                            "accept->Token相关信息请求失败:" + ossCommonResult.code + ossCommonResult.msg
                        )
                        tokenState = TokenState.TOKEN_REQUEST_FAILED
                        return@subscribe
                    }
                    val data = ossCommonResult.data
                    if (data != null) {
                        // data is decoded by TokenCodec and then decompressed into OsOssBean JSON.
                        // The decompressed JSON, not the raw data, is what fetchToken later reads
                        // back from the cache.
                        val originalData = TokenCodec.decode(data)
                        val decryptJson = TokenCodec.decompress(originalData)
                        val ossBean = gson.fromJson(decryptJson, OsOssBean::class.java)
                        mmkv?.encode(cacheKey, decryptJson)
                        tokenState = TokenState.TOKEN_REQUEST_SUCCESS
                        createTosByToken(ossBean)
                    } else {
                        tokenState = TokenState.TOKEN_REQUEST_FAILED
                    }
                },
                    { throwable: Throwable ->
                        // 处理 Token 请求失败的响应
                        OssLog.logger.debug(tag, "accept->Token相关信息请求失败" + throwable.message)
                        tokenState = TokenState.TOKEN_REQUEST_FAILED
                    })
        }
    }

    /**
     * 根据 Token 信息创建 TOS 客户端
     *
     * @param ossBean OSS Token 数据
     */
    private fun createTosByToken(ossBean: OsOssBean) {
        // Runs in AppScope rather than on the caller's thread. Each call replaces tosClient with
        // one built from this bean's region, endpoint, key pair and session token.
        AppScope.launch {
            val config =
                TosClientConfig.builder()
                    .options(clientConfig)
                    .region(ossBean.region)
                    .endpoint(ossBean.endpoint)
                    .credentials(
                        TosCredentials(
                            ossBean.accessKeyId, ossBean.accessKeySecret
                        ).withToken(ossBean.token)
                    )
                    .enableCheck(true).build()
            tosClient = TosClientFactory().create(config)
            val soloader = CoroutineDispatchers.getScope()
            withContext(soloader) {
                try {
                    // pop takes from the head, so callbacks are served in the order fetchToken
                    // added them. An exception from one callback ends the loop and leaves the rest
                    // queued.
                    while (callbacks.isNotEmpty()) {
                        val callback = callbacks.pop()
                        tosClient?.let {
                            callback.onOssClientReady(
                                it, ossBean
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    companion object {
        /**
         * Set under the class lock in init, and fetchToken throws while it is false.
         */
        private var initialized = false

        /**
         * Volatile because requestToken sets it on the calling thread and the Rx callbacks set it
         * on the main thread.
         */
        @Volatile
        private var tokenState =
            TokenState.TOKEN_NOT_REQUESTED
        private val mainHandler: Handler? = Handler(Looper.getMainLooper())
        private var instance: OsTosTokenManager? = null
        private var isOpenDoor: Boolean = false

        /**
         * 获取 TosTokenManager 的单例实例
         *
         * @return TosTokenManager 实例
         */
        @JvmStatic
        fun getInstance(): OsTosTokenManager? {
            // Double-checked creation under the class lock, so the result is never null once this
            // returns, despite the nullable type.
            if (instance == null) {
                synchronized(OsTosTokenManager::class.java) {
                    if (instance == null) {
                        instance = OsTosTokenManager()
                    }
                }
            }
            return instance
        }

        fun postToMainThread(runnable: Runnable?) {
            runnable?.let { mainHandler?.post(it) }
        }

        /**
         * Token 状态常量
         */
        object TokenState {
            const val TOKEN_NOT_REQUESTED: Int = 0 // 未请求
            const val TOKEN_REQUESTING: Int = 1 // 正在请求
            const val TOKEN_REQUEST_SUCCESS: Int = 2 // 请求成功
            const val TOKEN_REQUEST_FAILED: Int = 3 // 请求失败
        }

        // mmkv
        private const val mmkvId = "com.tos.token"
    }
}
