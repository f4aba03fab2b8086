/*
 * Pairs a loading-capable view that shows common help questions with a destroyable model that
 * fetches them as an Observable of a wrapped list.
 */
package unnamed

import com.comm.common_sdk.base.response.TsBaseResponse
import com.module.suggestions.mvp.entity.LyHelperQuestionBean

import io.reactivex.Observable

interface QuestionContract {
    interface QuestionView : LoadingView {
        fun setCommonQuestions(commonQuestions: List<LyHelperQuestionBean>?)
    }
    interface QuestionModel : Destroyable {
        fun requestHelperCenterData(): Observable<TsBaseResponse<List<LyHelperQuestionBean>>>

    }
}
