package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.subjects.Subject

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Activity 生命周期观察者
 *
 * 监听所有 Activity 的生命周期事件，
 * 并把事件转发到实现了 ActivityLifecycleable 的 Activity 的生命周期 Subject，供 RxLifecycle 使用
 */
@Singleton
class ActivityLifecycleObserver @Inject constructor(
) : Application.ActivityLifecycleCallbacks {

    // 注入 Fragment 生命周期回调
    // 用于监听 Fragment 的生命周期，实现 Fragment 级别的 RxLifecycle 管理
    @JvmField
    @Inject
    public var fragmentLifecycleCallbacks: Lazy<FragmentLifecycleForRxLifecycle>? = null

    /**
     * 获取 Activity 的生命周期 Subject
     *
     * 将 Activity 转为 ActivityLifecycleable，获取其提供的 Subject
     *
     * @param activity Activity 实例
     * @return Subject<ActivityEvent>，可用于发送生命周期事件
     */
    public fun getLifecycleSubject(activity: Activity): Subject<ActivityEvent> {
        // Throws ClassCastException for an Activity that does not implement ActivityLifecycleable;
        // the callbacks below check first. No per-activity state is kept here, and the Subject is
        // fetched on each event.
        return (activity as ActivityLifecycleable).provideLifecycleSubject()
    }

    /**
     * Activity 创建时调用
     *
     * 1. 检查 Activity 是否实现了 ActivityLifecycleable
     * 2. 如果是，发送 CREATE 事件到生命周期 Subject
     * 3. 如果 Activity 是 FragmentActivity，注册 Fragment 生命周期回调
     *
     * @param activity Activity 实例
     * @param savedInstanceState 之前保存的状态，可能为 null
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities without ActivityLifecycleable are ignored completely, and so are their
        // fragments.
        if (activity is ActivityLifecycleable) {
            // 发送 CREATE 事件到生命周期 Subject
            getLifecycleSubject(activity).onNext(ActivityEvent.CREATE)

            // 如果 Activity 是 FragmentActivity，需要监听其内部 Fragment 的生命周期
            if (activity is FragmentActivity) {
                // fragmentLifecycleCallbacks must be injected before the first such
                // FragmentActivity is created, or the !! throws. Registration is made on each
                // activity's own FragmentManager, once per creation.
                val fm: FragmentManager = activity.supportFragmentManager
                // 第二个参数 true 表示包含嵌套 Fragment
                fm.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks!!.get(), true)
            }
        }
    }

    /**
     * Activity 销毁时调用
     *
     * 发送 DESTROY 事件，RxLifecycle 绑定到该事件的订阅会随之结束
     *
     * @param activity 即将销毁的 Activity 实例
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            // DESTROY is the last event sent for an activity. Nothing is unregistered here, since
            // the fragment callbacks belong to that activity's FragmentManager.
            getLifecycleSubject(activity).onNext(ActivityEvent.DESTROY)
        }
    }

    /**
     * Activity 暂停时调用
     *
     * @param activity 即将暂停的 Activity 实例
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.PAUSE)
        }
    }

    /**
     * Activity 恢复时调用
     *
     * @param activity 恢复的 Activity 实例
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.RESUME)
        }
    }

    /**
     * Activity 启动时调用
     *
     * @param activity 启动的 Activity 实例
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.START)
        }
    }

    /**
     * Activity 停止时调用
     *
     * @param activity 停止的 Activity 实例
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity is ActivityLifecycleable) {
            getLifecycleSubject(activity).onNext(ActivityEvent.STOP)
        }
    }

    /**
     * 保存 Activity 状态时调用，这里不做处理
     *
     * @param activity 当前 Activity 实例
     * @param outState 用于保存状态的 Bundle
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
