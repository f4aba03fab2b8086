/*
 * Wires the alert-warning detail page by hand. The builder collects the app component and the
 * page, and build demands both. inject then creates the model and presenter from the app
 * component's shared objects and places the presenter into the page.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.dallelor.weather.business.alertDetail.mvp.model.LyAlertWarnDetailModel
import com.dallelor.weather.business.alertDetail.mvp.presenter.LyAlertWarnDetailPresenter
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity

/** Builds the warning page's model and presenter from the app's objects and gives the page its presenter. */
class ActivityComponent private constructor(private val appComponent: AppComponent, private val activity: LyAlertWarnDetailActivity) {

    fun inject(target: LyAlertWarnDetailActivity) {
        val model = LyAlertWarnDetailModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        // The presenter's view is the activity given to the builder, not the inject target.
        val presenter = LyAlertWarnDetailPresenter(model, activity)
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        presenter.mAppManager = appComponent.appManager()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mApplication = appComponent.application()
        // mPresenter is declared in BaseActivity, so the field is looked up there rather than on
        // the subclass, and it is made accessible before it is set.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(target, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var activity: LyAlertWarnDetailActivity? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun activity(activity: LyAlertWarnDetailActivity) = apply { this.activity = activity }

        /**
         * checkNotNull throws IllegalStateException when appComponent() or activity() was never
         * called.
         */
        fun build() = ActivityComponent(checkNotNull(appComponent), checkNotNull(activity))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
