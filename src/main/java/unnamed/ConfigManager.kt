package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.comm.common_sdk.base.http.HostUrls
import com.comm.common_sdk.base.response.TsBaseResponse
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the app's configs from the config server: the switch config (into ConfigHelper), the ad
 * positions' config and the operating items (into the ad cache through CommConfigManager), or
 * the ad config from a file of the app's assets. Callbacks run on the main thread.
 */
class ConfigManager private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val api: ConfigApi by lazy {
        RetrofitUrlManager.getInstance().putDomain(DOMAIN, HostUrls.getRichHost())
        RetrofitManager.getInstance().getRetrofit()!!.create(ConfigApi::class.java)
    }

    fun requestConfig(context: Context?, callback: ConfigCallback?) {
        fetch(api.queryStrategy(), { data ->
            // ConfigHelper.loadConfig reads the answer from the cache and keeps it only when it
            // decodes; otherwise the previous answer is put back.
            val previous = ConfigCache.getInstance().getConfig()
            ConfigCache.getInstance().saveConfig(data)
            try {
                ConfigHelper.loadConfig()
                callback?.onConfigSuccess()
            } catch (e: Exception) {
                ConfigCache.getInstance().saveConfig(previous)
                callback?.onConfigFailed(-1)
            }
        }, { code, _ -> callback?.onConfigFailed(code) })
    }

    fun loadConfig(context: Context?, callback: ConfigCallback?) {
        requestConfig(context, callback)
    }

    fun requestNew(context: Context?, params: String?, listener: ConfigListener?) {
        fetch(api.requestAdsConfig(params), { data ->
            CommConfigManager.loadAdConfig(data)
            listener?.onSuccess()
        }, { code, msg -> listener?.onFailed(code, msg) })
    }

    fun requestYyw(yywId: String?, listener: ConfigListener?) {
        fetch(api.requestOperatingInfo(yywId), { data ->
            CommConfigManager.loadYywConfig(data)
            listener?.onSuccess()
        }, { code, msg -> listener?.onFailed(code, msg) })
    }

    /** Loads the ad config kept in the asset file fileName. */
    fun loadFile(context: Context, fileName: String?) {
        if (fileName.isNullOrEmpty()) return
        try {
            val text = context.assets.open(fileName).bufferedReader().use { it.readText() }
            CommConfigManager.loadAdConfig(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetch(
        call: Call<TsBaseResponse<String>>,
        onSuccess: (String?) -> Unit,
        onFailed: (Int, String?) -> Unit
    ) {
        call.enqueue(object : Callback<TsBaseResponse<String>> {
            override fun onResponse(call: Call<TsBaseResponse<String>>, response: Response<TsBaseResponse<String>>) {
                val body = response.body()
                mainHandler.post {
                    when {
                        !response.isSuccessful -> onFailed(response.code(), response.message())
                        body == null -> onFailed(-1, "empty answer")
                        !body.isSuccess -> onFailed(body.code, body.msg)
                        else -> onSuccess(body.data)
                    }
                }
            }

            override fun onFailure(call: Call<TsBaseResponse<String>>, t: Throwable) {
                mainHandler.post { onFailed(-1, t.message) }
            }
        })
    }

    companion object {
        const val DOMAIN = "rich"
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
