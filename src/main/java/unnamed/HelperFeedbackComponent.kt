/*
 * Dagger component that injects LyHelperAndFeedbackActivity, depending on AppComponent and using
 * FeedbackPresenter as its module.
 */
package unnamed

import com.jess.arms.di.component.AppComponent
import com.module.suggestions.ui.activity.LyHelperAndFeedbackActivity

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [FeedbackPresenter::class])
@FeatureScope
interface HelperFeedbackComponent {
    fun inject(activity: LyHelperAndFeedbackActivity)
}
