/*
 * Wires the radar page without a module. The view given to the Builder goes straight to the
 * presenter, with a model built on the app component's repository manager and filled with Gson and
 * the application. The presenter gets the error handler, app manager, image loader and
 * application, then is written into the activity's mPresenter by reflection.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.meteorogram.activity.LyWeatherGraphicActivity
import com.module.meteorogram.mvp.model.LyWeatherGraphicModel
import com.module.meteorogram.mvp.presenter.LyWeatherGraphicPresenter

/** Builds the radar page's model and presenter from the app's objects and gives the page its presenter. */
class DaggerWeatherGraphicComponent private constructor(private val appComponent: AppComponent, private val view: WeatherGraphic.IView) {

    fun inject(target: LyWeatherGraphicActivity) {
        val model = LyWeatherGraphicModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = LyWeatherGraphicPresenter(model, view)
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mAppManager = appComponent.appManager()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mApplication = appComponent.application()
        // mPresenter is declared on BaseActivity, so the lookup goes there, and accessibility is
        // switched on for the write.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var view: WeatherGraphic.IView? = null

        /**
         * The return type is nullable, but apply always returns this builder, so Kotlin callers
         * still chain with ?.; a null argument is stored here and only rejected in build.
         */
        fun appComponent(appComponent: AppComponent?): Builder? = apply { this.appComponent = appComponent }

        fun view(view: WeatherGraphic.IView?): Builder? = apply { this.view = view }

        /**
         * checkNotNull throws IllegalStateException when the app component or the view is null.
         */
        fun build(): DaggerWeatherGraphicComponent? = DaggerWeatherGraphicComponent(checkNotNull(appComponent), checkNotNull(view))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
