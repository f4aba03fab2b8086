package unnamed

import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.ObservableTransformer

/** Ends a request when the view's activity is destroyed (a view that is no ActivityLifecycleable passes it on unchanged). */
object RxUtils {
    @JvmStatic
    fun <T> bindToLifecycle(view: Any?): ObservableTransformer<T, T> {
        if (view is ActivityLifecycleable) {
            val transformer = RxLifecycle.bindUntilEvent<T, ActivityEvent>(view.provideLifecycleSubject(), ActivityEvent.DESTROY)
            return ObservableTransformer { upstream -> upstream.compose(transformer) }
        }
        return ObservableTransformer { upstream -> upstream }
    }
}
