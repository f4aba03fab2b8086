/*
 * Holds one process-wide Application, set by init and returned by getContext. Calling getContext
 * before init throws, because the lateinit field is still unset.
 */
package unnamed

import android.app.Application

class AppContextHolder {
    companion object {
        /**
         *  ApplicationContext
         */
        private lateinit var mContext : Application

        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }

        /**
         * 获取全局Application实例
         */
        @JvmStatic
        fun getContext() : Application {
            return mContext
        }
    }
}
