/*
 * Wires the living-index detail page by hand. The builder collects the app component and a
 * presenter module, and build demands both. inject creates the model from the app component, lets
 * the module supply the presenter's model and view, and places the presenter into the page.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.activity.LyLifeindexDetailActivity
import com.module.livinindex.model.LyLifeindexDetailModel
import com.module.livinindex.presenter.LyLifeindexDetailPresenter

/** Builds the living-index detail page's model and presenter (through its presenter module) and gives the page its presenter. */
class ActivityComponentBuilder private constructor(private val appComponent: AppComponent, private val module: LyDetailPresenterModule) {

    fun inject(target: LyLifeindexDetailActivity) {
        val model = LyLifeindexDetailModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        // The presenter gets the model only as returned by the module's asPresenterModel, and its
        // view from the module's getView, not from the inject target.
        val presenter = LyLifeindexDetailPresenter(module.asPresenterModel(model), module.getView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mApplication = appComponent.application()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mAppManager = appComponent.appManager()
        // mPresenter is declared in BaseActivity, so it is looked up there, not on the subclass,
        // and made accessible before it is set.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: LyDetailPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun presenterModule(module: LyDetailPresenterModule) = apply { this.module = module }

        /**
         * checkNotNull throws IllegalStateException when appComponent() or presenterModule() was
         * never called.
         */
        fun build() = ActivityComponentBuilder(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
