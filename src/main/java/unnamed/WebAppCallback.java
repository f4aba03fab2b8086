package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Description： <webview 容器用来回调 Activity 的接口>
 */
public interface WebAppCallback {

    /**
     * 当前activity
     * @return 当前activity
     */
    ComponentActivity getCurActivity();

    /**
     * @return  当前页面的来源信息
     */
    String getPageSource();

    /**
     * Activity 返回
     * @param backCount 返回次数
     */
    void onActivityBack(int backCount);

    /**
     * Web 页面返回
     */
    void onWebviewBack();
}
