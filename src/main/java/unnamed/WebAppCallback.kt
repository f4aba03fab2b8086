package unnamed

import androidx.activity.ComponentActivity

/**
 * Description： <webview 容器用来回调 Activity 的接口>
 */
interface WebAppCallback {

    /**
     * 当前activity
     * @return 当前activity
     */
    val curActivity: ComponentActivity?

    /**
     * @return  当前页面的来源信息
     */
    val pageSource: String?

    /**
     * Activity 返回
     * @param backCount 返回次数
     */
    fun onActivityBack(backCount: Int)

    /**
     * Web 页面返回
     */
    fun onWebviewBack()
}
