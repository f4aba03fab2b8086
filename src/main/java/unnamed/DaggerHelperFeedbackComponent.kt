/*
 * Wires the help-and-feedback page. inject makes a model on the repository manager alone and takes
 * both the presenter's model and its view from FeedbackPresenter. Only the error handler is set on
 * the presenter, which is then written into the activity's mPresenter field by reflection.
 */
package unnamed

import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.module.suggestions.mvp.model.LyFeedbackModel
import com.module.suggestions.mvp.presenter.LyFeedbackPresenter
import com.module.suggestions.ui.activity.LyHelperAndFeedbackActivity

/** Builds the help-and-feedback page's model and presenter (through FeedbackPresenter, its module) and gives the page its presenter. */
class DaggerHelperFeedbackComponent private constructor(private val appComponent: AppComponent, private val module: FeedbackPresenter) :
    HelperFeedbackComponent {

    override fun inject(activity: LyHelperAndFeedbackActivity) {
        val model = LyFeedbackModel(appComponent.repositoryManager())
        val presenter = LyFeedbackPresenter(module.getModel(model), module.getView())
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        // mPresenter lives on BaseActivity, so it is read from there and made accessible before
        // the write.
        val field = BaseActivity::class.java.getDeclaredField("mPresenter")
        field.isAccessible = true
        field.set(activity, presenter)
    }

    class Builder {
        private var appComponent: AppComponent? = null
        private var module: FeedbackPresenter? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun feedbackModule(module: FeedbackPresenter) = apply { this.module = module }

        /**
         * Both the app component and feedbackModule must be set first, or checkNotNull throws
         * IllegalStateException.
         */
        fun build() = DaggerHelperFeedbackComponent(checkNotNull(appComponent), checkNotNull(module))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
