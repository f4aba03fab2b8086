package unnamed

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/** Shows the view's loading while a request runs and hides it when the request ends. */
object LoadingTransformers {
    @JvmStatic
    fun <T> applyLoading(view: LoadingView?): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.doOnSubscribe { view?.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideLoading() }
    }
}
