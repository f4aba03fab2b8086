/*
 * Dagger module built around one view instance: it supplies that view and binds an injected
 * LyFeedbackModel as the model, both in FeatureScope.
 */
package unnamed

import com.module.suggestions.mvp.model.LyFeedbackModel

import dagger.Module
import dagger.Provides

@Module
class FeedbackPresenter(@JvmField val view: QuestionContract.QuestionView) {
    @Provides
    @FeatureScope
    fun getView(): QuestionContract.QuestionView {
        return view
    }

    @Provides
    @FeatureScope
    fun getModel(model: LyFeedbackModel): QuestionContract.QuestionModel {
        return model
    }
}
