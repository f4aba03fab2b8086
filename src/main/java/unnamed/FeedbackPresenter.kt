package unnamed

import com.module.suggestions.mvp.model.LyFeedbackModel

/**
 * Binds the view passed in here, and LyFeedbackModel as the QuestionModel.
 */
@Module
class FeedbackPresenter(@JvmField val view: QuestionContract.QuestionView) {
    @Provides2
    @FeatureScope
    fun getView(): QuestionContract.QuestionView {
        return view
    }

    @Provides2
    @FeatureScope
    fun getModel(model: LyFeedbackModel): QuestionContract.QuestionModel {
        return model
    }
}
