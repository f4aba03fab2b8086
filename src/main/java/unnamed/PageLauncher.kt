package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.common.webviewservice.OsAppJsActionService

/** Opens pages: a url in the app's web page, a route path through the js action service. */
class PageLauncher {

    fun launch(context: Context, url: String?, activity: FragmentActivity?) {
        ServiceLocator.getInstance().build("/webPage/webpagenew/webpageactivity")
            .with(Bundle().apply { putString("url", url) })
            .navigation(activity ?: context)
    }

    companion object {
        private val instance = PageLauncher()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun launch(service: OsAppJsActionService, activity: ComponentActivity?, path: String) {
            service.startActivity(activity, path, null, null)
        }
    }
}
