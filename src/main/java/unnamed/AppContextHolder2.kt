package unnamed

import androidx.annotation.NonNull
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.zalrilor.libary.font.TsFontHelper

/**
 * AppContextHolder - 应用级 Context 持有者
 *
 * 单例（双重检查锁定），持有 Application Context，
 * 并在第一次调用 init() 时完成一次性的全局初始化
 */
class AppContextHolder2 private constructor() {

    // 应用级别的 Context（Application Context，不持有 Activity 引用）
    public var context: Context? = null
        private set

    /**
     * 初始化应用上下文
     *
     * 传入 null 或已经初始化过时直接返回
     */
    public fun init(ctx: Context?) {
        if (ctx == null) return
        // The flag is set only after every step below returns, so if one throws, a later call runs
        // all the steps again.
        if (initialized) return

        // 使用 application context，避免 activity 泄漏
        val appCtx = ctx.applicationContext
        context = appCtx

        // The cast throws ClassCastException if the application context is not an Application,
        // after context has already been set.
        AppContextHolder3.init(appCtx as Application)

        ImageLoader3.setup(LoaderConfig.from(appCtx).build())

        // 自定义字体支持
        TsFontHelper.init(ctx)

        MmkvStore.init(ctx)

        // 标记已初始化，防止重复
        initialized = true
    }

    companion object {
        // 单例实例（使用 volatile 保证多线程可见性）
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: AppContextHolder2? = null

        /**
         * 获取单例实例（双重检查锁定模式）
         *
         * 1. 第一次检查：在同步块外快速返回，避免不必要的锁竞争
         * 2. 同步块：确保只有一个线程进入初始化代码
         * 3. 第二次检查：在同步块内再次检查，防止重复创建
         *
         * @return AppContextHolder 的单例实例（不为空）
         */
        @kotlin.jvm.JvmStatic
        @NonNull
        fun getInstance(): AppContextHolder2 {
            // Reads the volatile field without locking; only callers that find it null contend for
            // the lock.
            if (instance == null) {
                // 同步块：只有在 instance 为 null 时才进入
                synchronized(AppContextHolder2::class.java) {
                    if (instance == null) {
                        instance = AppContextHolder2()
                    }
                }
            }
            // 第二次检查后 instance 一定不为 null
            return instance!!
        }

        @kotlin.jvm.JvmStatic
        fun getShared(): AppContextHolder2 = getInstance()

        /**
         * 初始化标记
         * 防止多次调用 init() 导致重复初始化
         */
        private var initialized: Boolean = false
    }
}
