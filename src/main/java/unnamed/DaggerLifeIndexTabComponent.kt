/*
 * Wires the living-index list page. inject builds a model on the app component's repository
 * manager, filled with Gson and the application. It turns the model into the presenter's model
 * through LifeIndexPresenter.toPresentation, and takes the view from the same object. The
 * presenter gets the app-wide objects and is written into the activity's mPresenter by reflection.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.activity.LyLifeIndexTabActivity
import com.module.livinindex.model.LyLifeIndexTabModel
import com.module.livinindex.presenter.LyLifeIndexTabPresenter

/** Builds the living-index list's model and presenter (through its module) and gives the page its presenter. */
class DaggerLifeIndexTabComponent private constructor(private val appComponent: AppComponent, private val module: LifeIndexPresenter) {

    fun inject(target: LyLifeIndexTabActivity) {
        val model = LyLifeIndexTabModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = LyLifeIndexTabPresenter(module.toPresentation(model), module.getView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mApplication = appComponent.application()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mAppManager = appComponent.appManager()
        // The field is declared on BaseActivity and made accessible so the reflective write passes
        // Java's access check.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: LifeIndexPresenter? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun lifeIndexModule(module: LifeIndexPresenter) = apply { this.module = module }

        /**
         * Both lifeIndexModule and appComponent must be set, or checkNotNull throws
         * IllegalStateException.
         */
        fun build() = DaggerLifeIndexTabComponent(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
