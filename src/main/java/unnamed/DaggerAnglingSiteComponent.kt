/*
 * Implements AnglingSiteComponent for the fishing page. inject makes a model on the app
 * component's repository manager and gives it Gson and the application. It runs the model through
 * AnglingSiteModule.provideModel and pairs it with provideView in a new presenter. The presenter
 * then gets the app-wide objects and is set into the activity's mPresenter field by reflection.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.fishing.mvp.ui.activity.LyAnglingSiteActivity
import com.module.fortyfivedays.mvp.model.LyAnglingSiteModel
import com.module.fortyfivedays.mvp.presenter.LyAnglingSitePresenter

/** Builds the fishing page's model and presenter (through its module) and gives the page its presenter. */
class DaggerAnglingSiteComponent private constructor(private val appComponent: AppComponent, private val module: AnglingSiteModule) : AnglingSiteComponent {

    override fun inject(activity: LyAnglingSiteActivity) {
        val model = LyAnglingSiteModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = LyAnglingSitePresenter(module.provideModel(model), module.provideView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mApplication = appComponent.application()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mAppManager = appComponent.appManager()
        // The field is looked up on BaseActivity, where it is declared, and made accessible so the
        // write passes Java's access check.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(activity, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: AnglingSiteModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun anglingSiteModule(module: AnglingSiteModule) = apply { this.module = module }

        /**
         * Throws IllegalStateException if anglingSiteModule or appComponent was not called first.
         */
        fun build() = DaggerAnglingSiteComponent(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
