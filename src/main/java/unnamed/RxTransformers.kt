package unnamed

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxTransformers {
    /** Requests on the IO scheduler, answers on the main thread. */
    @JvmStatic
    fun <T> responseTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /** Shows the view's loading state while the request runs. */
    @JvmStatic
    fun <T> bindLoading(view: LoadingView?): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.doOnSubscribe { view?.showLoading() }.doFinally { view?.hideLoading() } }
}
