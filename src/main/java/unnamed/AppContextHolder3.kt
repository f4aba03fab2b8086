/*
 * Keeps the Application in a static lateinit field so code without a Context can fetch it.
 */
package unnamed

import android.app.Application

import kotlin.jvm.JvmStatic

//工程Application初始化完成，将其保存
class AppContextHolder3{

    companion object AppContextCompanion{

        /**
         * Calling getContext before init throws UninitializedPropertyAccessException. A later init
         * replaces the stored value.
         */
        private lateinit var mContext: Application

        @JvmStatic
        fun init(context:Application) {
            mContext = context;
        }


        @JvmStatic
        fun getContext(): Application {

            return mContext;
        }

    }
}
