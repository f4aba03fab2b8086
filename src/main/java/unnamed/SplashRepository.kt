/*
 * Two start-up loads are wrapped here. loadConfig passes straight to ConfigManager. loadSplash
 * fetches the splash entity through Retrofit and reports it to a SplashCallback. Retrofit's
 * results are re-posted to a Handler on the main looper, so callbacks may touch views.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.comm.common_sdk.base.response.TsBaseResponse
import com.dallelor.main.modules.flash.entitys.LySplashEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the start screens load from the server: the app's switch config (through ConfigManager)
 * and the hot splash's picture. Answers come on the main thread.
 */
class SplashRepository private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadConfig(context: Context?, callback: ConfigCallback?) {
        ConfigManager.getInstance().loadConfig(context, callback)
    }

    fun loadSplash(context: Context?, callback: SplashCallback?) {
        // The !! throws if RetrofitManager has no Retrofit instance yet. Each call creates a new
        // SplashApi proxy and queues its own request.
        RetrofitManager.getInstance().retrofit!!.create(SplashApi::class.java).getSplash()
            .enqueue(object : Callback<TsBaseResponse<LySplashEntity>> {
                override fun onResponse(call: Call<TsBaseResponse<LySplashEntity>>, response: Response<TsBaseResponse<LySplashEntity>>) {
                    // Data is used only when a body exists, its isSuccess is true and data is
                    // non-null. An HTTP error, a failed status or empty data all end in
                    // onLoadError.
                    val data = response.body()?.takeIf { it.isSuccess }?.data
                    mainHandler.post { if (data != null) callback?.onSplashLoaded(data) else callback?.onLoadError() }
                }

                override fun onFailure(call: Call<TsBaseResponse<LySplashEntity>>, t: Throwable) {
                    // Network and parse failures are posted the same way, so the callback hears
                    // one of its two methods for each request.
                    mainHandler.post { callback?.onLoadError() }
                }
            })
    }

    companion object {
        private val instance = SplashRepository()

        @JvmStatic
        fun getInstance(): SplashRepository = instance
    }
}
