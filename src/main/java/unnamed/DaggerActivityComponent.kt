/*
 * Wires the 45-day page by hand. inject builds a model on the app component's repository manager
 * and passes it through LyMainViewModule into a new presenter, along with the module's view. It
 * then fills in the presenter's app-wide objects and writes the presenter into the activity's
 * mPresenter field by reflection. The Builder must receive both the app component and the module
 * before build.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.fortyfivedays.mvp.model.LyMainModel
import com.module.fortyfivedays.mvp.presenter.LyMainPresenter
import com.module.fortyfivedays.mvp.ui.activity.LyFortyFiveDaysActivity

/** Builds the 45-day page's model and presenter (through its view module) and gives the page its presenter. */
class DaggerActivityComponent private constructor(private val appComponent: AppComponent, private val module: LyMainViewModule) {

    fun inject(target: LyFortyFiveDaysActivity) {
        val model = LyMainModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = LyMainPresenter(module.provideModel(model), module.getView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mApplication = appComponent.application()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mAppManager = appComponent.appManager()
        // mPresenter is declared on BaseActivity, not on the page class, so the lookup goes there;
        // making the field accessible lets the write pass Java's access check.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: LyMainViewModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun module(module: LyMainViewModule) = apply { this.module = module }

        /**
         * checkNotNull throws IllegalStateException if either part was never given to the Builder.
         */
        fun build() = DaggerActivityComponent(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
