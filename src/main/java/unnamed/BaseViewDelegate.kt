package unnamed

import android.os.Bundle
import android.view.View
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.cache.Cache

/**
 * Hooks a screen supplies to set itself up. getBindingView returns null unless overridden, and
 * initView and initData both receive the possibly null saved state.
 */
public interface BaseViewDelegate {

    /**
     * 是否使用Fragment
     */
    public fun useFragment(): Boolean

    /**
     * 是否使用EventBus
     */
    public fun useEventBus(): Boolean

    /**
     * 提供BindingView
     *
     * @param savedInstanceState Bundle?
     * @return View?
     */
    public fun getBindingView(savedInstanceState: Bundle?): View? = null

    /**
     * 设置AppComponent
     */
    public fun setupActivityComponent(appComponent: AppComponent)

    /**
     * 提供View
     *
     * @param savedInstanceState Bundle?
     * @return Int
     */
    public fun initView(savedInstanceState: Bundle?): Int

    /**
     * 初始化数据
     *
     * @param savedInstanceState Bundle?
     */
    public fun initData(savedInstanceState: Bundle?)

    /**
     * 提供缓存对象
     */
    public fun provideCache(): Cache<String, Any>
}
