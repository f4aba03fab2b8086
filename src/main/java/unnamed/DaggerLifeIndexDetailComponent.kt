/*
 * inject makes the fragment's model on the app component's repository manager and gives it Gson
 * and the application. It passes the model through LifeIndexDetailModule.provideModel and joins it
 * with the module's view in a new presenter. The presenter receives the error handler,
 * application, image loader and app manager, then is stored in the fragment's mPresenter.
 */
package unnamed

import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.module.livinindex.fragment.LyLifeIndexDetailFragment
import com.module.livinindex.model.LyLifeIndexDetailFragmentModel
import com.module.livinindex.presenter.LyLifeIndexDetailFragmentPresenter

/**
 * The living-index detail page's component: builds its model and presenter from the app
 * component and LifeIndexDetailModule, and gives the fragment its presenter.
 */
class DaggerLifeIndexDetailComponent private constructor(private val appComponent: AppComponent, private val module: LifeIndexDetailModule) {

    fun inject(target: LyLifeIndexDetailFragment) {
        val model = LyLifeIndexDetailFragmentModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = LyLifeIndexDetailFragmentPresenter(module.provideModel(model), module.getView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mApplication = appComponent.application()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mAppManager = appComponent.appManager()
        // Unlike the activity components, the field is looked up on BaseFragment, because the
        // target is a fragment.
        val field = BaseFragment::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: LifeIndexDetailModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun lifeIndexDetailModule(module: LifeIndexDetailModule) = apply { this.module = module }

        /**
         * Throws IllegalStateException unless both lifeIndexDetailModule and appComponent were
         * set.
         */
        fun build() = DaggerLifeIndexDetailComponent(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
