package unnamed

import com.module.suggestions.mvp.model.LyFeedbackModel

/**
 * Binds the view passed in here, and LyFeedbackModel as the QuestionModel.
 */
@Provider
class FeedbackPresenter(@JvmField val view: FeedbackContract.QuestionView) {
    @Provides2
    @FeatureScope
    fun getView(): FeedbackContract.QuestionView {
        return view
    }

    @Provides2
    @FeatureScope
    fun getModel(model: LyFeedbackModel): FeedbackContract.QuestionModel {
        return model
    }
}
