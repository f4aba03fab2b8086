package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.cache.Cache

/**
 * Lifecycle hooks a fragment implements for component injection, view creation, data setup and
 * caching.
 */
interface BaseFragmentView {
    fun setupFragmentComponent(appComponent: AppComponent)

    /**
     * 此方法是让外部调用使fragment做一些操作,比如说外部的activity想让fragment对象执行一些方法
     */
    fun setData(data: Any?)

    /**
     * 用来初始化Fragment的View
     *
     * @param inflater           Fragment内部的View使用的inflater
     * @param container          Fragment的父容器
     * @param savedInstanceState 状态保存Bundle
     * @return Fragment根View
     */
    fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?

    /**
     * 初始化Fragment的数据
     *
     * @param savedInstanceState 状态保存Bundle
     */
    fun initData(savedInstanceState: Bundle?)

    /**
     * 如果想在Fragment中注册Eventbus需要将此值改为true
     *
     * @return 是否使用Eventbus
     */
    fun useEventBus(): Boolean

    /**
     * 提供Fragment缓存
     */
    fun provideCache(): Cache<String?, Any?>
}
