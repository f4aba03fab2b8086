package unnamed

import android.content.Context

/**
 * 接收 Context 与配置的初始化 / 释放接口
 */
interface AppInitializer2<T : ListItem> {
    /**
     * Both the context and the config may be null.
     */
    fun onInit(ctx: Context?, config: T?)
    fun onRelease(ctx: Context?, config: T?)
}
