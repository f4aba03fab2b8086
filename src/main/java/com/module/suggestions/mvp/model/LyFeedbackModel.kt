/*
 * Supplies the helper-center question list by asking the repository manager for the FeedbackApi
 * Retrofit service and returning its request as an Observable. Threading and subscription are left
 * to the caller.
 */
package com.module.suggestions.mvp.model

import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.suggestions.mvp.entity.LyHelperQuestionBean
import io.reactivex.Observable
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.FeedbackApi
import unnamed.QuestionContract

@FeatureScope
class LyFeedbackModel @Inject constructor(repositoryManager: RepositoryManager) : BaseModel(repositoryManager), QuestionContract.QuestionModel {

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun requestHelperCenterData(): Observable<TsBaseResponse<List<LyHelperQuestionBean>>> {
        return mRepositoryManager.obtainRetrofitService(FeedbackApi::class.java).requestHelperCenterData()
    }
}
